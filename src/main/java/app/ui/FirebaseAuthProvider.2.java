/*
 * Supplies FirebaseAuth from the Koin root scope with the SINGLETON instance kind.
 * ProfileViewModel wraps it in a Lazy and reads it in its constructor to ask for the login
 * providers.
 */
package app.ui;

import com.google.firebase.auth.FirebaseAuth;

import functions.Function0;
import injection.InstanceRequest;
import injection.component.Scope2;
import injection.definition.InstanceKind;
import runtime.LambdaBase;
import runtime.Reflection;

public final class FirebaseAuthProvider extends LambdaBase implements Function0 {
    public final Scope2 scope;

    public FirebaseAuthProvider(Scope2 scope) {
        super(0);
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        return this.scope.getKoin().rootScope.get(new InstanceRequest("",
                Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, InstanceKind.SINGLETON));
    }
}
