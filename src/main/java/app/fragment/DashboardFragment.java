/*
 * Shows the home dashboard bound to the activity-scoped DashboardViewModel that the credits and
 * statistics screens also use. Each time its view is created, it asks that view model to refresh
 * the dashboard and asks the notification view model it holds to recount unseen items, so coming
 * back to home reloads both. The instance initializer at the end of the class creates the lazy
 * view model and sets the home tag type.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.SharedViewModelExtKt;

import app.analytics.Analytics;
import app.binding.CarouselBaseBinding;
import app.ui.DashboardViewModel;
import app.usecase.NotificationViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.view.fragment.Tags;

/**
 * A fragment that represents the dashboard.
 */
public final class DashboardFragment extends BaseFragment {

    /**
     * Assigned in the initializer block at the bottom of the class. Java runs that block before
     * the constructor body, so the field is set before any lifecycle call.
     */
    public final Lazy viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CarouselBaseBinding binding = (CarouselBaseBinding) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_dashboard, container, false, null);
        View root;

        if (binding != null) {

            // Reading the lazy here resolves the shared instance, which needs the activity to be
            // attached.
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

        Analytics.INSTANCE.trackScreen(this.getAnalytics().getActivity(), this.getAnalytics().getActivity(), "HOME");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        DashboardViewModel dashboardViewModel = (DashboardViewModel) this.viewModel.getValue();

        // Runs on every view creation, including when the view is rebuilt after returning from the
        // back stack.
        dashboardViewModel.getViewModel().updateDashboard();

        // userViewModel is itself lazy. This cast requires it to hold a NotificationViewModel.
        NotificationViewModel notificationUseCase = (NotificationViewModel) dashboardViewModel.userViewModel.getValue();

        notificationUseCase.refreshUnseenCount();
    }

    /**
     * Throws if the fragment is detached on first read. Otherwise it uses the activity as the view
     * model's owner.
     */
    private final class ActivityProvider extends Lambda implements Function0 {

        public final Fragment owner;

        public ActivityProvider(Fragment owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            FragmentActivity activity = this.owner.getActivity();
            if (activity == null) {
                throw new IllegalStateException("Parent activity should not be null".toString());
            } else {
                return ViewModelOwner.Companion.from(activity, activity);
            }
        }
    }

    {

        Function0 ownerProducer = new ActivityProvider(this);
        viewModel = SharedViewModelExtKt.sharedViewModel(this, null, null, ownerProducer, Reflection.getOrCreateKotlinClass(DashboardViewModel.class), null);
        // Tag type that marks this screen as home.
        tagType = Tags.HOME.getType();
    }
}
