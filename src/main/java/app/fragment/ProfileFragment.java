/*
 * Shows the user's profile page, bound to a DashboardViewModel that is scoped to the parent
 * activity, so any fragment resolving it through the same activity gets this same instance. The
 * constructor sets the profile tag and background, onCreateView binds the statistics layout, and
 * each start logs MY_PROFILE. The view model is first resolved in onCreateView, while the fragment
 * is attached.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.SharedViewModelExtKt;

import app.analytics.Analytics;
import app.binding.StatisticsDetailBaseBinding;
import app.ui.DashboardViewModel;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import hu.mibebex.spektrumkviz.view.fragment.Tags;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ProfileFragment extends BaseFragment {
    /**
     * The parent activity is given as the second argument. If getActivity() returns null, an
     * IllegalStateException is thrown instead.
     */
    public final Lazy viewModel$delegate = SharedViewModelExtKt.sharedViewModel(this, null, null,
            new Function0() {
                @Override
                public final Object invoke() {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        throw new IllegalStateException("Parent activity should not be null".toString());
                    } else {
                        // Using the activity as both store and state owner keeps the view model
                        // alive across this fragment's view rebuilds.
                        return ViewModelOwner.Companion.from(activity, activity);
                    }
                }
            }, Reflection.getOrCreateKotlinClass(DashboardViewModel.class), null);

    public ProfileFragment() {
        // Assigned in the constructor, so the base class has both values before any lifecycle
        // callback.
        tagType = Tags.PROFILE.getType();
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_profile), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the view. If the binding
        // is null, the layout is inflated plainly with no view model.
        StatisticsDetailBaseBinding binding = (StatisticsDetailBaseBinding) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.fragment_profil_page, container, false, null);

        if (binding != null) {
            // This binding exposes its view model through setStatistics rather than setViewModel.
            binding.setStatistics((DashboardViewModel) viewModel$delegate.getValue());
            // Without a lifecycle owner, LiveData statistics in the layout would not refresh.
            binding.setLifecycleOwner(this);

            return binding.getRoot();
        }
        return inflater.inflate(R.layout.fragment_profil_page, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "MY_PROFILE");
    }
}
