package app.carousel;

import fd.CoroutineExceptionHandler;

import oc.AbstractCoroutineContextElement;
import oc.CoroutineContext;

/**
 * Registered under the CoroutineExceptionHandler key so coroutines launched with it route uncaught
 * failures here.
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public CoroutineErrorHandler() {
        super(CoroutineExceptionHandler.Key.t);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        // Passes the throwable to both handlers in this order and does not rethrow.
        te.a_2.a.b(throwable);
        v7.d_2.a().b(throwable);
    }
}
