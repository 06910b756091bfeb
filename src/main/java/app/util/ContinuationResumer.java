/*
 * One-argument function that resumes the shared continuation with whatever it receives, as a
 * success value. It returns Unit because Function1 requires a return value.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationResumer extends Lambda implements Function1 {
    public final CancellableContinuation<Object> continuation;

    public ContinuationResumer(CancellableContinuationImpl continuation) {
        // The 1 passed up is the lambda's arity.
        super(1);
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object result) {
        this.continuation.resumeWith(result);
        return Unit.INSTANCE;
    }
}
