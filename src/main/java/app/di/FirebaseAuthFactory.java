package app.di;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns FirebaseAuth.getInstance() rather than a new object; AuthModuleDefinitions registers it
 * with 1.
 */
public final class FirebaseAuthFactory extends Lambda implements Function1 {
    public static final FirebaseAuthFactory INSTANCE = new FirebaseAuthFactory();

    public FirebaseAuthFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 ps = (ge.a_2) arg;
        Intrinsics.f(ps, "it");
        return FirebaseAuth.getInstance();
    }
}
