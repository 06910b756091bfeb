/*
 * Builds Koin definition parameters holding DataViewModel's errorHandler, which
 * DataRepositoryProvider passes when it resolves TermsUseCase.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParametersKt;

public final class DataScopeProvider extends Lambda implements Function0 {
    public final DataViewModel viewModel;

    @Override
    public final Object invoke() {
        return DefinitionParametersKt.parametersOf(viewModel.errorHandler);
    }

    public DataScopeProvider(DataViewModel dataViewModel) {
        super(0);
        viewModel = dataViewModel;
    }
}
