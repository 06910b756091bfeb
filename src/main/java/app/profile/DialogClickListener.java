/*
 * Runs one of nine click actions, chosen by kind, on an owner that each branch casts to the view
 * model type it needs. The actions are: cancel; open a web page through a VIEW intent; save the
 * chosen avatar and go back; open yes/cancel dialogs whose yes handlers carry the real follow-up;
 * finish the quiz; move onboarding forward or open the landing screen; and send a verification
 * email. The kind and owner passed to the constructor must match, because the casts only fail when
 * the view is clicked.
 */
package app.profile;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;

import app.analytics.Analytics;
import app.fragment.LandingFragment;
import app.listener.AlertClickListener;
import app.navigation.NavigationService;
import app.ui.AvatarViewModel;
import app.ui.CancelableViewModel;
import app.ui.ChallengeViewModel;
import app.ui.DataViewModel;
import app.ui.DialogClickHandler;
import app.ui.FriendActionListener;
import app.ui.FriendProfileViewModel;
import app.ui.LoginViewModel;
import app.ui.ProfileViewModel;
import app.ui.QuizViewModel;
import app.ui.RegistrationViewModel;
import app.ui.RegistrationViewModel.EmailSentAction;
import app.usecase.BaseUseCase;
import app.usecase.DatabaseUseCase;
import app.usecase.RegistrationUseCase;
import app.usecase.SendEmailVerification;
import app.usecase.UpdateAvatarCoroutine;
import app.util.UtilKt;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Avatar;
import hu.mibebex.spektrumkviz.model.FriendProfileWrapper;
import hu.mibebex.spektrumkviz.services.ParamWrapper;
import java.util.Arrays;
import kotlin.Pair;


/**
 * Both fields are final and set once, so a given instance always performs the same action on the
 * same owner.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch: 0 to 7 have their own cases, and every other value, including
     * negatives, falls to the registration branch.
     */
    public final int kind;
    /**
     * A mismatched runtime type throws ClassCastException at click time, not at construction.
     */
    public final Object owner;

    public DialogClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = kind;
        Object owner = this.owner;

        // These are shared by the three dialog branches: the yes label sits beside the follow-up
        // handler, and the cancel label comes after it.
        int dialogCancel = R.string.dialog_cancel;
        int dialogOk = R.string.dialog_yes;

        switch (action) {
            case 0:
                ((CancelableViewModel) owner).cancel();
                return;
            case 1:
                DataViewModel dataViewModel = (DataViewModel) owner;
                // The activity taken from the navigation service serves as the context for
                // startActivity.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://quiz.example/altalanos-szerzodesi-feltetelek"));
                FragmentActivity activity = dataViewModel.getNavigationService().requireActivity();
                activity.startActivity(intent);
                return;
            case 2:
                AvatarViewModel avatarViewModel = (AvatarViewModel) owner;
                Avatar avatar = avatarViewModel.avatar.get();
                // With no avatar selected the click does nothing: nothing is saved, logged or
                // popped.
                if (avatar == null) {
                    return;
                }
                DatabaseUseCase useCase = (DatabaseUseCase) avatarViewModel.profileModel.getValue();
                // The update is handed to the use case's launch. The event logging and back
                // navigation below still happen in the same click.
                BaseUseCase.launch(useCase, null, new UpdateAvatarCoroutine(useCase, avatar, null), 3);
                Analytics.INSTANCE.logEvent(
                        avatarViewModel.getNavigationService().requireActivity(),
                        "SELECT_PROFILE_IMAGE",
                        new ParamWrapper[]{null}
                );
                // Leaves the avatar screen right after the save has been started.
                avatarViewModel.getNavigationService().popBackStackImmediate();
                return;
            case 3:
                ChallengeViewModel challengeViewModel = (ChallengeViewModel) owner;
                // Only asks for confirmation. The follow-up belongs to the DialogClickHandler
                // built with kind 0 on the yes button.
                UtilKt.showAlertDialog(
                        challengeViewModel.getNavigationService().requireActivity(),
                        R.string.reject_alert,
                        null,
                        dialogOk,
                        new DialogClickHandler(challengeViewModel, 0),
                        dialogCancel,
                        196
                );
                return;
            case 4:
                FriendProfileViewModel friendProfileViewModel = (FriendProfileViewModel) owner;
                FragmentActivity activity2 = friendProfileViewModel.getNavigationService().requireActivity();
                FriendProfileWrapper friend = (FriendProfileWrapper) friendProfileViewModel.getProfile().getValue();
                // The profile may hold no value yet. In that case a null name goes to the dialog
                // instead of failing.
                String name = friend != null ? friend.getName() : null;
                UtilKt.showAlertDialog(
                        activity2,
                        R.string.start_challenge_alert,
                        name,
                        dialogOk,
                        new FriendActionListener(friendProfileViewModel, 2),
                        dialogCancel,
                        192
                );
                return;
            case 5:
                LoginViewModel loginViewModel = (LoginViewModel) owner;
                // At step index 6 the click opens the landing screen. Any other step asks the view
                // model to move forward with "inc".
                if (loginViewModel.stepIndex.get() == 6) {
                    NavigationService navigationService = loginViewModel.getNavigationService();
                    LandingFragment fragment;
                    try {
                        // newInstance needs an accessible no-argument constructor. Its checked
                        // reflective exceptions are rethrown unchanged through sneakyThrow.
                        fragment = LandingFragment.class.newInstance();
                    } catch (ReflectiveOperationException e) {
                        throw sneakyThrow(e);
                    }
                    Pair[] args = new Pair[0];
                    // bundleOf with no pairs yields an empty Bundle, so the fragment still
                    // receives non-null arguments.
                    fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(args, 0)));
                    navigationService.navigateTo(fragment, true);
                } else {
                    loginViewModel.handleOnBoardingClicks("inc");
                }
                return;

            case 6:
                ProfileViewModel profileViewModel = (ProfileViewModel) owner;
                // The logout step itself is left to the AlertClickListener built with kind 2 on
                // the yes button.
                UtilKt.showAlertDialog(
                        profileViewModel.getNavigationService().requireActivity(),
                        R.string.my_data_log_out_alert_message,
                        null,
                        dialogOk,
                        new AlertClickListener(2, profileViewModel),
                        dialogCancel,
                        196
                );
                return;
            case 7:
                ((QuizViewModel) owner).finishQuiz();
                return;
            default:
                // Reached for kind 8 and for any unmatched kind. It sends the verification email
                // through the registration use case and gives it an EmailSentAction bound to this
                // view model.
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) owner;
                RegistrationUseCase useCase2 = registrationViewModel.getInteractor();

                BaseUseCase.launch(useCase2, null, new SendEmailVerification(useCase2, new EmailSentAction(registrationViewModel), null), 3);
        }
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception propagates. The
        // RuntimeException return type lets callers write throw sneakyThrow(e), which satisfies
        // flow analysis.
        throw (T) thrown;
    }
}
