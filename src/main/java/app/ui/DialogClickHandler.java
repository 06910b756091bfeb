/*
 * Dialog button listener whose kind, fixed at construction, also fixes the type the owner must
 * have: kind 0 needs a ChallengeViewModel and any other value needs a FriendProfileViewModel, or
 * the cast throws ClassCastException. Each branch starts its use case coroutine through
 * BaseUseCase.launch and returns at once without waiting for a result.
 */
package app.ui;

import android.content.DialogInterface;

import java.util.Objects;

import app.usecase.BaseUseCase;
import app.usecase.DeleteFriendship;
import app.usecase.DuelUseCase;
import app.usecase.FriendUseCase;
import app.usecase.RejectChallengeCoroutine;
import kotlin.jvm.internal.Intrinsics;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final BaseViewModel owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        BaseViewModel baseViewModel = this.owner;
        // 0: reject the challenge, otherwise delete the friendship
        switch (kind) {
            case 0:
                ChallengeViewModel challengeViewModel = (ChallengeViewModel) baseViewModel;
                Intrinsics.checkNotNullParameter(challengeViewModel, "this$0");
                // Reading the lazy here may be the first Koin lookup of the use case.
                DuelUseCase value = (DuelUseCase) challengeViewModel.repositoryLazy.getValue();
                long challengeId = challengeViewModel.challengeId;
                // The coroutine receives the challenge id as read at click time, together with a
                // DetailClickHandler bound to this view model.
                DetailClickHandler detailClickHandler = new DetailClickHandler(challengeViewModel);
                Objects.requireNonNull(value);
                BaseUseCase.launch(value, null, new RejectChallengeCoroutine(value, challengeId, detailClickHandler, null), 3);
                return;
            default:
                FriendProfileViewModel friendProfileViewModel = (FriendProfileViewModel) baseViewModel;
                Intrinsics.checkNotNullParameter(friendProfileViewModel, "this$0");
                FriendUseCase repository = friendProfileViewModel.getRepository();
                Objects.requireNonNull(repository);
                // userId is read at click time, so the deletion targets whatever friend the view
                // model holds at that moment.
                BaseUseCase.launch(repository, null, new DeleteFriendship(repository, friendProfileViewModel.userId, null), 3);
                return;
        }
    }

    public DialogClickHandler(BaseViewModel baseViewModel, int kind) {
        this.kind = kind;
        this.owner = baseViewModel;
    }
}
