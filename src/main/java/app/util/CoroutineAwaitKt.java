/*
 * Suspends a coroutine until a Play services Task finishes, wiring the task's success, failure and
 * cancel callbacks to one cancellable continuation.
 */
package app.util;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class CoroutineAwaitKt {
    /**
     * The success, failure and completion listeners below all share one continuation, and the
     * return value comes from its getResult().
     */
    public static final <T> Object await(Task<T> task, Continuation<? super T> continuation) {
        // Wraps the intercepted caller continuation, so resumption is dispatched through the
        // caller's dispatcher.
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        // Must run before getResult, which relies on the cancellation handling set up here.
        cancellableContinuationImpl.initCancellability();
        CancellableContinuationImpl continuationImpl = cancellableContinuationImpl;
        Task resultTask = task.addOnSuccessListener(new AwaitSuccessListener(new ContinuationResumer(continuationImpl)));
        CancellableContinuationImpl cancellableContinuation = continuationImpl;
        // Failures are delivered on the main thread executor; the other two listeners use the
        // Task's default executor.
        resultTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ContinuationFailureListener(cancellableContinuation));
        resultTask.addOnCanceledListener(new ApiCallCallback(cancellableContinuation));
        // Returns the value at once if a listener has already resumed; otherwise it returns the
        // suspension marker and the caller waits.
        Object result = cancellableContinuationImpl.getResult();
        return result;
    }
}
