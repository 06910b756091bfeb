package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.FrameButtonBaseBinding;
import app.ui.LoginViewModel;
import ge.b_2;
import hu.mibebex.spektrumkviz.R;
import kc.i_2;
import xc.u_2;

/**
 * Password-reset form on LoginViewModel, logged as FORGOT_PASSWORD.
 */
public final class ForgotPasswordFragment extends BaseFragment {
    public final i_2 viewModel$delegate = v0_2.y(this, u_2.a(LoginViewModel.class), null, b_2.u);

    /**
     * If y is null the forgot-email text becomes null, and if y lacks PREFILLED_EMAIL it becomes
     * an empty string. It is written before inflation, so the bound field shows it from the start.
     */
    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Prefill the e-mail field from the fragment arguments
        ((LoginViewModel) viewModel$delegate.getValue()).getForgotEmailState2().text.k(y != null ? y.getString("PREFILLED_EMAIL", "") : null);
        FrameButtonBaseBinding binding = (FrameButtonBaseBinding) DataBindingUtil.inflate(q(),
                R.layout.fragment_forgot_password, container, false, null);
        if (binding != null) {
            binding.setViewModel((LoginViewModel) viewModel$delegate.getValue());
            binding.setLifecycleOwner(this);
            return binding.x;
        }

        // This path has no binding, so the layout does not show the prefilled value.
        return inflater.inflate(R.layout.fragment_forgot_password, container, false);
    }

    @Override
    public final void L() {
        super.L();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "FORGOT_PASSWORD");
    }
}
