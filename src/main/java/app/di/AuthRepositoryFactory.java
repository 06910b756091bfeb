/*
 * Koin definition for the LoginUseCase binding; GoogleAuthClientFactory supplies its single
 * parameter through SourceProvider.
 */
package app.di;

import app.usecase.LoginUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Builds a LoginUseCase from element 0 of the argument, which must be a CoroutineExceptionHandler.
 */
public final class AuthRepositoryFactory extends Lambda implements Function2 {
    public static final AuthRepositoryFactory INSTANCE = new AuthRepositoryFactory();

    public AuthRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters params = (DefinitionParameters) arg;
        // Rejects null parameters with NullPointerException. The odd string is Kotlin's generated
        // name for the destructured argument and appears only in that message.
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // A null element passes the cast and reaches the constructor; any other type throws
        // ClassCastException here.
        CoroutineExceptionHandler scope = (CoroutineExceptionHandler) params.get(0);
        return new LoginUseCase(scope);
    }
}
