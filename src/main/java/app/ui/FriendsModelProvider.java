package app.ui;

import app.usecase.FriendUseCase;

/**
 * Resolves FriendUseCase for FriendsViewModel, handing the scope provider over as the parameter
 * source.
 */
public final class FriendsModelProvider extends xc.k_2 implements wc.a_2 {
    public final pe.a_2 component;
    public final wc.a_2 parameters;

    @Override
    public final Object q() {
        return component.h().a.c(new ee.f_2("", xc.u_2.a(FriendUseCase.class), null, parameters));
    }

    public FriendsModelProvider(pe.a_2 koinComponent, FriendsScopeProvider scopeProvider) {
        super(0);
        component = koinComponent;
        parameters = scopeProvider;
    }
}
