package app.util;

import fd.y_2;

/**
 * Context element keyed by y_2.a_2.t. Every exception handed to H goes only to te.a_2.a.b.
 */
public final class CoroutineErrorHandler extends oc.a_2 implements
        y_2 {
    public CoroutineErrorHandler() {
        super(y_2.a_2.t);
    }

    @Override
    public final void H(oc.f_2 context, Throwable exception) {
        te.a_2.a.b(exception);
    }
}
