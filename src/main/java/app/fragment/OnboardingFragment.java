package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.CardBaseBinding;
import app.ui.LoginViewModel;
import app.util.AppPreferences;
import ge.b_2;
import hu.mibebex.spektrumkviz.R;
import kc.i_2;
import te.a_2;
import xc.u_2;

/**
 * Onboarding screen on LoginViewModel, logged as ONBOARDING.
 */
public final class OnboardingFragment extends BaseFragment {
    public final i_2 viewModel$delegate = v0_2.y(this, u_2.a(LoginViewModel.class), null, b_2.u);

    /**
     * Marks onboarding as shown as soon as an instance exists, before any view is built or
     * displayed. Each new instance writes the flag again. The tag value includes a trailing space.
     */
    public OnboardingFragment() {
        a_2.a.a("OnBoarding called...");
        tagType = "OnBoardingFragment ";
        // Remember that the onboarding has been shown
        AppPreferences.getEditor().putBoolean("onboarding", true);
        AppPreferences.getEditor().apply();
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CardBaseBinding binding = (CardBaseBinding) DataBindingUtil.inflate(
                q(), R.layout.fragment_onboarding, container, false, null);

        if (binding != null) {
            binding.setViewModel((LoginViewModel) viewModel$delegate.getValue());
            binding.setLifecycleOwner(this);

            return binding.x;
        }
        return inflater.inflate(R.layout.fragment_onboarding, container, false);
    }

    @Override
    public final void L() {
        super.L();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "ONBOARDING");
    }
}
