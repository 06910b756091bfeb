/*
 * Koin definition lambda that builds a QuizLevelViewModel around a QuizViewModel the caller passes
 * as the first parameter.
 */
package app.di;

import app.ui.QuizLevelViewModel;
import app.ui.QuizViewModel;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WrapperFactory extends Lambda implements Function2 {
    public static final WrapperFactory INSTANCE = new WrapperFactory();

    public WrapperFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        DefinitionParameters holder = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(holder, "<name for destructuring parameter 0>");
        // The QuizViewModel passed in is handed to the constructor, so the new QuizLevelViewModel
        // works with the caller's QuizViewModel. A parameter of another type throws
        // ClassCastException.
        return new QuizLevelViewModel((QuizViewModel) holder.get(0));
    }
}
