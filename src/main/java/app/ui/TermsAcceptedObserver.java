package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TermsAcceptedObserver extends Lambda implements Function1 {
    public final DataViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        // Only true is written; false leaves termsAccepted unchanged, and a null value fails on
        // unboxing.
        if ((Boolean) value) {
            viewModel.termsAccepted.set(true);
        }
        return Unit.INSTANCE;
    }

    public TermsAcceptedObserver(DataViewModel dataViewModel) {
        super(1);
        viewModel = dataViewModel;
    }
}
