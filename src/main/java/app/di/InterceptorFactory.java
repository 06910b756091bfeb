/*
 * Koin factory that returns a new StatusCheckInterceptor. NetworkDefinitions registers it as a
 * single Interceptor, so the HttpClientFactory client installs that one instance.
 */
package app.di;

import org.koin.core.module.Module;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InterceptorFactory extends Lambda implements Function2 {
    public static final InterceptorFactory INSTANCE = new InterceptorFactory();

    public InterceptorFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        // The parameters are checked but never read.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Reading the module makes sure its holder class is initialised
        Module networkModule = NetworkModule.module;
        return new StatusCheckInterceptor();
    }
}
