package app.di;

import app.api.ApiService;
import java.util.ArrayList;
import koin.definition.BeanDefinition;
import koin.dsl.ModuleDeclaration;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Registers the network chain: Interceptor, the OkHttpClient that uses it, and ApiService on top
 * of that client.
 */
public final class NetworkDefinitions extends Lambda implements Function1<ModuleDeclaration, Unit> {
    public static final NetworkDefinitions INSTANCE = new NetworkDefinitions();

    public NetworkDefinitions() {
        super(1);
    }

    @Override
    public final Unit invoke(ModuleDeclaration module) {
        ModuleDeclaration $this$module = module;
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        InterceptorFactory interceptorFactory = InterceptorFactory.INSTANCE;
        BeanDefinition interceptorDefinition = new BeanDefinition<>(Reflection.getOrCreateKotlinClass(Interceptor.class), 1, interceptorFactory, 140);
        ArrayList definitions = $this$module.definitions;
        definitions.add(interceptorDefinition);
        // The client and API factories keep this declaration and resolve from its registry, so the
        // Interceptor and OkHttpClient must be resolvable there.
        HttpClientFactory httpClientFactory = new HttpClientFactory($this$module);
        definitions.add(new BeanDefinition(Reflection.getOrCreateKotlinClass(OkHttpClient.class), 1, httpClientFactory, 140));
        RetrofitApiFactory apiFactory = new RetrofitApiFactory($this$module);
        definitions.add(new BeanDefinition(Reflection.getOrCreateKotlinClass(ApiService.class), 1, apiFactory, 140));
        return Unit.INSTANCE;
    }
}
