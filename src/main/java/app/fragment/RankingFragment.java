package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0_2;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.binding.ResultPageBinding;
import app.ui.UserRankingViewModel;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import hu.mibebex.spektrumkviz.view.fragment.Tags;
import xc.Intrinsics;
import xc.Reflection;

/**
 * Leaderboard screen with a rank tag and sky background. Manual scrolling turns off automatic
 * scrolling.
 */
public final class RankingFragment extends BaseFragment {
    public final kc.i_2 viewModel = v0_2.y(this, Reflection.getOrCreateKotlinClass(UserRankingViewModel.class), null, ge.b_2.u);
    public final RecyclerView.OnScrollListener scrollListener;

    {
        // The tag comes from Tags.RANK. The null check rejects a missing type before it replaces
        // the base's empty tag.
        String type = Tags.RANK.getType();
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.tagType = type;
        // Replaces the base default background, since initializers run after the super
        // constructor.
        this.backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_sky), null, 2, null);
        // One listener instance is kept for the fragment's life. It only ever turns auto-scroll
        // off and never back on.
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Once the user drags the list, stop scrolling it automatically.
                if (newState == 1) {
                    ((UserRankingViewModel) RankingFragment.this.viewModel.getValue()).autoScrollEnabled = false;
                }
            }
        };
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ResultPageBinding binding = (ResultPageBinding) DataBindingUtil.inflate(q(), R.layout.fragment_ranking, container, false, null);
        // The listener is attached only when a binding exists. Each new view's recycler gets the
        // same instance.
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.g(this.scrollListener);
            }
        }
        View view;
        String expression;
        if (binding != null) {
            binding.setViewModel((UserRankingViewModel) this.viewModel.getValue());
            binding.setLifecycleOwner(this);
            view = binding.x;
            expression = "binding.root";
        } else {
            view = inflater.inflate(R.layout.fragment_ranking, container, false);
            expression = "inflater.inflate(R.layou\u2026anking, container, false)";
        }
        // The message names the expression that produced the view, so a null view identifies the
        // failing path.
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    @Override
    public final void L() {
        this.W = true;
        // W is set before the screen is reported as LEADERBOARD.
        Analytics.instance.trackScreen(getAnalytics().requireActivity(), getAnalytics().requireActivity(), "LEADERBOARD");
    }
}
