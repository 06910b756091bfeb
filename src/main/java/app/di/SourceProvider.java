/*
 * Deferred parameter supplier. GoogleAuthClientFactory passes it to Scope.get so that
 * LoginUseCase's definition receives the stored handler as parameter 0.
 */
package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineExceptionHandler;
import org.koin.core.parameter.DefinitionParametersKt;

/**
 * Holds a scope and hands out parametersOf(it) on each invoke.
 */
public final class SourceProvider extends Lambda implements Function0 {
    public final CoroutineExceptionHandler source;

    public SourceProvider(CoroutineExceptionHandler source) {
        super(0);
        this.source = source;
    }

    @Override
    public final Object invoke() {
        // A new DefinitionParameters object is made on each call, holding just the handler.
        return DefinitionParametersKt.parametersOf(this.source);
    }
}
