package app.di;

import app.ui.QuizLevelViewModel;
import app.ui.QuizViewModel;
import koin.parameter.ParametersHolder;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds QuizLevelViewModel around an existing QuizViewModel passed as the first parameter, rather
 * than creating one.
 */
public final class WrapperFactory extends Lambda implements Function1 {
    public static final WrapperFactory INSTANCE = new WrapperFactory();

    public WrapperFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object parameters) {
        ParametersHolder holder = (ParametersHolder) parameters;
        Intrinsics.checkNotNullParameter(holder, "<name for destructuring parameter 0>");
        // Another type throws ClassCastException.
        return new QuizLevelViewModel((QuizViewModel) holder.get(0));
    }
}
