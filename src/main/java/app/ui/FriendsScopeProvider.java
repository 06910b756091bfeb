package app.ui;

/**
 * Reads viewModel.scope each time q() runs, not when constructed.
 */
public final class FriendsScopeProvider extends xc.k_2 implements wc.a_2 {
    public final FriendsViewModel viewModel;

    @Override
    public final Object q() {
        return ac.g_2.z(viewModel.scope);
    }

    public FriendsScopeProvider(FriendsViewModel friendsViewModel) {
        super(0);
        viewModel = friendsViewModel;
    }
}
