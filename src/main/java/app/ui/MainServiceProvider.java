package app.ui;

import app.usecase.RegistrationUseCase;

/**
 * Resolves RegistrationUseCase without a qualifier. MainScopeProviderD supplies parameters built
 * from the view model's errorHandler.
 */
public final class MainServiceProvider extends xc.k_2 implements wc.a_2 {
   public final wc.a_2 provider;
   public final pe.a_2 scope;

   public MainServiceProvider(pe.a_2 scope, MainScopeProviderD provider) {
      super(0);
      this.scope = scope;
      this.provider = provider;
   }

   @Override // wc.a_2
   public final Object q() {
      return this.scope.h().a.c(new ee.f_2("", xc.u_2.a(RegistrationUseCase.class), null, this.provider));
   }
}
