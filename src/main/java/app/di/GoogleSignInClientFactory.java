/*
 * Definition for the root-scope GoogleSignInClientProvider entry. Parameter 0 must be a
 * FragmentActivity and parameter 1 the server client id String.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

public final class GoogleSignInClientFactory extends Lambda implements Function2 {
    public static final GoogleSignInClientFactory INSTANCE = new GoogleSignInClientFactory();

    public GoogleSignInClientFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters params = (DefinitionParameters) arg;
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        androidx.fragment.app.FragmentActivity fragment = (androidx.fragment.app.FragmentActivity) params.get(0);
        String clientId = (String) params.get(1);
        // Returns the provider, not a client; the client is built only when the provider is
        // invoked. The constructor takes the id first, reversing the parameter order.
        return new GoogleSignInClientProvider(clientId, fragment);
    }
}
