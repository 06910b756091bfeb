/*
 * Lazy initializer for MainViewModel's notificationViewModelLazy that resolves
 * NotificationViewModel from Koin's root scope, using the stored qualifier and no parameters.
 */
package app.ui;

import app.usecase.NotificationViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class NotificationViewModelProvider extends Lambda implements Function0 {
   public final Qualifier qualifier;
   public final KoinComponent scope;

   public NotificationViewModelProvider(KoinComponent scope, Qualifier qualifier) {
      super(0);
      this.scope = scope;
      this.qualifier = qualifier;
   }

   @Override // Function0
   public final Object invoke() {
      // Unlike the other providers in this package, it asks the root scope explicitly instead of
      // calling get on the Koin object.
      Scope registry = this.scope.getKoin().getScopeRegistry().getRootScope();
      KClass kClass = Reflection.getOrCreateKotlinClass(NotificationViewModel.class);
      // No parameters are passed, so this definition receives no errorHandler from the view model.
      Function0 parameters = null;
      Qualifier qualifier = this.qualifier;
      return registry.get(kClass, qualifier, parameters);
   }
}
