/*
 * Handles dashboard clicks. The type chosen at construction picks one of three actions on the
 * shared DashboardViewModel. Types 0 and 1 build a fresh fragment by reflection, give it an empty
 * argument bundle and pass it to the view model's NavigationService. Any other type starts a promo
 * video fetch on the view model's DashboardUseCase. Reflection failures are rethrown unchanged
 * through sneakyThrow.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.fragment.BadgesFragment;
import app.fragment.BaseFragment;
import app.fragment.StatisticsFragment;
import app.navigation.NavigationService;
import app.usecase.BaseUseCase;
import app.usecase.DashboardUseCase;
import app.usecase.PromoVideoFetchAction;

import java.util.Arrays;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;


public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Selects the action in onClick: 0 opens statistics, 1 opens badges, and every other value,
     * negative ones included, fetches the promo video.
     */
    public final int type;
    public final DashboardViewModel viewModel;

    public ButtonClickListener(DashboardViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        try {
            int type = this.type;
            DashboardViewModel viewModel = this.viewModel;
            switch (type) {
                case 0: {
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    NavigationService navigationService = viewModel.getNavigationService();
                    Pair[] pairs = new Pair[0];
                    Fragment fragment = (Fragment) StatisticsFragment.class.newInstance();
                    // bundleOf over a zero-length copy of the empty array gives an empty Bundle,
                    // so the fragment has arguments set but no keys in them.
                    fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
                    navigationService.navigateTo((BaseFragment) fragment, false);
                    break;
                }
                case 1: {
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    NavigationService navigationService = viewModel.getNavigationService();
                    Pair[] pairs = new Pair[0];
                    Fragment fragment = (Fragment) BadgesFragment.class.newInstance();
                    fragment.setArguments(BundleKt.bundleOf(Arrays.copyOf(pairs, 0)));
                    navigationService.navigateTo((BaseFragment) fragment, false);
                    break;
                }
                default: {
                    Intrinsics.checkNotNullParameter(viewModel, "this$0");

                    DashboardUseCase dashboardUseCase = viewModel.getViewModel();
                    PromoVideoHandler promoVideoHandler = new PromoVideoHandler(viewModel);
                    // The handler is built around the same view model and passed into
                    // PromoVideoFetchAction together with the use case that launches it.
                    BaseUseCase.launch(dashboardUseCase, null, new PromoVideoFetchAction(dashboardUseCase, promoVideoHandler, null), 3);
                    break;
                }
            }

        } catch (Throwable throwable) {
            // Any Throwable, including the checked InstantiationException or
            // IllegalAccessException from newInstance, leaves onClick as it is. The throw keyword
            // only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the checked reflection exceptions of newInstance without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
