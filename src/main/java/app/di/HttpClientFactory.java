package app.di;

import java.util.concurrent.TimeUnit;
import koin.dsl.ModuleDeclaration;
import koin.instance.InstanceRequest;
import koin.module.Module;
import koin.parameter.InstanceKind;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

/**
 * Builds the OkHttpClient around the Interceptor resolved from the same module's registry.
 */
public final class HttpClientFactory extends Lambda implements Function1 {
    public HttpClientFactory(ModuleDeclaration module) {
        super(1);
        this.$module = module;
    }

    public final ModuleDeclaration $module;

    @Override
    public final Object invoke(final Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "it");
        InstanceKind emptyParameters = InstanceKind.INSTANCE;
        Interceptor interceptor = (Interceptor) this.$module.context.registry.resolve(
                new InstanceRequest("", Reflection.getOrCreateKotlinClass(Interceptor.class), null, emptyParameters));
        // Reading the module forces NetworkModule's class initialisation before the client is
        // built.
        Module networkModule = NetworkModule.module;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Connect, read and write share the same fixed timeout
        builder.setConnectTimeout$okhttp(Util.checkDuration(unit));
        builder.setReadTimeout$okhttp(Util.checkDuration(unit));
        builder.setWriteTimeout$okhttp(Util.checkDuration(unit));
        // Added as an application interceptor, so it runs once per call and sees the final
        // response.
        builder.getInterceptors$okhttp().add(interceptor);
        return new OkHttpClient(builder);
    }
}
