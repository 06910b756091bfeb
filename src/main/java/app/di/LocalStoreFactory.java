package app.di;

import app.usecase.DatabaseUseCase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a DatabaseUseCase from element 0 of the argument, which must be an fd.y_2.
 */
public final class LocalStoreFactory extends Lambda implements Function1 {
    public static final LocalStoreFactory INSTANCE = new LocalStoreFactory();

    public LocalStoreFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 params = (ge.a_2) arg;
        Intrinsics.f(params, "<name for destructuring parameter 0>");
        fd.y_2 scope = (fd.y_2) params.a(0);
        return new DatabaseUseCase(scope);
    }
}
