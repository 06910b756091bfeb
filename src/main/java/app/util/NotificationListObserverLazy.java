package app.util;

import app.navigation.VisibilityService;

/**
 * On first read, fetches VisibilityService from the container using the captured qualifier.
 */
public final class NotificationListObserverLazy extends xc.k_2 implements wc.a_2 {
    public final he.a_2 $qualifier;
    public final pe.a_2 $this_inject;

    public NotificationListObserverLazy(pe.a_2 component, he.a_2 qualifier) {
        super(0);
        this.$this_inject = component;
        this.$qualifier = qualifier;
    }

    @Override
    public final Object q() {
        de.c_2 koin = this.$this_inject.h();
        ge.b_2 kind = ge.b_2.u;
        return koin.a.c(new ee.f_2("", xc.u_2.a(VisibilityService.class), this.$qualifier, kind));
    }
}
