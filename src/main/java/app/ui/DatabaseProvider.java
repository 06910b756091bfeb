package app.ui;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

/**
 * No scope provider here: the fixed ge.b_2.u is passed as parameters when resolving
 * SpektrumDatabase.
 */
public final class DatabaseProvider extends xc.k_2 implements wc.a_2 {
    public final pe.a_2 component;

    @Override
    public final Object q() {
        de.c_2 koin = component.h();
        ge.b_2 parameters = ge.b_2.u;
        return koin.a.c(new ee.f_2("", xc.u_2.a(SpektrumDatabase.class), null, parameters));
    }

    public DatabaseProvider(pe.a_2 koinComponent) {
        super(0);
        component = koinComponent;
    }
}
