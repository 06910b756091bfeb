package app.ui;

import app.usecase.LoginUseCase;

/**
 * Resolves LoginUseCase with the given qualifier. MainScopeProviderC supplies the parameters, so
 * the use case is built around the view model's errorHandler.
 */
public final class MainRepositoryProvider extends xc.k_2 implements wc.a_2 {
   public final he.a_2 qualifier;
   public final wc.a_2 scopeProvider;
   public final pe.a_2 scope;

   public MainRepositoryProvider(pe.a_2 scope, he.a_2 qualifier, MainScopeProviderC scopeProvider) {
      super(0);
      this.scope = scope;
      this.qualifier = qualifier;
      this.scopeProvider = scopeProvider;
   }

   @Override // wc.a_2
   public final Object q() {
      return this.scope.h().a.c(new ee.f_2("", xc.u_2.a(LoginUseCase.class), this.qualifier, this.scopeProvider));
   }
}
