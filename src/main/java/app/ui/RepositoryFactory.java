/*
 * Builds the Koin parameters for the DuelUseCase lookup in ServiceResolver, holding the
 * ChallengeViewModel's errorHandler as read when Koin calls it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParametersKt;


public final class RepositoryFactory extends Lambda implements Function0 {
    public final ChallengeViewModel viewModel;

    public RepositoryFactory(ChallengeViewModel challengeViewModel) {
        super(0);
        this.viewModel = challengeViewModel;
    }

    @Override
    public final Object invoke() {
        return DefinitionParametersKt.parametersOf(this.viewModel.errorHandler);
    }
}
