package app.ui;

import com.google.android.gms.tasks.OnFailureListener;

import timber.log.Timber;

/**
 * Failure side of MainViewModel's dynamic-link lookup: the failure is only logged. Written for
 * the R8 lambda group call {@code new androidx.activity.e()}.
 */
public final class DynamicLinkFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(Exception e) {
        Timber.w(e, "getDynamicLink:onFailure");
    }
}
