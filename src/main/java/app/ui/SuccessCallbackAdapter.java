package app.ui;

/**
 * Passes a task's success result unchanged to the DeepLinkHandler.
 */
public final class SuccessCallbackAdapter implements l7.f_2 {
    public final wc.l_2 callback;

    public SuccessCallbackAdapter(DeepLinkHandler deepLinkHandler) {
        this.callback = deepLinkHandler;
    }

    @Override // l7.f_2
    public final void onSuccess(Object obj) {
        wc.l_2 callback = this.callback;
        xc.j_2.f(callback, "$tmp0");
        callback.j(obj);
    }
}
