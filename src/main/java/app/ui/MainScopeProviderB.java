package app.ui;

/**
 * Supplies the lookup parameters for MainDataSourceProvider, built from the view model's shared
 * errorHandler.
 */
public final class MainScopeProviderB extends xc.k_2 implements wc.a_2 {
   public final MainViewModel viewModel;

   public MainScopeProviderB(MainViewModel mainViewModel) {
      super(0);
      this.viewModel = mainViewModel;
   }

   @Override // wc.a_2
   public final Object q() {
      return ac.g_2.z(this.viewModel.errorHandler);
   }
}
