/*
 * Resolves IncorrectAnswersUseCase from the component's Koin container.
 * IncorrectAnswersScopeProvider is the parameter source, so the use case gets the view model's
 * error handler; IncorrectAnswersViewModel wraps this provider in the lazy incorrectAnswersModel.
 */
package app.ui;

import app.usecase.IncorrectAnswersUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;

public final class IncorrectAnswersModelProvider extends Lambda implements Function0 {
    public final KoinComponent component;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        return component.getKoin().get(Reflection.getOrCreateKotlinClass(IncorrectAnswersUseCase.class), null, parameters);
    }

    public IncorrectAnswersModelProvider(KoinComponent koinComponent, IncorrectAnswersScopeProvider scopeProvider) {
        super(0);
        component = koinComponent;
        parameters = scopeProvider;
    }
}
