/*
 * Koin definition for RegistrationUseCase. DataModuleDefinitions binds it as a root-scope factory,
 * so every lookup builds a new use case with the handler the caller passes first.
 */
package app.di;

import app.usecase.RegistrationUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Builds a RegistrationUseCase from element 0 of the argument; that element must be a CoroutineExceptionHandler or
 * the cast throws.
 */
public final class ChannelRepositoryFactory extends Lambda implements Function2 {
    public static final ChannelRepositoryFactory INSTANCE = new ChannelRepositoryFactory();

    public ChannelRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters params = (DefinitionParameters) arg;
        // Throws NullPointerException for null parameters; the string is Kotlin's generated
        // destructuring name, used only in that message.
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // A null element slips through the cast.
        CoroutineExceptionHandler scope = (CoroutineExceptionHandler) params.get(0);
        return new RegistrationUseCase(scope);
    }
}
