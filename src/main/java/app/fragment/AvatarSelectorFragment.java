/*
 * Avatar-picking screen: it inflates its layout through data binding, hands the layout an
 * AvatarViewModel, sets the relax background and reports AVATAR_SELECTOR to analytics on each
 * start.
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
import app.binding.ListBaseBinding;
import app.ui.AvatarViewModel;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class AvatarSelectorFragment extends BaseFragment {
    /**
     * Koin resolves the view model from this fragment's own store on the first getValue; the
     * synchronized lazy runs that lookup once even under concurrent first reads.
     */
    public final Lazy viewModel = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(AvatarViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);

    {
        // Runs after the BaseFragment constructor, replacing its default background.
        this.backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_relax), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ListBaseBinding binding = (ListBaseBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_avatar_selector, container, false, null);
        View view;
        String expression;
        // Without a generated binding the layout is inflated plainly and gets no view model.
        if (binding != null) {
            binding.setList((AvatarViewModel) this.viewModel.getValue());
            // Setting the lifecycle owner lets LiveData expressions in the layout update while the
            // fragment is active.
            binding.setLifecycleOwner(this);
            view = binding.getRoot();
            expression = "binding.root";
        } else {
            view = inflater.inflate(R.layout.fragment_avatar_selector, container, false);
            expression = "inflater.inflate(R.layou\u2026lector, container, false)";
        }
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.instance.trackScreen(getAnalytics().requireActivity(), getAnalytics().requireActivity(), "AVATAR_SELECTOR");
    }
}
