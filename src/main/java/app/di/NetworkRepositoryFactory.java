/*
 * Koin definition for MyDataUseCase. DataModuleDefinitions binds it as a root-scope factory, so
 * each lookup supplies its own handler as parameter 0.
 */
package app.di;

import app.usecase.MyDataUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Builds a MyDataUseCase from element 0 of the argument; that element must be a CoroutineExceptionHandler or the
 * cast throws.
 */
public final class NetworkRepositoryFactory extends Lambda implements Function2 {
    public static final NetworkRepositoryFactory INSTANCE = new NetworkRepositoryFactory();

    public NetworkRepositoryFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters params = (DefinitionParameters) arg;
        // Throws NullPointerException for null parameters; the quoted string is only the generated
        // argument name in that message.
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // A null element gets through the cast to the constructor.
        CoroutineExceptionHandler scope = (CoroutineExceptionHandler) params.get(0);
        return new MyDataUseCase(scope);
    }
}
