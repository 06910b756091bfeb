package app.util;

import fd.a0_2;

/**
 * Coroutine step that builds the dialog from the builder and shows it.
 */
@qc.e(c = "hu.mibebex.spektrumkviz.util.UtilKt$presentSystemAlert$3", f = "Util.kt", l = {}, m = "invokeSuspend")
public final class PresentSystemAlertAction extends qc.i_2 implements wc.p_2 {
    public final androidx.appcompat.app.b_2.a_2 dialogBuilder;

    public PresentSystemAlertAction(androidx.appcompat.app.b_2.a_2 builder, oc.d_2<? super PresentSystemAlertAction> continuation) {
        super(2, (oc.d_2) continuation);
        this.dialogBuilder = builder;
    }

    @Override
    public final oc.d_2<kc.l_2> r(Object value, oc.d_2<?> continuation) {
        // Each start gets a fresh instance that carries the same builder.
        return (oc.d_2<kc.l_2>) (oc.d_2) new PresentSystemAlertAction(this.dialogBuilder, (oc.d_2) continuation);
    }

    @Override
    public final Object n(Object scope, Object completion) {
        return ((PresentSystemAlertAction) (Object) r((a0_2) scope, (oc.d_2) completion)).u(kc.l_2.a);
    }

    @Override
    public final Object u(Object result) {
        b6.a_2.V(result);
        // Errors from showing the dialog are reported to te.a_2.a and v7.d_2 and not rethrown, so
        // the coroutine still completes normally.
        try {
            this.dialogBuilder.a().show();
        } catch (Exception exception) {
            te.a_2.a.b(exception);
            v7.d_2.a().b(exception);
        }
        return kc.l_2.a;
    }
}
