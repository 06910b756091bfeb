package app.util;

import app.navigation.NavigationService;

/**
 * On first read, fetches NavigationService from the container using the captured qualifier.
 */
public final class AppPreferencesLazy extends xc.k_2 implements wc.a_2 {
    public final he.a_2 $qualifier;
    public final pe.a_2 $this_inject;

    public AppPreferencesLazy(AppPreferences appPreferences, he.a_2 qualifier) {
        super(0);
        this.$this_inject = appPreferences;
        this.$qualifier = qualifier;
    }

    @Override
    public final Object q() {
        de.c_2 koin = this.$this_inject.h();
        ge.b_2 kind = ge.b_2.u;
        return koin.a.c(new ee.f_2("", xc.u_2.a(NavigationService.class), this.$qualifier, kind));
    }
}
