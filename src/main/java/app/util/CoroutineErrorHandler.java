package app.util;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

import timber.log.Timber;

/**
 * Context element keyed by CoroutineExceptionHandler.Key. Every exception handed to handleException goes only to Timber.e.
 */
public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements
        CoroutineExceptionHandler {
    public CoroutineErrorHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        Timber.e(exception);
    }
}
