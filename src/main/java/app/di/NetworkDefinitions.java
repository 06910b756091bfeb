/*
 * Koin module declaration that chains the network stack as three root-scope singletons: an
 * Interceptor from InterceptorFactory, an OkHttpClient from HttpClientFactory that pulls in that
 * Interceptor, and an ApiService from RetrofitApiFactory that pulls in that client. Each
 * dependency is resolved only when a factory first runs, not at registration, so the order of the
 * add calls does not decide build order.
 */
package app.di;

import app.api.ApiService;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import java.util.HashSet;
import static java.util.Collections.emptyList;

public final class NetworkDefinitions extends Lambda<Unit> implements Function1<Module, Unit> {
    public static final NetworkDefinitions INSTANCE = new NetworkDefinitions();

    public NetworkDefinitions() {
        super(1);
    }

    @Override
    public final Unit invoke(Module module) {
        Module $this$module = module;
        // Fails before any definition is added if the module is null.
        Intrinsics.checkNotNullParameter($this$module, "$this$module");
        InterceptorFactory interceptorFactory = InterceptorFactory.INSTANCE;
        // Kind.Single with no qualifier, so every Interceptor lookup in the root scope shares one
        // StatusCheckInterceptor.
        BeanDefinition interceptorDefinition = new BeanDefinition<>($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(Interceptor.class), null, interceptorFactory, Kind.Single, emptyList(), new Options(), new Properties());
        // All three definitions go into the same definitions set of this module.
        HashSet definitions = $this$module.getDefinitions();
        definitions.add(interceptorDefinition);
        // Gets the module being built, which it keeps in $module.
        HttpClientFactory httpClientFactory = new HttpClientFactory($this$module);
        // Single OkHttpClient, so the timeouts and interceptor are set up once and reused by every
        // caller.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, httpClientFactory, Kind.Single, emptyList(), new Options(), new Properties()));
        RetrofitApiFactory apiFactory = new RetrofitApiFactory($this$module);
        // The ApiService single depends on the OkHttpClient single above, and through it on the
        // Interceptor, forming a three-step resolution chain.
        definitions.add(new BeanDefinition($this$module.getRootScope(), Reflection.getOrCreateKotlinClass(ApiService.class), null, apiFactory, Kind.Single, emptyList(), new Options(), new Properties()));
        return Unit.INSTANCE;
    }
}
