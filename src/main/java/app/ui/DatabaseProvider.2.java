/*
 * Lazy initializer that QuizLevelViewModel uses to get its SpektrumDatabase; the lookup goes
 * through the held scope using SpektrumDatabase's class.
 */
package app.ui;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

public final class DatabaseProvider extends xc.k_2 implements wc.a_2 {
    public final pe.a_2 scope;

    public DatabaseProvider(pe.a_2 scope) {
        super(0);
        this.scope = scope;
    }

    @Override // wc.a_2
    public final Object q() {
        return this.scope.h().a.c(new ee.f_2("", xc.u_2.a(SpektrumDatabase.class), null, ge.b_2.u));
    }
}
