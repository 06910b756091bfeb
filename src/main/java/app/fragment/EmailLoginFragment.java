package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.FormBinding;
import app.ui.LoginViewModel;
import ge.b_2;
import hu.mibebex.spektrumkviz.R;
import kc.i_2;
import wc.a_2;
import xc.u_2;

/**
 * E-mail login form on LoginViewModel, logged as EMAIL_LOGIN.
 */
public final class EmailLoginFragment extends BaseFragment {
    /**
     * The second argument supplies the parent FragmentActivity, where EmailSentFragment passes
     * null. If l() returns null when q() runs, an IllegalStateException is thrown rather than null
     * being passed on.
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

    /**
     * Binds the view model with this fragment as lifecycle owner. When no binding is produced, the
     * layout is inflated without either.
     */
    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FormBinding binding = (FormBinding) DataBindingUtil.inflate(q(), R.layout.fragment_email_login,
                container, false, null);
        if (binding != null) {
            binding.setViewModel((LoginViewModel) viewModel$delegate.getValue());
            binding.setLifecycleOwner(this);
            View view = binding.x;
            return view;
        }

        View inflate = inflater.inflate(R.layout.fragment_email_login, container, false);
        return inflate;
    }

    @Override
    public final void L() {
        super.L();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "EMAIL_LOGIN");
    }
}
