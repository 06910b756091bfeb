package app.di;

import koin.module.Module;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Produces the StatusCheckInterceptor; parameters are only null-checked, and each call returns a
 * new instance.
 */
public final class InterceptorFactory extends Lambda implements Function1 {
    public static final InterceptorFactory INSTANCE = new InterceptorFactory();

    public InterceptorFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Reading the module makes sure its holder class is initialised
        Module networkModule = NetworkModule.module;
        return new StatusCheckInterceptor();
    }
}
