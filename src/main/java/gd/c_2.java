/*
 * Runnable that, when run, calls p on the stored continuation with the stored dispatcher and Unit.
 */
package gd;

import fd.i_2;
import fd.j_2;

import kc.Unit;

public final class c_2 implements Runnable
{
    public final i_2 t;
    public final e u;

    public c_2(final j_2 continuation, final e dispatcher) {
        this.t = continuation;
        this.u = dispatcher;
    }

    @Override
    public final void run() {
        final Unit instance = Unit.INSTANCE;
        this.t.p(this.u, instance);
    }
}
