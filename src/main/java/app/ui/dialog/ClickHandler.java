/*
 * One click listener class serves several screens: the integer kind chosen at construction picks
 * the action, and target is cast to the type that action expects. Actions dismiss a dialog, finish
 * the activity task, confirm before starting a challenge, skip onboarding to the landing screen,
 * or open the avatar selector. Any exception, including checked ones from reflective fragment
 * creation, leaves onClick unchanged through rethrow.
 */
package app.ui.dialog;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.analytics.Analytics;

import app.fragment.AvatarSelectorFragment;
import app.fragment.BaseFragment;
import app.fragment.LandingFragment;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.ChallengeDetail;
import hu.mibebex.spektrumkviz.services.ParamWrapper;

import java.util.Arrays;

import kotlin.Pair;

import app.navigation.NavigationService;

import app.util.UtilKt;

import app.ui.BaseViewModel;
import app.ui.ChallengeViewModel;
import app.ui.DataViewModel;
import app.ui.LoginViewModel;
import app.ui.ProfileViewModel;
import viewmodel.StartChallengeAction;
import androidx.core.os.BundleKt;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 3 have their own branches and any other value runs the default branch; a target
     * of the wrong type fails with ClassCastException at click time.
     */
    public final int kind;
    public final Object target;

    // kind selects which click action is run on target
    @Override
    public void onClick(final View view) {
        try {
            final Analytics analytics = Analytics.INSTANCE;
            switch (kind) {
                case 0: {
                    FriendRequestAnswerDialog dialog = (FriendRequestAnswerDialog) target;
                    dialog.dismiss();
                    return;
                }
                case 1: {
                    BaseViewModel viewModel = (DataViewModel) target;
                    // Finishes this activity and every activity below it in the same task.
                    viewModel.getNavigationService().getActivity().finishAffinity();
                    return;
                }
                case 2: {
                    ChallengeViewModel viewModel = (ChallengeViewModel) target;
                    FragmentActivity activity = viewModel.getNavigationService().getActivity();
                    ChallengeDetail challenge = viewModel.getChallengeDetail().get();
                    // The partner name is null when no challenge detail is loaded; the yes button
                    // runs a StartChallengeAction on this view model.
                    UtilKt.showAlertDialog(activity, R.string.start_challenge_alert, challenge != null ? challenge.getPartnerName() : null,
                            R.string.dialog_yes, new StartChallengeAction(viewModel, 0), R.string.dialog_cancel, 192);
                    return;
                }
                case 3: {
                    BaseViewModel viewModel = (LoginViewModel) target;
                    // Both onboarding events are logged before navigating, each with a one-element
                    // array holding null.
                    analytics.logEvent(viewModel.getNavigationService().getActivity(), "ONBOARDING_SKIP", new ParamWrapper[]{null});
                    analytics.logEvent(viewModel.getNavigationService().getActivity(), "ONBOARDING_FINISHED", new ParamWrapper[]{null});
                    NavigationService navigator = viewModel.getNavigationService();
                    Pair[] pairs = new Pair[0];
                    // Reflective creation needs a public no-argument constructor; its checked
                    // exceptions reach the catch below.
                    Fragment fragment = (Fragment) LandingFragment.class.newInstance();
                    // The pair array is empty, so the fragment gets an empty arguments bundle.
                    fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
                    // Passes true here, whereas the avatar selector branch passes false.
                    navigator.navigateTo((BaseFragment) fragment, true);
                    return;
                }
                default: {
                    BaseViewModel viewModel = (ProfileViewModel) target;
                    NavigationService navigator = viewModel.getNavigationService();
                    Pair[] pairs = new Pair[0];
                    Fragment fragment = (Fragment) AvatarSelectorFragment.class.newInstance();
                    fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
                    navigator.navigateTo((BaseFragment) fragment, false);
                    // Logged only after navigation has been requested.
                    analytics.logEvent(viewModel.getNavigationService().getActivity(), "PROFILE_IMAGE_TAPPED");
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler's flow check.
            throw rethrow(thrown);
        }
    }

    public ClickHandler(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Rethrows checked exceptions without wrapping them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is, checked
        // or not.
        throw (T) thrown;
    }
}
