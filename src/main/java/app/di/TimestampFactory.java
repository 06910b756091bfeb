/*
 * Koin definition lambda that makes a new QuizViewModel on every call, reading nothing from the
 * scope or from the null-checked parameters.
 */
package app.di;

import app.ui.QuizViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimestampFactory extends Lambda implements Function2 {
    public static final TimestampFactory INSTANCE = new TimestampFactory();

    public TimestampFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new QuizViewModel();
    }
}
