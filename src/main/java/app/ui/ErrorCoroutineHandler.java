package app.ui;

import hu.mibebex.spektrumkviz.services.errorHandlerService.ErrorHandlerService;

/**
 * Coroutine exception handler. Every uncaught throwable goes to the owning view model's
 * ErrorHandlerService.
 */
public final class ErrorCoroutineHandler extends oc.a_2 implements fd.y_2 {
    public final BaseViewModel viewModel;

    public ErrorCoroutineHandler(BaseViewModel baseViewModel) {
        super(fd.y_2.a_2.t);
        this.viewModel = baseViewModel;
    }

    @Override // fd.y_2
    public final void H(oc.f_2 context, Throwable throwable) {
        ((ErrorHandlerService) this.viewModel.errorHandlerServiceLazy.getValue()).handleError(throwable);
    }
}
