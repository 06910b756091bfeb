/*
 * Puts LevelsViewModel's errorHandler into Koin definition parameters, which
 * LevelRepositoryProvider passes when DatabaseHolder is resolved for the levels screen.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParametersKt;

public final class LevelsScopeProvider extends Lambda implements Function0 {
    public final LevelsViewModel viewModel;

    @Override
    public final Object invoke() {
        return DefinitionParametersKt.parametersOf(viewModel.errorHandler);
    }

    public LevelsScopeProvider(LevelsViewModel levelsViewModel) {
        super(0);
        viewModel = levelsViewModel;
    }
}
