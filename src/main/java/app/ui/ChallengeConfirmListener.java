/*
 * Handles the confirm button of the challenge alert that UserRankingViewModel shows for a ranking
 * entry. It builds a SelectedQuizFragment whose arguments carry the entry's user id and opens it
 * through the owner's navigation service. The index of the clicked button is not read.
 */
package app.ui;

import android.content.DialogInterface;

import app.fragment.SelectedQuizFragment;
import hu.mibebex.spektrumkviz.model.UserRanking;

import java.util.Arrays;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import kotlin.Pair;

public final class ChallengeConfirmListener implements DialogInterface.OnClickListener {
    public final UserRanking ranking;
    public final UserRankingViewModel owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            UserRanking userRanking = this.ranking;
            BaseViewModel baseViewModel = this.owner;
            // ProfileClickListener uses the same SELECTED_USER_ID_KEY, so the quiz screen receives
            // the user id the same way from both places.
            Pair[] arguments = {new Pair<>("SELECTED_USER_ID_KEY", userRanking.getUserId())};
            // Class.newInstance needs a public no-argument constructor; a reflective failure is
            // rethrown unchanged through sneakyThrow.
            Object newInstance = SelectedQuizFragment.class.newInstance();
            ((Fragment) newInstance).setArguments(BundleKt.bundleOf(Arrays.copyOf(arguments, 1)));
            SelectedQuizFragment selectedQuiz = (SelectedQuizFragment) newInstance;
            baseViewModel.getNavigationService().open(selectedQuiz);
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
    }

    public ChallengeConfirmListener(UserRanking userRanking, UserRankingViewModel userRankingViewModel) {
        this.ranking = userRanking;
        this.owner = userRankingViewModel;
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
