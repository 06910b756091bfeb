package app.ui;

public final class LoadingObserver extends xc.k_2 implements wc.l_2 {
    public final DataViewModel viewModel;

    @Override
    public final Object j(Object value) {
        // Only true is written; false leaves loading unchanged, and a null value fails on
        // unboxing.
        if ((Boolean) value) {
            viewModel.loading.g(true);
        }
        return kc.l_2.a;
    }

    public LoadingObserver(DataViewModel dataViewModel) {
        super(1);
        viewModel = dataViewModel;
    }
}
