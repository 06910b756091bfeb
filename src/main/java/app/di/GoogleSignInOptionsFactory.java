package app.di;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds GoogleSignInOptions from the defaults in GoogleSignInOptions.E, using the client id taken
 * from element 0 of the argument.
 */
public final class GoogleSignInOptionsFactory extends Lambda implements Function1 {
    public static final GoogleSignInOptionsFactory INSTANCE = new GoogleSignInOptionsFactory();

    public GoogleSignInOptionsFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 params = (ge.a_2) arg;
        Intrinsics.f(params, "<name for destructuring parameter 0>");
        String clientId = (String) params.a(0);
        // Copies the default sign-in options, adding the given server client id.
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
        n6.o_2.e(clientId);
        String it = value.z;
        // The condition holds only when the defaults carry no server client id or carry exactly
        // this one.
        n6.o_2.a("two different server client ids provided", it == null || it.equals(clientId));
        hashSet.add(GoogleSignInOptions.F);
        boolean hasWeb = hashSet.contains(GoogleSignInOptions.I);
        Scope other = GoogleSignInOptions.H;
        if (hasWeb && hashSet.contains(other)) {
            hashSet.remove(other);
        }
        // F was just added, so the set is never empty here and G is always added.
        if (account == null || !hashSet.isEmpty()) {
            hashSet.add(GoogleSignInOptions.G);
        }
        return new GoogleSignInOptions(3, new ArrayList(hashSet), account, true, str_email_check, serverAuthCode, clientId, clientIdentifier, extensionsAsMap, extraValue);
    }
}
