package app.ui;

import app.usecase.IncorrectAnswersUseCase;

/**
 * Resolves IncorrectAnswersUseCase for IncorrectAnswersViewModel, with
 * IncorrectAnswersScopeProvider supplying the parameters on each call.
 */
public final class IncorrectAnswersModelProvider extends xc.k_2 implements wc.a_2 {
    public final pe.a_2 component;
    public final wc.a_2 parameters;

    @Override
    public final Object q() {
        return component.h().a.c(new ee.f_2("", xc.u_2.a(IncorrectAnswersUseCase.class), null, parameters));
    }

    public IncorrectAnswersModelProvider(pe.a_2 koinComponent, IncorrectAnswersScopeProvider scopeProvider) {
        super(0);
        component = koinComponent;
        parameters = scopeProvider;
    }
}
