/*
 * Lazy initializer that resolves RegistrationUseCase from Koin with no qualifier, using
 * MainScopeProviderD to supply the errorHandler parameter.
 */
package app.ui;

import app.usecase.RegistrationUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;

public final class MainServiceProvider extends Lambda implements Function0 {
   public final Function0 provider;
   public final KoinComponent scope;

   public MainServiceProvider(KoinComponent scope, MainScopeProviderD provider) {
      super(0);
      this.scope = scope;
      this.provider = provider;
   }

   @Override // Function0
   public final Object invoke() {
      // Any resolution error from Koin shows up at the first getValue, not when MainViewModel is
      // built.
      return this.scope.getKoin().get(Reflection.getOrCreateKotlinClass(RegistrationUseCase.class), null, this.provider);
   }
}
