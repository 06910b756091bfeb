/*
 * Shows the onboarding screen bound to a LoginViewModel owned by this fragment. Construction
 * itself records the onboarding preference flag and sets the tag, so this happens whenever an
 * instance is built, even before it is displayed. Each start logs ONBOARDING.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import kotlin.LazyThreadSafetyMode;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import app.analytics.Analytics;
import app.binding.CardBaseBinding;
import app.ui.LoginViewModel;
import app.util.AppPreferences;
import hu.mibebex.spektrumkviz.R;
import kotlin.Lazy;
import timber.log.Timber;
import kotlin.jvm.internal.Reflection;

public final class OnboardingFragment extends BaseFragment {
    /**
     * Fragment-owned, so it is a separate LoginViewModel from the activity-shared instance used by
     * the landing and login screens.
     */
    public final Lazy viewModel$delegate = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(LoginViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);

    public OnboardingFragment() {
        Timber.d("OnBoarding called...");

        // The value includes a trailing space, so any lookup by this tag must match it exactly.
        tagType = "OnBoardingFragment ";
        // Remember that the onboarding has been shown
        AppPreferences.getEditor().putBoolean("onboarding", true);
        // Runs in the constructor, which the fragment manager also calls when it recreates the
        // fragment, so the flag is written again each time.
        AppPreferences.getEditor().apply();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the view. A null binding
        // falls back to plain inflation.
        CardBaseBinding binding = (CardBaseBinding) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.fragment_onboarding, container, false, null);

        if (binding != null) {
            binding.setViewModel((LoginViewModel) viewModel$delegate.getValue());
            binding.setLifecycleOwner(this);

            return binding.getRoot();
        }
        return inflater.inflate(R.layout.fragment_onboarding, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "ONBOARDING");
    }
}
