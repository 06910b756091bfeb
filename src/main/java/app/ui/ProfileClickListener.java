/*
 * Handles two friend profile buttons, chosen by the action code given at construction. Code 0
 * launches a friendship request for the profile's userId through the use case. Any other code
 * opens the quiz screen for that user. FriendProfileViewModel uses code 0 for addFriendClick and 1
 * for challengeClick.
 */
package app.ui;

import android.view.View;

import app.ui.dialog.FriendRequestDialog;
import app.fragment.SelectedQuizFragment;
import app.usecase.BaseUseCase;
import app.usecase.FriendUseCase;
import app.usecase.RequestFriendshipCoroutine;

import java.util.Arrays;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import kotlin.Pair;

public final class ProfileClickListener implements View.OnClickListener {
    public final int action;
    public final FriendProfileViewModel owner;

    @Override
    public final void onClick(View view) {
        try {
            switch (this.action) {
                case 0:
                    FriendProfileViewModel friendProfileViewModel = this.owner;
                    FriendUseCase repository = friendProfileViewModel.getRepository();
                    BaseUseCase.launch(repository, null, new RequestFriendshipCoroutine(repository, friendProfileViewModel.userId, null), 3);
                    return;
                default:
                    FriendProfileViewModel friendProfileViewModel2 = this.owner;
                    // ChallengeConfirmListener uses the same SELECTED_USER_ID_KEY, so the quiz
                    // screen gets the user id the same way from the ranking list.
                    Pair[] arguments = {new Pair<>("SELECTED_USER_ID_KEY", friendProfileViewModel2.userId)};
                    Object newInstance = SelectedQuizFragment.class.newInstance();
                    ((Fragment) newInstance).setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 1)));
                    SelectedQuizFragment selectedQuiz = (SelectedQuizFragment) newInstance;
                    // This is requested before open, so the FriendRequestDialog back stack entry
                    // is dealt with before the quiz screen is added.
                    friendProfileViewModel2.getNavigationService().popBackStack(FriendRequestDialog.class.getName());
                    friendProfileViewModel2.getNavigationService().open(selectedQuiz);
                    return;
            }
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
    }

    public ProfileClickListener(FriendProfileViewModel friendProfileViewModel, int i) {
        this.action = i;
        this.owner = friendProfileViewModel;
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
