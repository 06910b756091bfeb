/*
 * One-argument lambda that ignores its argument, removes the stored Runnable from the dispatcher's
 * v callbacks and returns Unit.
 */
package gd;

import wc.Function1;

import xc.Lambda;

public final class d_2 extends Lambda implements Function1
{
    public final e u;
    public final Runnable v;

    @Override
    public final Object invoke(final Object cause) {
        this.u.v.removeCallbacks(this.v);
        return kc.Unit.INSTANCE;
    }

    public d_2(final e dispatcher, final c_2 task) {
        super(1);
        this.u = dispatcher;
        this.v = task;
    }
}
