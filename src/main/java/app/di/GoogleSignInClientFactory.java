package app.di;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoogleSignInClientFactory extends Lambda implements Function1 {
    public static final GoogleSignInClientFactory INSTANCE = new GoogleSignInClientFactory();

    public GoogleSignInClientFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 params = (ge.a_2) arg;
        Intrinsics.f(params, "<name for destructuring parameter 0>");
        // Element 0 is the fragment and element 1 is the client id; the provider constructor takes
        // them in the reverse order.
        androidx.fragment.app.x_2 fragment = (androidx.fragment.app.x_2) params.a(0);
        String clientId = (String) params.a(1);
        return new GoogleSignInClientProvider(clientId, fragment);
    }
}
