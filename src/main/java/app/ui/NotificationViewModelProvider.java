package app.ui;

import app.usecase.NotificationViewModel;

/**
 * Resolves NotificationViewModel from the scope's registry with the given qualifier. It passes the
 * same parameters as the other plain lookups and takes nothing from errorHandler.
 */
public final class NotificationViewModelProvider extends xc.k_2 implements wc.a_2 {
   public final he.a_2 qualifier;
   public final pe.a_2 scope;

   public NotificationViewModelProvider(pe.a_2 scope, he.a_2 qualifier) {
      super(0);
      this.scope = scope;
      this.qualifier = qualifier;
   }

   @Override // wc.a_2
   public final Object q() {
      ee.d_2 registry = this.scope.h().a;
      xc.d_2 kClass = xc.u_2.a(NotificationViewModel.class);
      ge.b_2 parameters = ge.b_2.u;
      he.a_2 qualifier = this.qualifier;
      return registry.c(new ee.f_2("", kClass, qualifier, parameters));
   }
}
