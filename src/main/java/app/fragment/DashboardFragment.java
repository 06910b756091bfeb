package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.CarouselBaseBinding;
import app.ui.DashboardViewModel;
import app.usecase.NotificationUseCase;

import ge.b_2;
import kc.i_2;
import wc.a_2;
import xc.k_2;
import xc.u_2;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.view.fragment.Tags;

/**
 * A fragment that represents the dashboard.
 */
public final class DashboardFragment extends BaseFragment {

    public final i_2 viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CarouselBaseBinding binding = (CarouselBaseBinding) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_dashboard, container, false, null);
        View root;

        if (binding != null) {

            binding.setViewModel((DashboardViewModel) viewModel.getValue());
            binding.setLifecycleOwner(this);

            root = binding.getRoot();

        } else {
            root = inflater.inflate(R.layout.fragment_dashboard, container, false);
        }

        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Tracked on every start.
        Analytics.INSTANCE.trackScreen(this.getAnalytics().getActivity(), this.getAnalytics().getActivity(), "HOME");
    }

    /**
     * Refreshes the dashboard data and the unseen notification count each time it runs.
     */
    @Override
    public final void N(View view) {
        DashboardViewModel dashboardViewModel = (DashboardViewModel) this.viewModel.getValue();

        dashboardViewModel.getViewModel().refresh();

        // The value held by userViewModel is used as a NotificationUseCase.
        NotificationUseCase notificationUseCase = (NotificationUseCase) dashboardViewModel.userViewModel.getValue();

        notificationUseCase.refreshUnseenCount();
    }

    private final class ActivityProvider extends k_2 implements a_2 {

        public final Fragment owner;

        public ActivityProvider(Fragment owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object q() {
            FragmentActivity activity = this.owner.getActivity();
            // Throws when the fragment has no host activity, so the view model must only be read
            // while attached.
            if (activity == null) {
                throw new IllegalStateException("Parent activity should not be null".toString());
            } else {
                return activity;
            }
        }
    }

    {

        a_2 ownerProducer = new ActivityProvider(this);
        // The owner producer returns the host activity, like StatisticsFragment and
        // CreditsFragment.
        viewModel = v0_2.y(this, u_2.a(DashboardViewModel.class), ownerProducer, b_2.u);
        // Set in the initializer, so the HOME tag type is in place before any lifecycle callback
        // runs.
        tagType = Tags.HOME.getType();
    }
}
