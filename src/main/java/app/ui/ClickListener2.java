/*
 * Dialog click listener shared by four view models: the type code fixes both which view model it
 * expects and what the action does. Types 0 and 2 open SelectedQuizFragment for a user id, taken
 * from the challenge partner or from the friend profile. Type 1 opens IncorrectAnswersFragment and
 * logs an analytics event. Any other type launches profile deletion on ProfileViewModel's
 * MyDataUseCase. The button index passed by the dialog is ignored, so every button this listener
 * is attached to acts the same way.
 */
package app.ui;

import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import app.analytics.Analytics;
import app.fragment.BaseFragment;
import app.fragment.IncorrectAnswersFragment;
import app.fragment.SelectedQuizFragment;
import app.navigation.NavigationService;
import app.usecase.BaseUseCase;
import app.usecase.DeleteProfileCoroutine;
import app.usecase.MyDataUseCase;

import hu.mibebex.spektrumkviz.model.ChallengeDetail;

import java.util.Arrays;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;


public final class ClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Must match the view model's class: 0 with ChallengeViewModel, 1 with DashboardViewModel, 2
     * with FriendProfileViewModel, anything else with ProfileViewModel. A mismatch ends in
     * ClassCastException from the cast in that branch.
     */
    public final int type;
    public final BaseViewModel viewModel;

    public ClickListener2(BaseViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            int type = this.type;
            BaseViewModel viewModel = this.viewModel;
            switch (type) {
                case 0: {
                    ChallengeViewModel challengeViewModel = (ChallengeViewModel) viewModel;
                    Intrinsics.checkNotNullParameter(challengeViewModel, "this$0");

                    Pair[] pairs = new Pair[1];
                    // Requires the challenge detail to be loaded already, because checkNotNull
                    // throws while the field still reads null.
                    Object detail = challengeViewModel.getChallengeDetail().get();
                    Intrinsics.checkNotNull(detail);
                    Integer partnerId = ((ChallengeDetail) detail).getPartnerId();
                    // SELECTED_USER_ID_KEY carries the partner id into the fragment arguments.
                    // Case 2 uses the same key for the friend id, so both entry points build
                    // arguments of the same shape.
                    pairs[0] = new Pair<>("SELECTED_USER_ID_KEY", partnerId);
                    Fragment fragment = (Fragment) SelectedQuizFragment.class.newInstance();
                    fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(pairs, 1)));
                    SelectedQuizFragment selectedUserFragment = (SelectedQuizFragment) fragment;
                    challengeViewModel.getNavigationService().navigate(selectedUserFragment);
                    break;
                }
                case 1: {
                    BaseViewModel dashboardViewModel = (DashboardViewModel) viewModel;
                    KProperty<Object>[] dashboardProperties = DashboardViewModel.properties;
                    Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");

                    NavigationService navigationService = dashboardViewModel.getNavigationService();
                    Pair[] pairs = new Pair[0];
                    Fragment fragment = (Fragment) IncorrectAnswersFragment.class.newInstance();
                    fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
                    navigationService.navigateTo((BaseFragment) fragment, false);
                    // Logged after navigation has been requested, with the activity taken from the
                    // navigation service.
                    Analytics.logEvent(dashboardViewModel.getNavigationService().requireActivity(), "SHOW_INCORRECT_ANSWERS");
                    break;
                }
                case 2: {
                    FriendProfileViewModel friendProfileViewModel = (FriendProfileViewModel) viewModel;
                    Intrinsics.checkNotNullParameter(friendProfileViewModel, "this$0");

                    Pair[] pairs = new Pair[1];
                    Integer userId = friendProfileViewModel.userId;
                    pairs[0] = new Pair<>("SELECTED_USER_ID_KEY", userId);
                    Fragment fragment = (Fragment) SelectedQuizFragment.class.newInstance();
                    fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(pairs, 1)));
                    SelectedQuizFragment selectedUserFragment = (SelectedQuizFragment) fragment;
                    friendProfileViewModel.getNavigationService().navigate(selectedUserFragment);
                    break;
                }
                default: {
                    ProfileViewModel profileViewModel = (ProfileViewModel) viewModel;
                    KProperty<Object>[] profileProperties = ProfileViewModel.properties;
                    Intrinsics.checkNotNullParameter(profileViewModel, "this$0");
                    MyDataUseCase myDataUseCase = (MyDataUseCase) profileViewModel.userRepositoryLazy.getValue();
                    // Uses the same lazily resolved MyDataUseCase as ProfileViewModel, so the
                    // deletion runs in the use case whose job ProfileViewModel.onCleared cancels.
                    BaseUseCase.launch(myDataUseCase, null, new DeleteProfileCoroutine(myDataUseCase, null), 3);
                    break;
                }
            }

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    // Rethrows the checked reflection exceptions of newInstance without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
