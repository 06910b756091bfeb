package app.ui;

import android.content.DialogInterface;

import androidx.core.os.BundleKt;

import app.fragment.SelectedQuizFragment;

import kotlin.Pair;

/**
 * Yes button of the accept-challenge alert (ClickHandler kind 0): opens quiz selection for the
 * challenge under SELECTED_CHALLENGE_ID_KEY, which SelectedQuizFragment reads to start the
 * challenge quiz.
 */
public final class ChallengeAcceptListener implements DialogInterface.OnClickListener {
    public final ChallengeViewModel viewModel;

    public ChallengeAcceptListener(ChallengeViewModel challengeViewModel) {
        this.viewModel = challengeViewModel;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        SelectedQuizFragment fragment = new SelectedQuizFragment();
        fragment.setArguments(BundleKt.bundleOf(new Pair<>("SELECTED_CHALLENGE_ID_KEY", this.viewModel.challengeId)));
        this.viewModel.getNavigationService().open(fragment);
    }
}
