/*
 * Koin definition lambda that builds a new IncorrectAnswersViewModel on each call, using neither
 * the scope nor the parameters beyond their null check.
 */
package app.di;

import app.ui.IncorrectAnswersViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DtoFactory extends Lambda implements Function2 {
    public static final DtoFactory INSTANCE = new DtoFactory();

    public DtoFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new IncorrectAnswersViewModel();
    }
}
