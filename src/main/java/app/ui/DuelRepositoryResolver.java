package app.ui;

import app.usecase.DuelUseCase;

/**
 * Resolves a DuelUseCase from the component. It passes scopeLookup so the resolved instance gets
 * the owning view model's error handler.
 */
public final class DuelRepositoryResolver extends xc.k_2 implements wc.a_2 {
    public final pe.a_2 component;
    public final wc.a_2 scopeLookup;

    @Override
    public final Object q() {
        return this.component.h().a.c(new ee.f_2("", xc.u_2.a(DuelUseCase.class), null, this.scopeLookup));
    }

    public DuelRepositoryResolver(pe.a_2 component, DuelScopeLookup duelScopeLookup) {
        super(0);
        this.component = component;
        this.scopeLookup = duelScopeLookup;
    }
}
