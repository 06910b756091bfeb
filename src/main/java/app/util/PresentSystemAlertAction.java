/*
 * Suspend lambda, run with a coroutine scope, that builds and shows an AlertDialog from the stored
 * builder. create makes a copy that keeps the same builder for each new completion. invoke runs
 * that copy at once, and invokeSuspend does the work without ever suspending.
 */
package app.util;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import timber.log.Timber;

@DebugMetadata(c = "hu.mibebex.spektrumkviz.util.UtilKt$presentSystemAlert$3", f = "Util.kt", l = {}, m = "invokeSuspend")
public final class PresentSystemAlertAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlertDialog.Builder dialogBuilder;

    public PresentSystemAlertAction(AlertDialog.Builder builder, Continuation<? super PresentSystemAlertAction> continuation) {
        // Arity 2 matches Function2: the scope and the completion continuation.
        super(2, (Continuation) continuation);
        this.dialogBuilder = builder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; only the builder is carried over.
        return (Continuation<Unit>) (Continuation) new PresentSystemAlertAction(this.dialogBuilder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The first argument is cast to CoroutineScope, so an argument of any other type throws
        // ClassCastException.
        return ((PresentSystemAlertAction) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was started with a failed result, before the dialog is
        // touched.
        ResultKt.throwOnFailure(result);
        // Errors from showing the dialog are reported to Timber and Crashlytics and not rethrown, so
        // the coroutine still completes normally.
        try {
            this.dialogBuilder.create().show();
        } catch (Exception exception) {
            Timber.e(exception);
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        return Unit.INSTANCE;
    }
}
