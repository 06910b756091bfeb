package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadingObserver extends Lambda implements Function1 {
    public final DataViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        // Only true is written; false leaves loading unchanged, and a null value fails on
        // unboxing.
        if ((Boolean) value) {
            viewModel.loading.set(true);
        }
        return Unit.INSTANCE;
    }

    public LoadingObserver(DataViewModel dataViewModel) {
        super(1);
        viewModel = dataViewModel;
    }
}
