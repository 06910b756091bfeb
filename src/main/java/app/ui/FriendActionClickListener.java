/*
 * Handles the friend profile's friendship buttons, chosen by the action code given at
 * construction. Code 0 launches an accept through the use case and code 2 launches a reject. Any
 * other code shows the unfriend alert, whose yes button is handled by a DialogClickHandler with
 * code 1. FriendProfileViewModel creates this listener with codes 0, 1 and 2.
 */
package app.ui;

import android.view.View;

import hu.mibebex.spektrumkviz.R;
import app.usecase.AcceptFriendshipCoroutine;
import app.usecase.BaseUseCase;
import app.usecase.FriendUseCase;
import app.usecase.RejectFriendship;
import app.usecase.RejectFriendshipCoroutine;
import app.util.UtilKt;

public final class FriendActionClickListener implements View.OnClickListener {
    public final int action;
    public final FriendProfileViewModel owner;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FriendProfileViewModel friendProfileViewModel = this.owner;
                FriendUseCase repository = friendProfileViewModel.getRepository();
                // The accept coroutine gets both the profile's userId and selectedId; selectedId
                // is an Integer and may be null.
                BaseUseCase.launch(repository, null, new AcceptFriendshipCoroutine(repository, friendProfileViewModel.userId, friendProfileViewModel.selectedId, null), 3);
                return;
            case 2:
                // Rejects userId's request; selectedId is the request's notification id.
                FriendUseCase rejecting = this.owner.getRepository();
                BaseUseCase.launch(rejecting, null, new RejectFriendship(new RejectFriendshipCoroutine(rejecting, this.owner.userId, this.owner.selectedId)), 3);
                return;
            // Code 1, and any code other than 0 and 2, ends up here; the clicked view itself is
            // not read.
            default:
                FriendProfileViewModel friendProfileViewModel2 = this.owner;
                UtilKt.showAlertDialog(friendProfileViewModel2.getNavigationService().getActivity(), R.string.friend_page_unfriend_alert_message, null, R.string.dialog_yes, new DialogClickHandler(friendProfileViewModel2, 1), R.string.dialog_cancel, 196);
                return;
        }
    }

    public FriendActionClickListener(FriendProfileViewModel friendProfileViewModel, int i) {
        this.action = i;
        this.owner = friendProfileViewModel;
    }
}
