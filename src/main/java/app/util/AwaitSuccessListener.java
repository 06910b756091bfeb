/*
 * Adapts a Task success callback to a one-argument function: each result goes straight to
 * callback, which in await is a ContinuationResumer.
 */
package app.util;

import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;

public final class AwaitSuccessListener implements OnSuccessListener {
    public final Function1 callback;

    public AwaitSuccessListener(ContinuationResumer callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        this.callback.invoke(result);
    }
}
