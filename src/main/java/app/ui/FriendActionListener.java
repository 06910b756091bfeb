/*
 * Reads the player profile the view model holds at click time and opens SelectedQuizFragment with
 * that player's id as its argument, through the view model's navigation service.
 */
package app.ui;

import android.content.DialogInterface;

import app.fragment.SelectedQuizFragment;
import hu.mibebex.spektrumkviz.model.FriendProfileWrapper;

import java.util.Arrays;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import kotlin.Pair;

/**
 * The yes-button of the start-challenge alert on a player's profile: opens the quiz against that player.
 */
public final class FriendActionListener implements DialogInterface.OnClickListener {
    public final FriendProfileViewModel viewModel;
    public final int kind;

    public FriendActionListener(FriendProfileViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FriendProfileWrapper friend = this.viewModel.getProfile().getValue();
        // With no profile loaded yet, the click does nothing.
        if (friend == null) {
            return;
        }
        // The id goes in as an int under SELECTED_USER_ID_KEY, the same key FriendDialogAction
        // uses for a friend.
        Pair[] arguments = {new Pair<>("SELECTED_USER_ID_KEY", (int) friend.getUserId())};
        Fragment fragment = new SelectedQuizFragment();
        fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 1)));
        this.viewModel.getNavigationService().open((SelectedQuizFragment) fragment);
    }
}
