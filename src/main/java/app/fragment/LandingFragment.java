package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.ImageButtonBarBinding;
import app.ui.LoginViewModel;
import ge.b_2;
import hu.mibebex.spektrumkviz.R;
import kc.i_2;
import wc.a_2;
import xc.u_2;

/**
 * Entry screen on LoginViewModel. Its analytics go through logEvent, not logScreen as in the other
 * fragments.
 */
public final class LandingFragment extends BaseFragment {
    /**
     * The parent activity is given as the second argument. If l() returns null, an
     * IllegalStateException is thrown instead.
     */
    public final i_2 viewModel$delegate = v0_2.y(this, u_2.a(LoginViewModel.class),
            new a_2() {
                @Override
                public final Object q() {
                    FragmentActivity activity = l();
                    if (activity == null) {
                        throw new IllegalStateException("Parent activity should not be null".toString());
                    } else {
                        return activity;
                    }
                }
            }, b_2.u);

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageButtonBarBinding binding = (ImageButtonBarBinding) DataBindingUtil.inflate(
                q(), R.layout.fragment_landing, container, false, null);
        // Email, password and forgot-email states are cleared before binding, so the form fields
        // start empty whenever this view is built with a binding. The fallback path leaves them as
        // they were.
        if (binding != null) {
            LoginViewModel loginViewModel = (LoginViewModel) viewModel$delegate.getValue();
            loginViewModel.getEmailState2().clear();
            loginViewModel.getPasswordState2().clear();
            loginViewModel.getForgotEmailState2().clear();
            binding.setViewModel((LoginViewModel) viewModel$delegate.getValue());
            binding.setLifecycleOwner(this);
            View view = binding.x;
            return view;
        }

        View inflate = inflater.inflate(R.layout.fragment_landing, container, false);
        return inflate;
    }

    @Override
    public final void L() {
        super.L();
        Analytics.Companion.logEvent(getAnalytics().getScreenName(), "LANDING");
    }
}
