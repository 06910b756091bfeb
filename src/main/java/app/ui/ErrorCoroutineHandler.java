/*
 * Coroutine exception handler that forwards uncaught throwables from the coroutines it is
 * installed in to the owning view model's ErrorHandlerService.
 */
package app.ui;

import hu.mibebex.spektrumkviz.services.errorHandlerService.ErrorHandlerService;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ErrorCoroutineHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final BaseViewModel viewModel;

    public ErrorCoroutineHandler(BaseViewModel baseViewModel) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine machinery find this
        // element when it looks up the handler in a context.
        super(CoroutineExceptionHandler.Key);
        this.viewModel = baseViewModel;
    }

    /**
     * The context argument is ignored, and the ErrorHandlerService is resolved on the first error
     * rather than when the view model is built.
     */
    @Override // CoroutineExceptionHandler
    public final void handleException(CoroutineContext context, Throwable throwable) {
        ((ErrorHandlerService) this.viewModel.errorHandlerServiceLazy.getValue()).handleError(throwable);
    }
}
