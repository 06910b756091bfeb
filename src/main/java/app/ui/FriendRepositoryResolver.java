package app.ui;

import usecase.FriendUseCase;

/**
 * Resolves a FriendUseCase from the component, passing scopeLookup so the instance uses this
 * profile's error handler.
 */
public final class FriendRepositoryResolver extends xc.k_2 implements wc.a_2 {
    public final pe.a_2 component;
    public final wc.a_2 scopeLookup;

    @Override
    public final Object q() {
        return this.component.h().a.c(new ee.f_2("", xc.u_2.a(FriendUseCase.class), null, this.scopeLookup));
    }

    public FriendRepositoryResolver(pe.a_2 component, FriendScopeLookup friendScopeLookup) {
        super(0);
        this.component = component;
        this.scopeLookup = friendScopeLookup;
    }
}
