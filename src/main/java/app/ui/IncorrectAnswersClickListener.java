/*
 * Dashboard click listener with two actions, picked by kind. Kind 0 opens MyDataFragment with an
 * empty argument bundle. Any other kind shows a confirmation about incorrect answers and hands the
 * yes button to ClickListener2 with kind 1. DashboardViewModel builds one instance of each kind.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.fragment.BaseFragment;
import app.fragment.MyDataFragment;
import app.navigation.NavigationService;
import app.util.UtilKt;
import hu.mibebex.spektrumkviz.R;

import java.util.Arrays;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class IncorrectAnswersClickListener implements View.OnClickListener {

    public IncorrectAnswersClickListener(DashboardViewModel dashboardViewModel, int i) {
        this.kind = i;
        this.owner = dashboardViewModel;
    }

    public final DashboardViewModel owner;
    public final int kind;

    @Override
    public final void onClick(View view) {
        try {
            switch (this.kind) {
                case 0:
                    final DashboardViewModel this$0 = this.owner;
                    Intrinsics.checkNotNullParameter(this$0, "this$0");
                    NavigationService navigationService = this$0.getNavigationService();
                    Pair[] args = new Pair[0];
                    // newInstance needs MyDataFragment's public no-argument constructor, and the
                    // cast to BaseFragment throws if the fragment is not one.
                    final Fragment fragment = (Fragment) MyDataFragment.class.newInstance();
                    fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(args, 0)));
                    navigationService.navigateTo((BaseFragment) fragment, false);
                    break;
                default:
                    final DashboardViewModel dashboardViewModel = this.owner;
                    Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
                    // Passes null where the help dialog passes a count, so this message gets no
                    // format argument.
                    UtilKt.showAlertDialog(dashboardViewModel.getNavigationService().getActivity(), R.string.profile_incorrect_answers_dialog_message, null, R.string.dialog_yes, new ClickListener2(dashboardViewModel, 1), R.string.dialog_cancel, 196);

            }
        } catch (Throwable undeclared$) {
            // Any throwable, checked or not, propagates unchanged rather than wrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows the checked exceptions of newInstance without declaring them
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
