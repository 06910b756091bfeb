/*
 * Screen shown while sign-up waits for email verification: the layout is bound to a
 * RegistrationViewModel owned by this fragment, the default background from BaseFragment is kept,
 * and SIGN_UP_WAITING_FOR_VERIFICATION is reported to analytics on each start.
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
import app.binding.RegistrationBaseBinding;
import app.ui.RegistrationViewModel;

import hu.mibebex.spektrumkviz.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class RegistrationEmailSentFragment extends BaseFragment {
    /**
     * Taken from this fragment's own view-model store, so it follows this fragment's lifetime
     * rather than being shared through the activity.
     */
    public final Lazy viewModel = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        RegistrationBaseBinding binding = (RegistrationBaseBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_registration_email_sent, container, false, null);
        View view;
        String expression;
        if (binding != null) {
            binding.setViewModel((RegistrationViewModel) this.viewModel.getValue());
            // The lifecycle owner lets LiveData in the layout refresh while the fragment is
            // active.
            binding.setLifecycleOwner(this);
            view = binding.getRoot();
            expression = "binding.root";
        } else {
            // Plain inflation when no binding exists leaves the layout without a view model.
            view = inflater.inflate(R.layout.fragment_registration_email_sent, container, false);
            expression = "inflater.inflate(R.layou\u2026l_sent, container, false)";
        }
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.instance.trackScreen(getAnalytics().requireActivity(), getAnalytics().requireActivity(), "SIGN_UP_WAITING_FOR_VERIFICATION");
    }
}
