/*
 * Navigates from the dashboard to one of two screens on click, building the target fragment by
 * reflection.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.fragment.BaseFragment;
import app.fragment.CreditsFragment;
import app.fragment.UserLevelsFragment;
import app.navigation.NavigationService;

import java.util.Arrays;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 opens CreditsFragment. Any other value opens UserLevelsFragment. Both navigate with no
 * arguments and pass false to navigateTo.
 */
public final class ScreenClickListener implements View.OnClickListener {

    public final DashboardViewModel owner;

    public ScreenClickListener(DashboardViewModel dashboardViewModel, int i) {
        this.kind = i;
        this.owner = dashboardViewModel;
    }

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

                    // newInstance requires a public no-argument constructor, and its checked
                    // exceptions fall through to the catch below.
                    final Fragment fragment = (Fragment) CreditsFragment.class.newInstance();
                    fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(args, 0)));
                    // The cast throws ClassCastException if the created fragment is not a
                    // BaseFragment; the same holds in the branch below.
                    navigationService.navigateTo((BaseFragment) fragment, false);
                    break;
                default:
                    final DashboardViewModel dashboardViewModel = this.owner;
                    Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
                    NavigationService navigationService2 = dashboardViewModel.getNavigationService();
                    Pair[] args2 = new Pair[0];
                    final Fragment fragment2 = (Fragment) UserLevelsFragment.class.newInstance();
                    fragment2.setArguments(BundleKt.bundleOf(Arrays.copyOf(args2, 0)));
                    navigationService2.navigateTo((BaseFragment) fragment2, false);
                    break;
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
