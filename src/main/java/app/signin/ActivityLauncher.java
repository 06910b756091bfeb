/*
 * Starts its Intent from the stored Activity for a result when launch runs, and does nothing if
 * the Intent is null.
 */
package app.signin;

import android.app.Activity;
import android.content.Intent;

public final class ActivityLauncher extends FriendViewModel {

    public final int requestCode;
    public final Intent intent;
    public final Activity activity;

    public ActivityLauncher(Activity activity,Intent intent) {
        this.intent = intent;
        this.activity=activity;

        // Fixed at 2, the same code FragmentLauncher passes.
        this.requestCode = 2;

    }

    @Override
    public final void launch() {
        if (this.intent != null) {
            this.activity.startActivityForResult(this.intent, this.requestCode);
        }
    }
}
