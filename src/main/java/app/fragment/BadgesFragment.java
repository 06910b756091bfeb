/*
 * Badge-list screen: the layout is inflated through data binding and given a BadgesViewModel, the
 * credits-page background replaces the default, and BADGES is reported to analytics on each start.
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

import app.analytics.Analytics;
import app.binding.RecyclerBinding;
import app.ui.BadgesViewModel;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class BadgesFragment extends BaseFragment {
    /**
     * Created from this fragment's view-model store the first time getValue runs; the synchronized
     * lazy does the lookup once.
     */
    public final Lazy viewModel = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(BadgesViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);

    {
        this.backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_credits_page), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // A null binding leads to the plain-inflate branch, which leaves the layout without items.
        RecyclerBinding binding = (RecyclerBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_badges, container, false, null);
        View view;
        String expression;
        if (binding != null) {
            binding.setItems((BadgesViewModel) this.viewModel.getValue());
            binding.setLifecycleOwner(this);
            view = binding.getRoot();
            expression = "binding.root";
        } else {
            view = inflater.inflate(R.layout.fragment_badges, container, false);
            expression = "inflater.inflate(R.layou\u2026badges, container, false)";
        }
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs on every return to the screen, so each visit is reported again; both
        // arguments come from the navigation service's requireActivity.
        Analytics.instance.trackScreen(getAnalytics().requireActivity(), getAnalytics().requireActivity(), "BADGES");
    }
}
