/*
 * Shows the landing screen bound to the LoginViewModel shared with the parent activity. Each time
 * its view is built, it clears that view model's e-mail, password and forgot-e-mail states, so the
 * shared form fields start empty. EmailLoginFragment resolves the same activity-scoped instance.
 * On start it logs a LANDING event rather than a screen view.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.SharedViewModelExtKt;

import app.analytics.Analytics;
import app.binding.ImageButtonBarBinding;
import app.ui.LoginViewModel;
import hu.mibebex.spektrumkviz.R;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class LandingFragment extends BaseFragment {
    /**
     * The parent activity is given as the second argument. If getActivity() returns null, an
     * IllegalStateException is thrown instead.
     */
    public final Lazy viewModel$delegate = SharedViewModelExtKt.sharedViewModel(this, null, null,
            new Function0() {
                @Override
                public final Object invoke() {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        throw new IllegalStateException("Parent activity should not be null".toString());
                    } else {
                        // Passing the activity as both owners scopes the view model to the
                        // activity, so it survives this fragment's view and is shared with
                        // EmailLoginFragment.
                        return ViewModelOwner.Companion.from(activity, activity);
                    }
                }
            }, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the view. The fallback
        // below skips both the clearing and the binding.
        ImageButtonBarBinding binding = (ImageButtonBarBinding) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.fragment_landing, container, false, null);
        if (binding != null) {
            LoginViewModel loginViewModel = (LoginViewModel) viewModel$delegate.getValue();
            // The clearing runs only on the binding path and on every onCreateView, including
            // rebuilds after the back stack. It affects the activity-shared instance only, not the
            // fragment-scoped LoginViewModels of other screens.
            loginViewModel.getEmailState2().clear();
            loginViewModel.getPasswordState2().clear();
            loginViewModel.getForgotEmailState2().clear();
            binding.setViewModel((LoginViewModel) viewModel$delegate.getValue());
            // Lets LiveData in the layout follow this fragment's lifecycle.
            binding.setLifecycleOwner(this);
            View view = binding.getRoot();
            return view;
        }

        View inflate = inflater.inflate(R.layout.fragment_landing, container, false);
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Uses logEvent with a single screen-name argument, where the sibling screens call
        // logScreen.
        Analytics.Companion.logEvent(getAnalytics().getScreenName(), "LANDING");
    }
}
