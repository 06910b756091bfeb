/*
 * Shows the e-mail login form bound to a LoginViewModel that is scoped to the parent activity
 * rather than to this fragment. LandingFragment resolves the same type the same way, so both get
 * one instance while they share an activity. The view model is first resolved in onCreateView,
 * while the fragment is attached. onStart only logs the screen.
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
import app.binding.FormBinding;
import app.ui.LoginViewModel;
import hu.mibebex.spektrumkviz.R;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class EmailLoginFragment extends BaseFragment {
    /**
     * The second argument supplies the parent FragmentActivity, where EmailSentFragment passes
     * null. If getActivity() returns null when q() runs, an IllegalStateException is thrown rather than null
     * being passed on.
     */
    public final Lazy viewModel$delegate = SharedViewModelExtKt.sharedViewModel(this, null, null,
            new Function0() {
                @Override
                public final Object invoke() {
                    FragmentActivity activity = getActivity();
                    if (activity == null) {
                        throw new IllegalStateException("Parent activity should not be null".toString());
                    } else {
                        // Using the activity as both the store owner and the state owner ties the
                        // view model's lifetime to the activity, so it outlives this fragment's
                        // view.
                        return ViewModelOwner.Companion.from(activity, activity);
                    }
                }
            }, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent stays false because the fragment manager attaches the returned view. A
        // null binding falls back to plain inflation with no view model bound.
        FormBinding binding = (FormBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_email_login,
                container, false, null);
        if (binding != null) {
            binding.setViewModel((LoginViewModel) viewModel$delegate.getValue());
            // Lets LiveData values in the form follow this fragment's lifecycle. Without it, bound
            // fields would not refresh.
            binding.setLifecycleOwner(this);
            View view = binding.getRoot();
            return view;
        }

        View inflate = inflater.inflate(R.layout.fragment_email_login, container, false);
        return inflate;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen logs it again.
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "EMAIL_LOGIN");
    }
}
