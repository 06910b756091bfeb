/*
 * Supplies FirebaseAuth to AvatarViewModel, which wraps it in a lazy and reads it during
 * construction. invoke looks the type up in the wrapped component's Koin container with no
 * qualifier.
 */
package app.ui;

import com.google.firebase.auth.FirebaseAuth;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;

/**
 * Resolves FirebaseAuth with the fixed null parameters rather than a scope provider.
 */
public final class AuthProvider extends Lambda implements Function0 {
    public final KoinComponent component;

    @Override
    public final Object invoke() {
        return component.getKoin().get(Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, null);
    }

    public AuthProvider(KoinComponent koinComponent) {
        super(0);
        component = koinComponent;
    }
}
