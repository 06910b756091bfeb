package app.ui;

/**
 * Builds the lookup parameters for FriendRepositoryResolver from profileErrorHandler, so friend
 * use case failures reach this screen.
 */
public final class FriendScopeLookup extends xc.k_2 implements wc.a_2 {
    public final FriendProfileViewModel owner;

    @Override
    public final Object q() {
        return ac.g_2.z(this.owner.profileErrorHandler);
    }

    public FriendScopeLookup(FriendProfileViewModel friendProfileViewModel) {
        super(0);
        this.owner = friendProfileViewModel;
    }
}
