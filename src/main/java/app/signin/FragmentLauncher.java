/*
 * Starts its Intent for a result through a FragmentHost when launch runs, skipping a null Intent.
 */
package app.signin;

import android.content.Intent;

import app.api.FragmentHost;

public final class FragmentLauncher extends FriendViewModel {

    public final Intent intent;
    public final FragmentHost fragment;


    public FragmentLauncher(Intent intent, FragmentHost fragment) {
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override
    public final void launch() {

        if (this.intent != null) {
            // Request code 2 here matches the field in ActivityLauncher.
            this.fragment.startActivityForResult(this.intent, 2);
        }
    }
}
