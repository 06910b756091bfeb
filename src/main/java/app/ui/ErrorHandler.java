package app.ui;

/**
 * Forwards each coroutine failure to the base errorHandler first, then passes TRUE to the
 * profile's busy field.
 */
public final class ErrorHandler extends oc.a_2 implements fd.y_2 {
    public final FriendProfileViewModel owner;

    @Override
    public final void H(oc.f_2 context, Throwable exception) {
        FriendProfileViewModel friendProfileViewModel = this.owner;
        friendProfileViewModel.errorHandler.H(context, exception);
        friendProfileViewModel.busy.i(Boolean.TRUE);
    }

    public ErrorHandler(FriendProfileViewModel friendProfileViewModel) {
        super(fd.y_2.a_2.t);
        this.owner = friendProfileViewModel;
    }
}
