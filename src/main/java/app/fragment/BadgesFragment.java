package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.RecyclerBinding;
import app.ui.BadgesViewModel;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import xc.Intrinsics;
import xc.Reflection;

/**
 * Badge list screen on the credits background, reported to analytics as BADGES.
 */
public final class BadgesFragment extends BaseFragment {
    public final kc.i_2 viewModel = v0_2.y(this, Reflection.getOrCreateKotlinClass(BadgesViewModel.class), null, ge.b_2.u);

    {
        // Runs after the BaseFragment constructor and replaces its default background.
        this.backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_credits_page), null, 2, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Without a binding, the plain layout is inflated and no view model is attached.
        RecyclerBinding binding = (RecyclerBinding) DataBindingUtil.inflate(q(), R.layout.fragment_badges, container, false, null);
        View view;
        String expression;
        if (binding != null) {
            binding.setItems((BadgesViewModel) this.viewModel.getValue());
            binding.setLifecycleOwner(this);
            view = binding.x;
            expression = "binding.root";
        } else {
            view = inflater.inflate(R.layout.fragment_badges, container, false);
            expression = "inflater.inflate(R.layou\u2026badges, container, false)";
        }
        // The message names the expression that produced the view, so a null view identifies the
        // failing path.
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    @Override
    public final void L() {
        // W is set before the screen is reported.
        this.W = true;
        Analytics.instance.trackScreen(getAnalytics().requireActivity(), getAnalytics().requireActivity(), "BADGES");
    }
}
