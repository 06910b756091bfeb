/*
 * Lazy initializer that resolves the FirebaseAuth instance from Koin with neither a qualifier nor
 * parameters.
 */
package app.ui;

import com.google.firebase.auth.FirebaseAuth;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;

public final class FirebaseAuthProvider extends Lambda implements Function0 {
   public final KoinComponent scope;

   public FirebaseAuthProvider(KoinComponent scope) {
      super(0);
      this.scope = scope;
   }

   @Override // Function0
   public final Object invoke() {
      // MainViewModel adds its auth listener to this resolved object in its constructor and
      // removes it from the same object in onCleared.
      return this.scope.getKoin().get(Reflection.getOrCreateKotlinClass(FirebaseAuth.class), null, null);
   }
}
