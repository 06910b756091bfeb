/*
 * Task failure listener that ends the suspended await with the task's exception. Wrapped as a
 * Result failure, the exception is rethrown where await was called.
 */
package app.util;

import com.google.android.gms.tasks.OnFailureListener;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * Sends a task failure to the continuation, wrapped through ResultKt.createFailure.
 */
public final class ContinuationFailureListener implements OnFailureListener {
    public final CancellableContinuation<Object> continuation;

    public ContinuationFailureListener(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onFailure(Exception exception) {
        this.continuation.resumeWith(ResultKt.createFailure(exception));
    }
}
