package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.SwitchSettingsBinding;
import app.ui.ProfileViewModel;
import ge.b_2;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import kc.i_2;
import xc.u_2;

/**
 * Personal data screen on ProfileViewModel with the wood grain background. It is logged as
 * PERSONAL_INFO rather than under a name taken from the class.
 */
public final class MyDataFragment extends BaseFragment {
    public final i_2 viewModel$delegate = v0_2.y(this, u_2.a(ProfileViewModel.class), null, b_2.u);

    public MyDataFragment() {
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_wood_grain), null, 2, null);
    }

    /**
     * Binds the view model with this fragment as lifecycle owner. Without a binding, the layout is
     * inflated with neither.
     */
    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SwitchSettingsBinding binding = (SwitchSettingsBinding) DataBindingUtil.inflate(
                q(), R.layout.fragment_my_data, container, false, null);

        if (binding != null) {
            binding.setViewModel((ProfileViewModel) viewModel$delegate.getValue());
            binding.setLifecycleOwner(this);

            return binding.x;
        }
        return inflater.inflate(R.layout.fragment_my_data, container, false);
    }

    @Override
    public final void L() {
        super.L();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "PERSONAL_INFO");
    }
}
