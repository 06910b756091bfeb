/*
 * Click listener for the challenge screen. It picks its action from kind, which is fixed at
 * construction, and reads the current ChallengeDetail from the owning ChallengeViewModel at click
 * time. One branch asks for confirmation in an alert whose yes button goes to
 * ChallengeAcceptListener. The other branch renders the detail into a separate share layout and
 * hands it to a ShareChallengeResult coroutine, with progress shown while that runs.
 */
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
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Set once; the same class serves both buttons, and this value alone tells them apart.
     */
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
                Intrinsics.checkNotNullParameter(challengeViewModel, "this$0");
                FragmentActivity activity = challengeViewModel.getNavigationService().requireActivity();
                ChallengeDetail challengeDetail = (ChallengeDetail) challengeViewModel.getChallengeDetail().get();
                if (challengeDetail != null) {
                    // With no detail loaded, the partner name stays null and the dialog is still
                    // shown.
                    partnerName = challengeDetail.getPartnerName();
                }
                UtilKt.showAlertDialog(activity, R.string.accept_alert, partnerName, R.string.dialog_yes, new ChallengeAcceptListener(challengeViewModel), R.string.dialog_cancel, 192);
                return;
            default:
                Intrinsics.checkNotNullParameter(challengeViewModel, "this$0");
                ChallengeDetail sharedDetail = (ChallengeDetail) challengeViewModel.getChallengeDetail().get();
                // Without a loaded detail, a share click does nothing.
                if (sharedDetail != null) {
                    NavigationService navigationService = challengeViewModel.getNavigationService();
                    Intrinsics.checkNotNullParameter(navigationService, "navigationService");
                    // Inflated with no parent and not attached, so this view exists only to be
                    // passed to ShareChallengeResult and is not added to any view hierarchy here.
                    ChallengeDetailBinding challengeDetailBinding = (ChallengeDetailBinding) DataBindingUtil.inflate(LayoutInflater.from(navigationService.requireActivity()), R.layout.fragment_challenge_share, null, false, null);
                    // A null binding ends the click with no effect and no progress shown.
                    if (challengeDetailBinding != null) {
                        challengeDetailBinding.setChallengeDetail(sharedDetail);
                        // Applies the bindings now rather than on the next frame, so the view
                        // already shows the detail when the coroutine receives it.
                        challengeDetailBinding.executePendingBindings();
                        navigationService.showProgress();
                        // GlobalScope ties the job to no view model, so clearing the screen model
                        // does not cancel it. invokeOnCompletion runs DismissOnError with the
                        // navigation service on any completion, whether success, failure or
                        // cancellation.
                        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareChallengeResult(challengeDetailBinding, sharedDetail, navigationService, null)).invokeOnCompletion(new DismissOnError(navigationService));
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
