package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.QuizFooterBinding;
import app.ui.LoginViewModel;
import ge.b_2;
import hu.mibebex.spektrumkviz.R;
import kc.i_2;
import xc.u_2;

/**
 * Screen for fragment_email_sent, logged as FORGOT_PASSWORD_SUCCESS rather than under a name taken
 * from the class.
 */
public final class EmailSentFragment extends BaseFragment {
    /**
     * Null is passed as the second argument, where EmailLoginFragment and LandingFragment pass the
     * parent activity.
     */
    public final i_2 viewModel$delegate = v0_2.y(this, u_2.a(LoginViewModel.class), null, b_2.u);

    /**
     * Without a binding, the layout is inflated with no view model or lifecycle owner attached.
     */
    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        QuizFooterBinding binding = (QuizFooterBinding) DataBindingUtil.inflate(q(),
                R.layout.fragment_email_sent, container, false, null);
        if (binding != null) {
            binding.setViewModel((LoginViewModel) viewModel$delegate.getValue());
            binding.setLifecycleOwner(this);
            View view = binding.x;
            return view;
        }

        View inflate = inflater.inflate(R.layout.fragment_email_sent, container, false);
        return inflate;
    }

    @Override
    public final void L() {
        super.L();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "FORGOT_PASSWORD_SUCCESS");
    }
}
