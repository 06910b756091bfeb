package app.di;

import app.usecase.LoginViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds an app.usecase.LoginViewModel from element 0 of the argument, which must be an fd.y_2.
 */
public final class AuthRepositoryFactory extends Lambda implements Function1 {
    public static final AuthRepositoryFactory INSTANCE = new AuthRepositoryFactory();

    public AuthRepositoryFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 params = (ge.a_2) arg;
        Intrinsics.f(params, "<name for destructuring parameter 0>");
        // Any other type at element 0 fails this cast with ClassCastException.
        fd.y_2 scope = (fd.y_2) params.a(0);
        return new LoginViewModel(scope);
    }
}
