package app.ui;

import android.content.DialogInterface;

import app.fragment.SelectedQuizFragment;
import hu.mibebex.spektrumkviz.model.Friend;

import java.util.Arrays;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import kotlin.Pair;

/**
 * Yes button of FriendsViewModel's start-challenge alert: opens quiz selection against the friend,
 * passing their id under SELECTED_USER_ID_KEY, as ChallengeConfirmListener does for a ranked user.
 * kind is 0, the only action its caller asks for.
 */
public final class FriendDialogAction implements DialogInterface.OnClickListener {
    public final Friend friend;
    public final int kind;
    public final BaseViewModel owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            Pair[] arguments = {new Pair<>("SELECTED_USER_ID_KEY", this.friend.getUserId())};
            Object newInstance = SelectedQuizFragment.class.newInstance();
            ((Fragment) newInstance).setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 1)));
            this.owner.getNavigationService().open((SelectedQuizFragment) newInstance);
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
    }

    public FriendDialogAction(Friend friend, int kind, BaseViewModel owner) {
        this.friend = friend;
        this.kind = kind;
        this.owner = owner;
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
