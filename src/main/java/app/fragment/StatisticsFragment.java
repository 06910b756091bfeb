/*
 * Shows the user's statistics bound to the DashboardViewModel held by the host activity. This is
 * the same instance the home and credits screens use, so data loaded there appears here, and this
 * class starts no load of its own. It sets a fixed background and logs "STATISTICS" on each start.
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
import app.binding.ScrollViewBinding;
import app.ui.DashboardViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;

/**
 * A fragment that represents the user's statistics.
 */
public final class StatisticsFragment extends BaseFragment {

    /**
     * Shared activity-scoped instance, resolved on first read.
     */
    public final Lazy viewModel;

    /**
     * Runs whenever the fragment is instantiated, including when it is restored. The view model
     * lookup waits until the lazy is first read.
     */
    public StatisticsFragment() {
        Function0 ownerProducer = new ActivityProvider(StatisticsFragment.this);

        viewModel = SharedViewModelExtKt.sharedViewModel(StatisticsFragment.this, null, null, ownerProducer, Reflection.getOrCreateKotlinClass(DashboardViewModel.class), null);

        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_credits_page), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ScrollViewBinding binding = (ScrollViewBinding) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_statistics, container, false, null);
        View view;
        // A null binding means plain inflation with no view model bound.
        if (binding != null) {
            binding.setViewModel((DashboardViewModel) this.viewModel.getValue());
            binding.setLifecycleOwner(this);
            view = binding.getRoot();
        } else {
            view = inflater.inflate(R.layout.fragment_statistics, container, false);
        }

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Analytics.INSTANCE.trackScreen(this.getAnalytics().getActivity(), this.getAnalytics().getActivity(), "STATISTICS");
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
}
