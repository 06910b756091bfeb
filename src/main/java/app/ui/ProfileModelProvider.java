package app.ui;

import app.usecase.DatabaseUseCase;

/**
 * Resolves DatabaseUseCase for AvatarViewModel.profileModel, passing AvatarScopeProvider as the
 * parameter source.
 */
public final class ProfileModelProvider extends xc.k_2 implements wc.a_2 {
    public final pe.a_2 component;
    public final wc.a_2 parameters;

    @Override
    public final Object q() {
        return component.h().a.c(new ee.f_2("", xc.u_2.a(DatabaseUseCase.class), null, parameters));
    }

    public ProfileModelProvider(pe.a_2 koinComponent, AvatarScopeProvider scopeProvider) {
        super(0);
        component = koinComponent;
        parameters = scopeProvider;
    }
}
