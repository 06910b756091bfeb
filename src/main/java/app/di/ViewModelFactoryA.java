package app.di;

import app.core.AppComponent;
import app.usecase.FriendUseCase;
import koin.parameter.ParametersHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds FriendUseCase from the AppComponent passed as the first parameter.
 */
public final class ViewModelFactoryA extends Lambda implements Function1 {
    public static final ViewModelFactoryA INSTANCE = new ViewModelFactoryA();

    public ViewModelFactoryA() {
        super(1);
    }

    @Override
    public final Object invoke(Object parameters) {
        ParametersHolder holder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(holder, "<name for destructuring parameter 0>");
        // A first parameter of another type throws ClassCastException.
        return new FriendUseCase((AppComponent) holder.get(0));
    }
}
