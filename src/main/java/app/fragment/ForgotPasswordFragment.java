/*
 * Shows the forgot-password form. Before inflating, it writes the PREFILLED_EMAIL argument into
 * the view model's forgot-email text, then binds the layout to that view model. Because the value
 * is written before the binding is attached, the field shows it on first draw. With no arguments
 * the text is set to null, and with arguments that lack the key it becomes an empty string.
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
import app.binding.FrameButtonBaseBinding;
import app.ui.LoginViewModel;
import hu.mibebex.spektrumkviz.R;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class ForgotPasswordFragment extends BaseFragment {
    /**
     * Fragment-scoped, so it is not the activity-shared LoginViewModel. Clearing that shared one
     * in LandingFragment does not touch this instance.
     */
    public final Lazy viewModel$delegate = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(LoginViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Prefill the e-mail field from the fragment arguments
        ((LoginViewModel) viewModel$delegate.getValue()).getForgotEmailState2().text.setValue(getArguments() != null ? getArguments().getString("PREFILLED_EMAIL", "") : null);

        // Inflated after the prefill above, so the binding picks up the text already stored in the
        // view model.
        FrameButtonBaseBinding binding = (FrameButtonBaseBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.fragment_forgot_password, container, false, null);
        if (binding != null) {
            // This binding exposes its view model through setLogin rather than setViewModel.
            binding.setLogin((LoginViewModel) viewModel$delegate.getValue());
            binding.setLifecycleOwner(this);
            return binding.getRoot();
        }

        return inflater.inflate(R.layout.fragment_forgot_password, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "FORGOT_PASSWORD");
    }
}
