package app.ui;

import app.navigation.NavigationService;

/**
 * Resolves NavigationService from the scope's registry, using the qualifier given by
 * BaseViewModel.
 */
public final class NavigationServiceProvider extends xc.k_2 implements wc.a_2 {
    public final pe.a_2 scope;
    public final he.a_2 qualifier;

    public NavigationServiceProvider(pe.a_2 scope, he.a_2 qualifier) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
    }

    @Override // wc.a_2
    public final Object q() {
        return this.scope.h().a.c(new ee.f_2("", xc.u_2.a(NavigationService.class), this.qualifier, ge.b_2.u));
    }
}
