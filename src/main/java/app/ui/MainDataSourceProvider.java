/*
 * Lazy initializer that resolves FriendUseCase from Koin with no qualifier, taking its definition
 * parameters from the MainScopeProviderB it is built with.
 */
package app.ui;

import app.usecase.FriendUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;

public final class MainDataSourceProvider extends Lambda implements Function0 {
   public final Function0 provider;
   public final KoinComponent scope;

   public MainDataSourceProvider(KoinComponent scope, MainScopeProviderB provider) {
      super(0);
      this.scope = scope;
      this.provider = provider;
   }

   @Override // Function0
   public final Object invoke() {
      // The parameters function comes from MainScopeProviderB and yields MainViewModel's
      // errorHandler.
      return this.scope.getKoin().get(Reflection.getOrCreateKotlinClass(FriendUseCase.class), null, this.provider);
   }
}
