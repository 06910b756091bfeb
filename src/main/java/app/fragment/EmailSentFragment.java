/*
 * Binds the fragment_email_sent layout to a LoginViewModel and logs it as FORGOT_PASSWORD_SUCCESS
 * on each start.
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
import app.binding.QuizFooterBinding;
import app.ui.LoginViewModel;
import hu.mibebex.spektrumkviz.R;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class EmailSentFragment extends BaseFragment {
    /**
     * This view model is owned by the fragment itself. It is therefore a separate LoginViewModel
     * from the activity-shared one used by the login and landing screens, and it is dropped along
     * with this fragment.
     */
    public final Lazy viewModel$delegate = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(LoginViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the view. If the binding
        // is null, the layout is inflated without a view model.
        QuizFooterBinding binding = (QuizFooterBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.fragment_email_sent, container, false, null);
        if (binding != null) {
            binding.setViewModel((LoginViewModel) viewModel$delegate.getValue());
            // Needed so that LiveData values in the layout update while this fragment is active.
            binding.setLifecycleOwner(this);
            View view = binding.getRoot();
            return view;
        }

        View inflate = inflater.inflate(R.layout.fragment_email_sent, container, false);
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "FORGOT_PASSWORD_SUCCESS");
    }
}
