package app.ui;

import app.usecase.BadgeUseCase;

/**
 * Resolves BadgeUseCase for BadgesViewModel.badgesModel, with BadgesScopeProvider as the parameter
 * source.
 */
public final class BadgesModelProvider extends xc.k_2 implements wc.a_2 {
    public final pe.a_2 component;
    public final wc.a_2 parameters;

    @Override
    public final Object q() {
        return component.h().a.c(new ee.f_2("", xc.u_2.a(BadgeUseCase.class), null, parameters));
    }

    public BadgesModelProvider(pe.a_2 koinComponent, BadgesScopeProvider scopeProvider) {
        super(0);
        component = koinComponent;
        parameters = scopeProvider;
    }
}
