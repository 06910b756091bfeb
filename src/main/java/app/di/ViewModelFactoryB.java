package app.di;

import app.core.AppComponent;
import app.usecase.DuelUseCase;
import koin.parameter.ParametersHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds DuelUseCase from the AppComponent passed as the first parameter.
 */
public final class ViewModelFactoryB extends Lambda implements Function1 {
    public static final ViewModelFactoryB INSTANCE = new ViewModelFactoryB();

    public ViewModelFactoryB() {
        super(1);
    }

    @Override
    public final Object invoke(Object parameters) {
        ParametersHolder holder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(holder, "<name for destructuring parameter 0>");
        // A first parameter of another type throws ClassCastException.
        return new DuelUseCase((AppComponent) holder.get(0));
    }
}
