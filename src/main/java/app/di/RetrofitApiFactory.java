/*
 * Koin factory for the API client. It resolves the shared OkHttpClient and reads the base URL from
 * a system property, falling back to a built-in default. It then builds a Retrofit instance with a
 * Gson converter and returns Retrofit's proxy for ApiService. Before creating the proxy, it walks
 * ApiService and every superinterface to reject generic declarations.
 */
package app.di;

import app.api.ApiService;
import com.google.gson.Gson;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.module.Module;
import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Reflection;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitApiFactory extends Lambda implements Function2 {
    public RetrofitApiFactory(Module module) {
        super(2);
        this.$module = module;
    }

    public final Module $module;

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "it");
        Function0 emptyParameters = null;
        // Same single OkHttpClient that HttpClientFactory builds, so the API shares its timeouts
        // and status-checking interceptor.
        OkHttpClient httpClient = (OkHttpClient) ((Scope) koinScope).get(
                Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, emptyParameters);

        // Builds the Retrofit instance for the API base URL
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("spektrumkviz.api.url", "https://app.quiz.example/api/"));
        // HttpUrl.get throws IllegalArgumentException for an unparseable URL, so a bad property
        // value fails here.
        List<String> pathSegments = baseUrl.pathSegments();
        // Only a trailing slash leaves an empty last segment. For example, ".../api/" gives
        // segments [api, ""] and passes, while ".../api" gives [api] and throws, since relative
        // endpoint paths would otherwise replace the last segment.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        // A default Gson with no custom adapters decodes the response bodies.
        Gson gson = new Gson();
        // Retrofit.Builder adds its built-in converters (first) and default call adapters itself.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(httpClient)
                .addConverterFactory(GsonConverterFactory.create(gson)).build();

        // Validates the service interface before creating its proxy
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first queue seeded with ApiService. Each pass checks one interface for type
        // parameters, then queues its superinterfaces.
        ArrayDeque deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            Class candidate = (Class) deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                // The extra text appears only when the generic type is an inherited interface
                // rather than ApiService itself.
                if (candidate != ApiService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            // Superinterfaces reached by several paths are queued again, but each visit only
            // repeats the same check.
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // The proxy turns each ApiService method call into an HTTP request through the configured
        // client and converter.
        return retrofit.create(ApiService.class);
    }
}
