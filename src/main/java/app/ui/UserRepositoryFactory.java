/*
 * Builds the Koin parameters for the MyDataUseCase lookup in UserRepositoryProvider, holding the
 * ProfileViewModel's errorHandler as read when Koin calls it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParametersKt;


public final class UserRepositoryFactory extends Lambda implements Function0 {
    public final ProfileViewModel viewModel;

    public UserRepositoryFactory(ProfileViewModel profileViewModel) {
        super(0);
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object invoke() {
        return DefinitionParametersKt.parametersOf(this.viewModel.errorHandler);
    }
}
