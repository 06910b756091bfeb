/*
 * Builds the Koin definition parameters for the LoginUseCase lookup in MainRepositoryProvider: a
 * list holding only the MainViewModel's errorHandler, read at invoke time.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParametersKt;

public final class MainScopeProviderC extends Lambda implements Function0 {
   public final MainViewModel viewModel;

   public MainScopeProviderC(MainViewModel mainViewModel) {
      super(0);
      this.viewModel = mainViewModel;
   }

   @Override // Function0
   public final Object invoke() {
      return DefinitionParametersKt.parametersOf(this.viewModel.errorHandler);
   }
}
