package app.ui;

/**
 * Supplies the lookup parameters for MainServiceProvider, built from the view model's shared
 * errorHandler.
 */
public final class MainScopeProviderD extends xc.k_2 implements wc.a_2 {
   public final MainViewModel viewModel;

   public MainScopeProviderD(MainViewModel mainViewModel) {
      super(0);
      this.viewModel = mainViewModel;
   }

   @Override // wc.a_2
   public final Object q() {
      return ac.g_2.z(this.viewModel.errorHandler);
   }
}
