/*
 * Leaderboard screen: it binds a UserRankingViewModel to the layout, marks itself with the RANK
 * tag and sky background, and reports LEADERBOARD to analytics on each start. A scroll listener on
 * the list clears the view model's firstLoad flag as soon as the user drags the list.
 */
package app.fragment;

import kotlin.Lazy;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import kotlin.LazyThreadSafetyMode;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.binding.ResultPageBinding;
import app.ui.UserRankingViewModel;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import hu.mibebex.spektrumkviz.view.fragment.Tags;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RankingFragment extends BaseFragment {
    public final Lazy viewModel = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(UserRankingViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);
    /**
     * Built in the initializer, so one listener instance serves every view this fragment creates;
     * it reaches the view model through the enclosing fragment.
     */
    public final RecyclerView.OnScrollListener scrollListener;

    {
        // The not-null check mirrors the Kotlin setter contract for tagType.
        String type = Tags.RANK.getType();
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.tagType = type;
        this.backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_sky), null);
        this.scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING; scrolling started from code
                // passes through SETTLING instead, so it does not clear the flag.
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // Once the user drags the list, stop scrolling it automatically.
                if (newState == 1) {
                    ((UserRankingViewModel) RankingFragment.this.viewModel.getValue()).firstLoad = false;
                }
            }
        };
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ResultPageBinding binding = (ResultPageBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_ranking, container, false, null);
        // The listener is attached before the view model is bound; with no binding, or no
        // recyclerViewField, no listener is added.
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerViewField;
            if (recyclerView != null) {
                recyclerView.addOnScrollListener(this.scrollListener);

            }
        }
        View view;
        String expression;
        if (binding != null) {
            binding.setViewModel((UserRankingViewModel) this.viewModel.getValue());
            binding.setLifecycleOwner(this);
            view = binding.getRoot();
            expression = "binding.root";
        } else {
            view = inflater.inflate(R.layout.fragment_ranking, container, false);
            expression = "inflater.inflate(R.layou\u2026anking, container, false)";
        }
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Repeats on every start, so each return to the leaderboard is reported.
        Analytics.instance.trackScreen(getAnalytics().requireActivity(), getAnalytics().requireActivity(), "LEADERBOARD");
    }
}
