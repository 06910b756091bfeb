/*
 * Koin definition for DatabaseUseCase. DataModuleDefinitions registers it as a root-scope factory,
 * so every lookup builds a new use case from the handler it passes.
 */
package app.di;

import app.usecase.DatabaseUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Builds a DatabaseUseCase from element 0 of the argument, which must be a CoroutineExceptionHandler.
 */
public final class LocalStoreFactory extends Lambda implements Function2 {
    public static final LocalStoreFactory INSTANCE = new LocalStoreFactory();

    public LocalStoreFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters params = (DefinitionParameters) arg;
        // Null parameters throw NullPointerException; the string names the destructured argument
        // only in that message.
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // A null element passes the cast unchanged.
        CoroutineExceptionHandler scope = (CoroutineExceptionHandler) params.get(0);
        return new DatabaseUseCase(scope);
    }
}
