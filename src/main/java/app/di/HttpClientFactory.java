/*
 * Koin factory for the HTTP client. It pulls the Interceptor singleton out of the resolving scope
 * and builds an OkHttpClient with equal connect, read and write timeouts of 10 seconds, then
 * installs that interceptor. NetworkDefinitions registers this factory as a single, so the client
 * is built once per root scope.
 */
package app.di;

import java.util.concurrent.TimeUnit;
import org.koin.core.module.Module;
import org.koin.core.scope.Scope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

public final class HttpClientFactory extends Lambda implements Function2 {
    public HttpClientFactory(Module module) {
        super(2);
        this.$module = module;
    }

    public final Module $module;

    @Override
    public final Object invoke(Object koinScope, final Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "it");
        Function0 emptyParameters = null;
        // Resolved with no qualifier and no parameters. Within NetworkDefinitions this yields the
        // StatusCheckInterceptor made by InterceptorFactory.
        Interceptor interceptor = (Interceptor) ((Scope) koinScope).get(
                Reflection.getOrCreateKotlinClass(Interceptor.class), null, emptyParameters);
        Module networkModule = NetworkModule.module;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Connect, read and write share the same fixed timeout
        // 10 s: OkHttp's own default (the amount was lost in decompiling)
        builder.setConnectTimeout$okhttp(Util.checkDuration("timeout", 10L, unit));
        // checkDuration turns each value into milliseconds (10 seconds gives 10000) and throws
        // IllegalArgumentException for durations it cannot accept.
        builder.setReadTimeout$okhttp(Util.checkDuration("timeout", 10L, unit));
        builder.setWriteTimeout$okhttp(Util.checkDuration("timeout", 10L, unit));
        // Placed among the application interceptors, so it runs once per call and sees the final
        // response after redirects and retries.
        builder.getInterceptors$okhttp().add(interceptor);
        return new OkHttpClient(builder);
    }
}
