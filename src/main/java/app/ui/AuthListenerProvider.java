package app.ui;

import app.util.AuthStateListener;

/**
 * Resolves AuthStateListener with the given qualifier. MainScopeProviderA supplies parameters
 * built from the view model's errorHandler.
 */
public final class AuthListenerProvider extends xc.k_2 implements wc.a_2 {
   public final he.a_2 qualifier;
   public final wc.a_2 scopeProvider;
   public final pe.a_2 scope;

   public AuthListenerProvider(pe.a_2 scope, he.a_2 qualifier, MainScopeProviderA scopeProvider) {
      super(0);
      this.scope = scope;
      this.qualifier = qualifier;
      this.scopeProvider = scopeProvider;
   }

   @Override // wc.a_2
   public final Object q() {
      return this.scope.h().a.c(new ee.f_2("", xc.u_2.a(AuthStateListener.class), this.qualifier, this.scopeProvider));
   }
}
