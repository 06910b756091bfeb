package app.ui;

/**
 * Reads viewModel.scope each time q() runs, not at construction.
 */
public final class DataScopeProvider extends xc.k_2 implements wc.a_2 {
    public final DataViewModel viewModel;

    @Override
    public final Object q() {
        return ac.g_2.z(viewModel.scope);
    }

    public DataScopeProvider(DataViewModel dataViewModel) {
        super(0);
        viewModel = dataViewModel;
    }
}
