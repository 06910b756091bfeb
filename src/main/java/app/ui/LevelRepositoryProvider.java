package app.ui;

import app.usecase.DatabaseHolder;

/**
 * Resolves DatabaseHolder for LevelsViewModel.interactor, with LevelsScopeProvider supplying the
 * parameters on each call.
 */
public final class LevelRepositoryProvider extends xc.k_2 implements wc.a_2 {
    public final pe.a_2 component;
    public final wc.a_2 parameters;

    @Override
    public final Object q() {
        return component.h().a.c(new ee.f_2("", xc.u_2.a(DatabaseHolder.class), null, parameters));
    }

    public LevelRepositoryProvider(pe.a_2 koinComponent, LevelsScopeProvider scopeProvider) {
        super(0);
        component = koinComponent;
        parameters = scopeProvider;
    }
}
