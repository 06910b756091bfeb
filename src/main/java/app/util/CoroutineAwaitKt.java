package app.util;

import l7.z_2;

public final class CoroutineAwaitKt {
    /**
     * The success, failure and completion listeners below all share one continuation, and the
     * return value comes from its u().
     */
    public static final <T> Object await(l7.i_2<T> task, oc.d_2<? super T> continuation) {
        fd.j_2 cancellableContinuationImpl = new fd.j_2<>(1, ac.g_2.y(continuation));
        cancellableContinuationImpl.v();
        fd.j_2 continuationImpl = cancellableContinuationImpl;
        z_2 resultTask = task.d(new AwaitSuccessListener(new ContinuationResumer(continuationImpl)));
        fd.j_2 cancellableContinuation = continuationImpl;
        resultTask.b(l7.k_2.a, new ContinuationFailureListener(cancellableContinuation));
        resultTask.o(new ApiCallCallback(cancellableContinuation));
        Object result = cancellableContinuationImpl.u();
        return result;
    }
}
