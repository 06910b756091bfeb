package app.ui;

import collections.ListUtils;
import functions.Function0;
import runtime.LambdaBase;

/**
 * Supplies the DuelUseCase parameters: this view model's errorHandler, passed through
 * ListUtils.unwrap.
 */
public final class RepositoryFactory extends LambdaBase implements Function0 {
    public final ChallengeViewModel viewModel;

    public RepositoryFactory(ChallengeViewModel challengeViewModel) {
        super(0);
        this.viewModel = challengeViewModel;
    }

    @Override
    public final Object invoke() {
        return ListUtils.unwrap(this.viewModel.errorHandler);
    }
}
