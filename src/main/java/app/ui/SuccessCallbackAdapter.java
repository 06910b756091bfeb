/*
 * Adapts a Kotlin one-argument function to a Play services OnSuccessListener and passes each task
 * result through unchanged; MainViewModel uses it to send dynamic link results to DeepLinkHandler.
 */
package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessCallbackAdapter implements OnSuccessListener {
    public final Function1 callback;

    public SuccessCallbackAdapter(DeepLinkHandler deepLinkHandler) {
        this.callback = deepLinkHandler;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
