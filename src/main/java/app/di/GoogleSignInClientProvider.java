package app.di;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Defers building the sign-in client until invoke, then returns an h6.a_2 made from the fragment
 * and the options.
 */
public final class GoogleSignInClientProvider extends Lambda implements Function0 {
    public final String clientId;
    public final androidx.fragment.app.x_2 fragment;

    public GoogleSignInClientProvider(String clientId, androidx.fragment.app.x_2 fragment) {
        super(0);
        this.clientId = clientId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Copies the default sign-in options, adding the stored server client id.
        GoogleSignInOptions value = GoogleSignInOptions.E;
        new HashSet();
        new HashMap();
        n6.o_2.h(value);
        HashSet hashSet = new HashSet(value.u);
        boolean str_email_check = value.x;
        boolean serverAuthCode = value.y;
        Account account = value.v;
        String clientIdentifier = value.A;
        HashMap extensionsAsMap = GoogleSignInOptions.s(value.B);
        String extraValue = value.C;
        // The client id comes from construction, not from an argument, unlike in
        // GoogleSignInOptionsFactory.
        String clientId = this.clientId;
        n6.o_2.e(clientId);
        String it = value.z;
        // The condition holds only when the defaults carry no server client id or carry this same
        // one.
        n6.o_2.a("two different server client ids provided", it == null || it.equals(clientId));
        hashSet.add(GoogleSignInOptions.F);
        boolean hasWeb = hashSet.contains(GoogleSignInOptions.I);
        Scope other = GoogleSignInOptions.H;
        if (hasWeb && hashSet.contains(other)) {
            hashSet.remove(other);
        }
        // F was added above, so the set cannot be empty and G is always added.
        if (account == null || !hashSet.isEmpty()) {
            hashSet.add(GoogleSignInOptions.G);
        }
        return new h6.a_2(this.fragment, new GoogleSignInOptions(3, new ArrayList(hashSet), account, true, str_email_check, serverAuthCode, clientId, clientIdentifier, extensionsAsMap, extraValue));
    }
}
