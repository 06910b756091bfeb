/*
 * Definition for the activity-scoped AuthStateListener. It takes a CoroutineExceptionHandler as
 * parameter 0, resolves LoginUseCase from the same Koin scope with that handler as its parameter,
 * and wraps the result in a new listener.
 */
package app.di;

import app.usecase.LoginUseCase;
import app.util.AuthStateListener;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.reflect.KClass;
import org.koin.core.module.Module;
import org.koin.core.scope.Scope;

public final class GoogleAuthClientFactory extends Lambda implements Function2 {
    public final Module module;

    public GoogleAuthClientFactory(Module module) {
        super(2);
        this.module = module;
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters params = (DefinitionParameters) arg;
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        CoroutineExceptionHandler scope = (CoroutineExceptionHandler) params.get(0);
        // The supplier gives LoginUseCase's definition parametersOf(handler), matching what
        // AuthRepositoryFactory reads at index 0.
        SourceProvider sourceProvider = new SourceProvider(scope);
        // Koin runs each definition with its Scope as receiver, so the first argument is that
        // scope.
        Scope registry = (Scope) koinScope;
        KClass kClass = Reflection.getOrCreateKotlinClass(LoginUseCase.class);
        // The null qualifier selects the unqualified LoginUseCase binding; a single already built
        // in this scope is returned as it is.
        Object repository = registry.get(kClass, null, sourceProvider);

        return new AuthStateListener((LoginUseCase) repository);
    }
}
