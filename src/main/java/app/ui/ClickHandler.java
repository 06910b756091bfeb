package app.ui;

import android.view.LayoutInflater;
import android.view.View;

import app.binding.ChallengeDetailBinding;
import app.navigation.NavigationService;
import app.util.DismissOnError;
import app.util.ShareChallengeResult;
import app.util.UtilKt;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.ChallengeDetail;

/**
 * Shared click listener for the challenge screen. The kind given at construction picks the action.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final ChallengeViewModel owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        String partnerName = null;
        ChallengeViewModel challengeViewModel = this.owner;
        // 0: confirm accepting the challenge, otherwise share it
        switch (kind) {
            case 0:
                xc.j_2.f(challengeViewModel, "this$0");
                androidx.fragment.app.x_2 activity = challengeViewModel.getNavigationService().requireActivity();
                // If the challenge detail has not loaded yet, partnerName stays null, but the
                // confirm dialog is still shown.
                ChallengeDetail challengeDetail = (ChallengeDetail) challengeViewModel.getChallengeDetail().u;
                if (challengeDetail != null) {
                    partnerName = challengeDetail.getPartnerName();
                }
                UtilKt.showAlertDialog(activity, R.string.accept_alert, partnerName, R.string.dialog_yes, new x3.g_2(1, challengeViewModel), R.string.dialog_cancel, 192);
                return;
            default:
                xc.j_2.f(challengeViewModel, "this$0");
                ChallengeDetail sharedDetail = (ChallengeDetail) challengeViewModel.getChallengeDetail().u;
                // Sharing does nothing until the challenge detail has loaded.
                if (sharedDetail != null) {
                    NavigationService navigationService = challengeViewModel.getNavigationService();
                    xc.j_2.f(navigationService, "navigationService");
                    // Inflates the share layout without a parent view.
                    ChallengeDetailBinding challengeDetailBinding = (ChallengeDetailBinding) androidx.databinding.g_2.c(LayoutInflater.from(navigationService.requireActivity()), R.layout.fragment_challenge_share, null, false, null);
                    // If inflation yields no binding, no progress is shown and no coroutine is
                    // launched.
                    if (challengeDetailBinding != null) {
                        challengeDetailBinding.setChallengeDetail(sharedDetail);
                        challengeDetailBinding.i();
                        // Progress is shown before the share coroutine starts. DismissOnError is
                        // attached to the launched job.
                        navigationService.showProgress();
                        xc.w_2.H(fd.u0_2.t, null, new ShareChallengeResult(challengeDetailBinding, sharedDetail, navigationService, null), 3).g0(new DismissOnError(navigationService));
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public ClickHandler(ChallengeViewModel challengeViewModel, int kind) {
        this.kind = kind;
        this.owner = challengeViewModel;
    }
}
