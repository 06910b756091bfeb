package app.util;

/**
 * Sends a task failure to the continuation, wrapped through b6.a_2.w.
 */
public final class ContinuationFailureListener implements l7.e {
    public final fd.i_2<Object> continuation;

    public ContinuationFailureListener(fd.j_2 continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void b(Exception exception) {
        this.continuation.g(b6.a_2.w(exception));
    }
}
