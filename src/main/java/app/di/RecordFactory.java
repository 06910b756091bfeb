package app.di;

import app.ui.RecordViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parameters are only null-checked; each call returns a new RecordViewModel.
 */
public final class RecordFactory extends Lambda implements Function1 {
    public static final RecordFactory INSTANCE = new RecordFactory();

    public RecordFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new RecordViewModel();
    }
}
