package app.ui;

import collections.ListUtils;
import functions.Function0;
import runtime.LambdaBase;

/**
 * Supplies the MyDataUseCase parameters: this view model's errorHandler, passed through
 * ListUtils.unwrap.
 */
public final class UserRepositoryFactory extends LambdaBase implements Function0 {
    public final ProfileViewModel viewModel;

    public UserRepositoryFactory(ProfileViewModel profileViewModel) {
        super(0);
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        return ListUtils.unwrap(this.viewModel.errorHandler);
    }
}
