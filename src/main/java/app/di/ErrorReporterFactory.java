package app.di;

import app.user.UserService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;

/**
 * Builds a new UserService per call; AuthModuleDefinitions registers it under UserService.class
 * in the activity scope.
 */
public final class ErrorReporterFactory extends Lambda implements Function2 {
    public static final ErrorReporterFactory INSTANCE = new ErrorReporterFactory();

    public ErrorReporterFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object koinScope, Object arg) {
        DefinitionParameters ps = (DefinitionParameters) arg;
        Intrinsics.checkNotNullParameter(ps, "it");
        return new UserService();
    }
}
