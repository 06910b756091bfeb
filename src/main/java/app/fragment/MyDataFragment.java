/*
 * Shows the personal data screen. It binds the fragment_my_data layout to a ProfileViewModel owned
 * by this fragment, uses a wood-grain background, and logs PERSONAL_INFO on each start.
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
import app.binding.SwitchSettingsBinding;
import app.ui.ProfileViewModel;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class MyDataFragment extends BaseFragment {
    /**
     * Created lazily on first use in onCreateView. SYNCHRONIZED means concurrent first reads yield
     * one instance.
     */
    public final Lazy viewModel$delegate = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);

    public MyDataFragment() {
        // Set in the constructor, so the base class has it before any lifecycle callback.
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_wood_grain), null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the view. With a null
        // binding, the layout is inflated without a view model.
        SwitchSettingsBinding binding = (SwitchSettingsBinding) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.fragment_my_data, container, false, null);

        if (binding != null) {
            binding.setViewModel((ProfileViewModel) viewModel$delegate.getValue());
            // Without this, LiveData-bound switches and fields in the layout would not reflect
            // changes.
            binding.setLifecycleOwner(this);

            return binding.getRoot();
        }
        return inflater.inflate(R.layout.fragment_my_data, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "PERSONAL_INFO");
    }
}
