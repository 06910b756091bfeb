package app.di;

import app.user.UserService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a new UserService per call; AuthModuleDefinitions registers it under UserService.class
 * with u6.a_2.J.
 */
public final class ErrorReporterFactory extends Lambda implements Function1 {
    public static final ErrorReporterFactory INSTANCE = new ErrorReporterFactory();

    public ErrorReporterFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 ps = (ge.a_2) arg;
        Intrinsics.f(ps, "it");
        return new UserService();
    }
}
