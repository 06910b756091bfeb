/*
 * Koin definition lambda that ignores the resolving scope, only null-checks the parameters object,
 * and builds a new DataViewModel on every call.
 */
package app.di;

import app.ui.DataViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BoolStateFactory extends Lambda implements Function2 {
    public static final BoolStateFactory INSTANCE = new BoolStateFactory();

    public BoolStateFactory() {
        // Arity two matches the scope and parameters arguments that invoke receives.
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new DataViewModel();
    }
}
