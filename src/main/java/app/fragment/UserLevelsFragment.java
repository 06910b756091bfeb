/*
 * Shows the user's levels with a LevelsViewModel scoped to this fragment and created without
 * parameters. It sets a fixed background and logs "LEVELS" on each start.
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
import app.binding.PlayerListBinding;
import app.ui.LevelsViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;

/**
 * A fragment that represents the user's levels.
 */
public final class UserLevelsFragment extends BaseFragment {

    /**
     * Fragment-scoped, so the instance survives configuration changes but is cleared when the
     * fragment is destroyed for good.
     */
    public final Lazy viewModel;

    public UserLevelsFragment() {
        Function0 func = null;
        // A null factory producer means the view model is built with no definition parameters.
        this.viewModel = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(LevelsViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, func);
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_levels), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root;
        PlayerListBinding binding = (PlayerListBinding) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_user_levels, container, false, null);

        if (binding != null) {
            // This binding's variable is named item rather than viewModel.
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

        // Logged on every start, including returns to this screen.
        Analytics.INSTANCE.trackScreen(this.getAnalytics().getActivity(), this.getAnalytics().getActivity(), "LEVELS");
    }
}
