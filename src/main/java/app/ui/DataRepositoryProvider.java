package app.ui;

import app.usecase.TermsUseCase;

/**
 * Resolves TermsUseCase for DataViewModel.repository, passing DataScopeProvider as the parameter
 * source.
 */
public final class DataRepositoryProvider extends xc.k_2 implements wc.a_2 {
    public final pe.a_2 component;
    public final wc.a_2 parameters;

    @Override
    public final Object q() {
        return component.h().a.c(new ee.f_2("", xc.u_2.a(TermsUseCase.class), null, parameters));
    }

    public DataRepositoryProvider(pe.a_2 koinComponent, DataScopeProvider scopeProvider) {
        super(0);
        component = koinComponent;
        parameters = scopeProvider;
    }
}
