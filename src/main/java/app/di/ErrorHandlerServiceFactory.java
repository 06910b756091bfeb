package app.di;

import hu.mibebex.spektrumkviz.services.errorHandlerService.ErrorHandlerService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Returns a fresh ErrorHandlerService per call and ignores the argument's contents;
 * AuthModuleDefinitions defines its entry in the activity scope.
 */
public final class ErrorHandlerServiceFactory extends Lambda implements Function2 {
    public static final ErrorHandlerServiceFactory INSTANCE = new ErrorHandlerServiceFactory();

    public ErrorHandlerServiceFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters ps = (DefinitionParameters) arg;
        Intrinsics.checkNotNullParameter(ps, "it");
        return new ErrorHandlerService();
    }
}
