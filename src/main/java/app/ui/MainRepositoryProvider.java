/*
 * Lazy initializer that resolves LoginUseCase from Koin with the given qualifier and uses
 * scopeProvider for definition parameters; MainViewModel builds it with a null qualifier and a
 * MainScopeProviderC.
 */
package app.ui;

import app.usecase.LoginUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;

public final class MainRepositoryProvider extends Lambda implements Function0 {
   public final Qualifier qualifier;
   public final Function0 scopeProvider;
   public final KoinComponent scope;

   public MainRepositoryProvider(KoinComponent scope, Qualifier qualifier, MainScopeProviderC scopeProvider) {
      super(0);
      this.scope = scope;
      this.qualifier = qualifier;
      this.scopeProvider = scopeProvider;
   }

   @Override // Function0
   public final Object invoke() {
      // MainViewModel first triggers this lookup on a Facebook login success or in onCleared,
      // whichever comes first.
      return this.scope.getKoin().get(Reflection.getOrCreateKotlinClass(LoginUseCase.class), this.qualifier, this.scopeProvider);
   }
}
