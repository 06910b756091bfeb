/*
 * Wraps IncorrectAnswersViewModel's errorHandler in Koin definition parameters. invoke reads the
 * field only when Koin asks for parameters, which happens when the use case is first resolved.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParametersKt;

public final class IncorrectAnswersScopeProvider extends Lambda implements Function0 {
    public final IncorrectAnswersViewModel viewModel;

    @Override
    public final Object invoke() {
        return DefinitionParametersKt.parametersOf(viewModel.errorHandler);
    }

    public IncorrectAnswersScopeProvider(IncorrectAnswersViewModel incorrectAnswersViewModel) {
        super(0);
        viewModel = incorrectAnswersViewModel;
    }
}
