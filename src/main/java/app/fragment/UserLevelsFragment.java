package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.PlayerListBinding;
import app.ui.LevelsViewModel;

import ge.b_2;
import kc.i_2;
import xc.u_2;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;

/**
 * A fragment that represents the user's levels.
 */
public final class UserLevelsFragment extends BaseFragment {

    public final i_2 viewModel;

    public UserLevelsFragment() {
        b_2 func = b_2.u;
        // No owner producer is passed, unlike the screens that use DashboardViewModel.
        this.viewModel = v0_2.y(this, u_2.a(LevelsViewModel.class), null, func);
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_levels), null, 2, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root;
        PlayerListBinding binding = (PlayerListBinding) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_user_levels, container, false, null);

        if (binding != null) {
            // This binding takes the view model through setItem, not setViewModel.
            binding.setItem((LevelsViewModel) this.viewModel.getValue());
            binding.setLifecycleOwner(this);
            root = binding.getRoot();
        } else {
            root = inflater.inflate(R.layout.fragment_user_levels, container, false);
        }

        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Tracked on every start.
        Analytics.INSTANCE.trackScreen(this.getAnalytics().getActivity(), this.getAnalytics().getActivity(), "LEVELS");
    }
}
