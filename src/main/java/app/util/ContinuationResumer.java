package app.util;

/**
 * Function object that hands each value it receives to the continuation.
 */
public final class ContinuationResumer extends xc.k_2 implements wc.l_2 {
    public final fd.i_2<Object> continuation;

    public ContinuationResumer(fd.j_2 continuation) {
        super(1);
        this.continuation = continuation;
    }

    @Override
    public final Object j(Object result) {
        this.continuation.g(result);
        return kc.l_2.a;
    }
}
