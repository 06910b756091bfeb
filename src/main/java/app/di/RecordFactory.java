/*
 * Koin definition lambda that builds MainViewModel. The scope argument Koin passes plays no part
 * in construction.
 */
package app.di;

import app.ui.MainViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Parameters are only null-checked; each call returns a new MainViewModel.
 */
public final class RecordFactory extends Lambda implements Function2 {
    public static final RecordFactory INSTANCE = new RecordFactory();

    public RecordFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new MainViewModel();
    }
}
