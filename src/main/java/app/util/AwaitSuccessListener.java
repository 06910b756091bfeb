package app.util;

/**
 * Passes a successful task result straight to the callback.
 */
public final class AwaitSuccessListener implements l7.f_2 {
    public final wc.l_2 callback;

    public AwaitSuccessListener(ContinuationResumer callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        this.callback.j(result);
    }
}
