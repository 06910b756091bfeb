package app.ui;

import com.google.firebase.auth.FirebaseAuth;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;


/**
 * Requests FirebaseAuth from the Koin root scope as a SINGLETON kind. Wrapped lazily, the lookup
 * happens on first access.
 */
public final class FirebaseAuthProvider extends Lambda implements Function0 {
    public final KoinComponent scope;

    public FirebaseAuthProvider(KoinComponent scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return this.scope.getKoin().get(Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, null);
    }
}
