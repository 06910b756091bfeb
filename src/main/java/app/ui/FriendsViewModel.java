package app.ui;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Friend;

import java.util.Arrays;
import java.util.List;

import app.fragment.FriendDetailFragment;
import app.util.UtilKt;

/**
 * Holds the friend list and two per-friend handlers. The friends field is set by
 * FriendsListObserver, not in this class.
 */
public final class FriendsViewModel extends BaseViewModel {
    public final kc.i_2 friendsModel;
    public final androidx.databinding.n_2<List<Friend>> friends;
    public final wc.l_2 onFriendSelected;
    public final wc.l_2 onChallengeFriend;

    public FriendsViewModel() {
        FriendsScopeProvider scopeProvider = new FriendsScopeProvider(this);
        FriendsModelProvider modelProvider = new FriendsModelProvider(this, scopeProvider);
        // friendsModel resolves FriendUseCase through FriendsModelProvider, which passes this view
        // model's scope as parameters.
        friendsModel = new kc.i_2<>(modelProvider);
        friends = new androidx.databinding.n_2<>();
        // Opens the detail screen of the selected friend.
        final class FriendSelectAction extends xc.k_2 implements wc.l_2 {
            @Override
            public final Object j(Object value) {
                try {
                    Friend friend = (Friend) value;
                    // Only the user id reaches the detail screen, stored under this key.
                    kc.f_2[] arguments = {new kc.f_2<>("SELECTED_FRIEND_ID_KEY", friend.getUserId())};
                    // Class.newInstance declares checked exceptions; the catch below passes any
                    // Throwable on unchanged through rethrow.
                    androidx.fragment.app.p_2 fragment = (androidx.fragment.app.p_2) FriendDetailFragment.class.newInstance();
                    fragment.V(androidx.lifecycle.v0_2.h(Arrays.copyOf(arguments, 1)));
                    FriendDetailFragment detailFragment = (FriendDetailFragment) fragment;
                    FriendsViewModel.this.getNavigator().goTo(detailFragment, false);
                    return kc.l_2.a;
                } catch (Throwable thrown) {
                    // The cast in rethrow is unchecked, so the original exception type escapes j
                    // without being wrapped.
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
        final class ChallengeFriendHandler extends xc.k_2 implements wc.l_2 {
            @Override
            public final Object j(Object value) {
                Friend friend = (Friend) value;
                BaseViewModel viewModel = FriendsViewModel.this;
                // The friend's name goes in as the message argument; no handler is given for the
                // cancel button.
                UtilKt.showAlertDialog(viewModel.getNavigator().getActivity(), R.string.start_challenge_alert, friend.getName(),
                        R.string.dialog_yes, new FriendDialogAction(friend, 0, viewModel),
                        R.string.dialog_cancel, 192);
                return kc.l_2.a;
            }

            public ChallengeFriendHandler() {
                super(1);
            }
        }
        onChallengeFriend = new ChallengeFriendHandler();
    }
}
