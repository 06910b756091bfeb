package app.challenge;

import android.view.View;

import app.ui.FriendProfileViewModel;
import app.ui.dialog.FriendRequestDialog;

/**
 * Click listener of the friend dialogs; kind picks the action
 * and the target type. Kind 2: FriendRequestDialog's close icon dismisses the dialog, as
 * dialog.ClickHandler kind 0 does for FriendRequestAnswerDialog. Kind 5: the accept button of the
 * friend request answer dialog (FriendDialogBinding.actionButton2) runs the view model's
 * acceptClick, which accepts the friendship.
 */
public final class ChallengeTarget implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                ((FriendRequestDialog) this.target).dismiss();
                return;
            default:
                ((FriendProfileViewModel) this.target).acceptClick.onClick(view);
                return;
        }
    }

    public ChallengeTarget(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
