package app.di;

import app.usecase.MyDataUseCase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a MyDataUseCase from element 0 of the argument; that element must be an fd.y_2 or the
 * cast throws.
 */
public final class NetworkRepositoryFactory extends Lambda implements Function1 {
    public static final NetworkRepositoryFactory INSTANCE = new NetworkRepositoryFactory();

    public NetworkRepositoryFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 params = (ge.a_2) arg;
        Intrinsics.f(params, "<name for destructuring parameter 0>");
        fd.y_2 scope = (fd.y_2) params.a(0);
        return new MyDataUseCase(scope);
    }
}
