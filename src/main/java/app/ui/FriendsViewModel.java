/*
 * Backs the friends screen. friendsModel lazily resolves FriendUseCase, and friends holds the
 * current list, which is null until something sets it. Selecting a friend opens
 * FriendDetailFragment with that friend's user id in its arguments. Challenging a friend first
 * shows a confirmation dialog whose yes button runs FriendDialogAction. Nothing in this class
 * loads the list; it arrives from outside, for example through FriendsListObserver.
 */
package app.ui;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Friend;

import java.util.Arrays;
import java.util.List;

import app.fragment.FriendDetailFragment;
import app.util.UtilKt;
import androidx.core.os.BundleKt;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FriendsViewModel extends BaseViewModel {
    public final Lazy friendsModel;
    public final ObservableField<List<Friend>> friends;
    public final Function1 onFriendSelected;
    public final Function1 onChallengeFriend;

    public FriendsViewModel() {
        FriendsScopeProvider scopeProvider = new FriendsScopeProvider(this);
        FriendsModelProvider modelProvider = new FriendsModelProvider(this, scopeProvider);
        friendsModel = LazyKt.lazy(modelProvider);
        friends = new ObservableField<>();
        // Opens the detail screen of the selected friend.
        final class FriendSelectAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                try {
                    Friend friend = (Friend) value;
                    // The bundle carries a single entry: the friend's user id under
                    // SELECTED_FRIEND_ID_KEY.
                    Pair[] arguments = {new Pair<>("SELECTED_FRIEND_ID_KEY", friend.getUserId())};
                    // Class.newInstance needs a public no-argument constructor and can throw
                    // checked exceptions such as InstantiationException or IllegalAccessException.
                    // The catch passes these on unchanged.
                    Fragment fragment = (Fragment) FriendDetailFragment.class.newInstance();
                    fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 1)));
                    FriendDetailFragment detailFragment = (FriendDetailFragment) fragment;
                    FriendsViewModel.this.getNavigationService().navigateTo(detailFragment, false);
                    return Unit.INSTANCE;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            public FriendSelectAction() {
                super(1);
            }

            // Rethrows a checked exception without declaring it.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }
        onFriendSelected = new FriendSelectAction();
        // Asks for confirmation before challenging the friend.
        final class ChallengeFriendHandler extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object value) {
                Friend friend = (Friend) value;
                BaseViewModel viewModel = FriendsViewModel.this;
                // The friend's name is passed to the alert as an extra argument beside the message
                // resource. The challenge action is handed to the yes button, so nothing runs
                // unless the user confirms.
                UtilKt.showAlertDialog(viewModel.getNavigationService().getActivity(), R.string.start_challenge_alert, friend.getName(),
                        R.string.dialog_yes, new FriendDialogAction(friend, 0, viewModel),
                        R.string.dialog_cancel, 192);
                return Unit.INSTANCE;
            }

            public ChallengeFriendHandler() {
                super(1);
            }
        }
        onChallengeFriend = new ChallengeFriendHandler();
    }
}
