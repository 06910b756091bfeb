/*
 * Dashboard click listener. Kind 0 opens FriendsFragment with no arguments. Any other kind opens
 * the terms page in whatever app handles a VIEW intent for that address.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.fragment.BaseFragment;
import app.fragment.FriendsFragment;
import app.navigation.NavigationService;

import java.util.Arrays;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class TermsClickListener implements View.OnClickListener {

    public final DashboardViewModel owner;

    public TermsClickListener(DashboardViewModel dashboardViewModel, int i) {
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
                    // newInstance needs FriendsFragment's public no-argument constructor, and the
                    // cast to BaseFragment throws if the fragment is not one.
                    final Fragment fragment = (Fragment) FriendsFragment.class.newInstance();
                    fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(args, 0)));
                    navigationService.navigateTo((BaseFragment) fragment, false);
                    break;
                default:
                    final DashboardViewModel dashboardViewModel = this.owner;
                    Intrinsics.checkNotNullParameter(dashboardViewModel, "this$0");
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://quizapp.example/altalanos-szerzodesi-feltetelek"));
                    // startActivity throws ActivityNotFoundException when no app handles the
                    // address, and the catch below passes it on unchanged.
                    dashboardViewModel.getNavigationService().getActivity().startActivity(intent);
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
