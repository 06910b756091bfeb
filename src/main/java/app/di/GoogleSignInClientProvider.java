package app.di;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Defers building the sign-in client until invoke, then returns a GoogleSignInClient made from the fragment
 * and the options.
 */
public final class GoogleSignInClientProvider extends Lambda implements Function0 {
    public final String clientId;
    public final androidx.fragment.app.FragmentActivity fragment;

    public GoogleSignInClientProvider(String clientId, androidx.fragment.app.FragmentActivity fragment) {
        super(0);
        this.clientId = clientId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Copies the default sign-in options, adding the stored server client id.
        // Builder(DEFAULT_SIGN_IN).requestIdToken(clientId).requestEmail().build(), which R8 had inlined.
        GoogleSignInOptions value = GoogleSignInOptions.DEFAULT_SIGN_IN;
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(value);
        // The client id comes from construction, not from an argument, unlike in
        // GoogleSignInOptionsFactory.
        String clientId = this.clientId;
        // Fails with "two different server client ids provided" when the defaults carry another id.
        builder.requestIdToken(clientId);
        builder.requestEmail();
        return GoogleSignIn.getClient(this.fragment, builder.build());
    }
}
