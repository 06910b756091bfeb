/*
 * Definition for the root-scope FirebaseAuth single. It ignores the parameter contents and returns
 * FirebaseAuth.getInstance(), the instance for the default Firebase app.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

public final class FirebaseAuthFactory extends Lambda implements Function2 {
    public static final FirebaseAuthFactory INSTANCE = new FirebaseAuthFactory();

    public FirebaseAuthFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters ps = (DefinitionParameters) arg;
        Intrinsics.checkNotNullParameter(ps, "it");
        // The default Firebase app must be initialized first, otherwise getInstance throws.
        return FirebaseAuth.getInstance();
    }
}
