/*
 * Lazy initializer that resolves the AuthStateListener from Koin, using the stored qualifier and
 * taking definition parameters from scopeProvider; MainViewModel builds it with a null qualifier
 * and a MainScopeProviderA.
 */
package app.ui;

import app.util.AuthStateListener;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class AuthListenerProvider extends Lambda implements Function0 {
   public final Qualifier qualifier;
   public final Function0 scopeProvider;
   public final KoinComponent scope;

   public AuthListenerProvider(KoinComponent scope, Qualifier qualifier, MainScopeProviderA scopeProvider) {
      super(0);
      this.scope = scope;
      this.qualifier = qualifier;
      this.scopeProvider = scopeProvider;
   }

   @Override // Function0
   public final Object invoke() {
      // Runs once per lazy, on its first getValue; the parameters supplied by scopeProvider carry
      // the owning MainViewModel's errorHandler.
      return this.scope.getKoin().get(Reflection.getOrCreateKotlinClass(AuthStateListener.class), this.qualifier, this.scopeProvider);
   }
}
