/*
 * Shows the credits screen bound to the DashboardViewModel held by the host activity, sharing
 * state with the other dashboard screens. It also receives the result of an activity started with
 * request code 136. When that activity returns RESULT_OK with a "PROMO_VIDEO_ID" extra, the video
 * is marked as seen through the dashboard's inner view model. Other request codes go to the
 * default handling.
 */
package app.fragment;

import android.content.Intent;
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
import app.binding.CreditsBaseBinding;
import app.ui.DashboardViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;

public final class CreditsFragment extends BaseFragment {

    /**
     * The shared activity-scoped instance, resolved on first read.
     */
    public final Lazy viewModel;

    public CreditsFragment() {
        this.viewModel = SharedViewModelExtKt.sharedViewModel(this, null, null, new ActivityProvider(this), Reflection.getOrCreateKotlinClass(DashboardViewModel.class), null);
        this.backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_credits_page), null);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 136) {
            // -1 is Activity.RESULT_OK. Any other result, such as a cancel (0), discards the data
            // so that no video is marked.
            if (resultCode != -1) {
                data = null;
            }

            // A discarded intent and an intent without the extra both give null here.
            String promoId = data == null ? null : data.getStringExtra("PROMO_VIDEO_ID");
            // Resolved even when there is no id, which still needs the fragment to be attached.
            final DashboardViewModel vm = (DashboardViewModel) this.viewModel.getValue();

            if (promoId != null) {
                vm.getViewModel().markVideoAsSeen(promoId, true);
            }

        } else {
            // Only request codes other than 136 reach the superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CreditsBaseBinding binding = (CreditsBaseBinding) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_credits, container, false, null);
        View view;
        // A null binding means plain inflation with no view model bound.
        if (binding != null) {
            binding.setViewModel((DashboardViewModel) this.viewModel.getValue());
            binding.setLifecycleOwner(this);
            view = binding.getRoot();
        } else {
            view = inflater.inflate(R.layout.fragment_credits, container, false);

        }

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Analytics.INSTANCE.trackScreen(this.getAnalytics().getActivity(), this.getAnalytics().getActivity(), "CREDITS");
    }

    /**
     * Throws if the fragment is detached when the view model is first read. Otherwise it places
     * the view model in the activity's store.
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
