/*
 * Koin definition lambda that constructs a new TermsUseCase from the first positional parameter,
 * cast to CoroutineExceptionHandler.
 */
package app.di;

import kotlinx.coroutines.CoroutineExceptionHandler;
import app.usecase.TermsUseCase;
import org.koin.core.parameter.DefinitionParameters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds TermsUseCase from the CoroutineExceptionHandler passed as the first parameter.
 */
public final class ViewModelFactoryC extends Lambda implements Function2 {
    public static final ViewModelFactoryC INSTANCE = new ViewModelFactoryC();

    public ViewModelFactoryC() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object parameters) {
        DefinitionParameters holder = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(holder, "<name for destructuring parameter 0>");
        // The cast accepts null and passes it on. A wrong type throws ClassCastException, so
        // callers must supply the handler first in the parameter list.
        return new TermsUseCase((CoroutineExceptionHandler) holder.get(0));
    }
}
