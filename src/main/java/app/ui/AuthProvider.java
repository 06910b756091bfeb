package app.ui;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Resolves FirebaseAuth with the fixed ge.b_2.u parameters rather than a scope provider.
 */
public final class AuthProvider extends xc.k_2 implements wc.a_2 {
    public final pe.a_2 component;

    @Override
    public final Object q() {
        return component.h().a.c(new ee.f_2("", xc.u_2.a(FirebaseAuth.class), null, ge.b_2.u));
    }

    public AuthProvider(pe.a_2 koinComponent) {
        super(0);
        component = koinComponent;
    }
}
