/*
 * A Koin definition function: invoke receives the resolving scope and the definition parameters,
 * reads only the parameters, and builds a new use case on each call.
 */
package app.di;

import app.usecase.IncorrectAnswersUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Builds an IncorrectAnswersUseCase from element 0 of the argument, which must be a
 * CoroutineExceptionHandler (IncorrectAnswersScopeProvider passes the view model's errorHandler).
 */
public final class IncorrectAnswersUseCaseFactory extends Lambda implements Function2 {
    /**
     * One shared instance serves every definition, since the object keeps no state.
     */
    public static final IncorrectAnswersUseCaseFactory INSTANCE = new IncorrectAnswersUseCaseFactory();

    public IncorrectAnswersUseCaseFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters params = (DefinitionParameters) arg;
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // If element 0 is of another type, the cast fails with a ClassCastException.
        CoroutineExceptionHandler scope = (CoroutineExceptionHandler) params.get(0);
        return new IncorrectAnswersUseCase(scope);
    }
}
