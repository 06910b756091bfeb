package app.di;

import hu.mibebex.spektrumkviz.services.errorHandlerService.ErrorHandlerService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a fresh ErrorHandlerService per call and ignores the argument's contents;
 * AuthModuleDefinitions passes its entry to u6.a_2.J.
 */
public final class ErrorHandlerServiceFactory extends Lambda implements Function1 {
    public static final ErrorHandlerServiceFactory INSTANCE = new ErrorHandlerServiceFactory();

    public ErrorHandlerServiceFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object arg) {
        ge.a_2 ps = (ge.a_2) arg;
        Intrinsics.f(ps, "it");
        return new ErrorHandlerService();
    }
}
