/*
 * Koin definition lambda that creates a new RegistrationViewModel per call, using neither the
 * scope nor the null-checked parameters.
 */
package app.di;

import app.ui.RegistrationViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ModelFactory extends Lambda implements Function2 {
    public static final ModelFactory INSTANCE = new ModelFactory();

    public ModelFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new RegistrationViewModel();
    }
}
