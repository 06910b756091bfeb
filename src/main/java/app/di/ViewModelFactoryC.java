package app.di;

import app.core.AppComponent;
import app.usecase.ProfileUseCase;
import koin.parameter.ParametersHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds ProfileUseCase from the AppComponent passed as the first parameter.
 */
public final class ViewModelFactoryC extends Lambda implements Function1 {
    public static final ViewModelFactoryC INSTANCE = new ViewModelFactoryC();

    public ViewModelFactoryC() {
        super(1);
    }

    @Override
    public final Object invoke(Object parameters) {
        ParametersHolder holder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(holder, "<name for destructuring parameter 0>");
        // A first parameter of another type throws ClassCastException.
        return new ProfileUseCase((AppComponent) holder.get(0));
    }
}
