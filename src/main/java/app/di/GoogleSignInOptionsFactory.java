package app.di;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Builds GoogleSignInOptions from the defaults in GoogleSignInOptions.E, using the client id taken
 * from element 0 of the argument.
 */
public final class GoogleSignInOptionsFactory extends Lambda implements Function2 {
    public static final GoogleSignInOptionsFactory INSTANCE = new GoogleSignInOptionsFactory();

    public GoogleSignInOptionsFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters params = (DefinitionParameters) arg;
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        String clientId = (String) params.get(0);
        // Copies the default sign-in options, adding the given server client id.
        // Builder(DEFAULT_SIGN_IN).requestIdToken(clientId).requestEmail().build(), which R8 had inlined.
        GoogleSignInOptions value = GoogleSignInOptions.DEFAULT_SIGN_IN;
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(value);
        // Fails with "two different server client ids provided" when the defaults carry another id.
        builder.requestIdToken(clientId);
        builder.requestEmail();
        return builder.build();
    }
}
