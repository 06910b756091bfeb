/*
 * Builds the Koin definition parameters for the avatar screen from the view model's errorHandler.
 * ProfileModelProvider passes them on when it resolves DatabaseUseCase.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParametersKt;

public final class AvatarScopeProvider extends Lambda implements Function0 {
    public final AvatarViewModel viewModel;

    @Override
    public final Object invoke() {
        return DefinitionParametersKt.parametersOf(viewModel.errorHandler);
    }

    public AvatarScopeProvider(AvatarViewModel avatarViewModel) {
        super(0);
        viewModel = avatarViewModel;
    }
}
