/*
 * Supplies Koin definition parameters holding the badges view model's errorHandler.
 * BadgesModelProvider hands them to Koin when it creates the BadgeUseCase.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParametersKt;

public final class BadgesScopeProvider extends Lambda implements Function0 {
    public final BadgesViewModel viewModel;

    @Override
    public final Object invoke() {
        return DefinitionParametersKt.parametersOf(viewModel.errorHandler);
    }

    public BadgesScopeProvider(BadgesViewModel badgesViewModel) {
        super(0);
        viewModel = badgesViewModel;
    }
}
