package app.ui;

import app.usecase.FriendUseCase;

/**
 * Resolves FriendUseCase without a qualifier. MainScopeProviderB supplies parameters built from
 * the view model's errorHandler.
 */
public final class MainDataSourceProvider extends xc.k_2 implements wc.a_2 {
   public final wc.a_2 provider;
   public final pe.a_2 scope;

   public MainDataSourceProvider(pe.a_2 scope, MainScopeProviderB provider) {
      super(0);
      this.scope = scope;
      this.provider = provider;
   }

   @Override // wc.a_2
   public final Object q() {
      return this.scope.h().a.c(new ee.f_2("", xc.u_2.a(FriendUseCase.class), null, this.provider));
   }
}
