/*
 * Shows the registration success screen bound to a RegistrationViewModel from the host activity's
 * store, and logs "SIGN_UP_SUCCESS" on each start. The view model is resolved lazily through
 * ActivityProvider, so it is only looked up when the view is created.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.SharedViewModelExtKt;

import app.analytics.Analytics;
import app.binding.RegistrationBaseBinding2;
import app.ui.RegistrationViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import hu.mibebex.spektrumkviz.R;

public final class RegistrationSuccessFragment extends BaseFragment {

    /**
     * Looked up in the activity's ViewModelStore, not in this fragment's store.
     */
    public final Lazy viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RegistrationBaseBinding2 binding = (RegistrationBaseBinding2) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_registration_success, container, false, null);
        View root;
        // A null binding means plain inflation with no view model bound.
        if (binding != null) {
            binding.setViewModel((RegistrationViewModel) this.viewModel.getValue());
            binding.setLifecycleOwner(this);
            root = binding.getRoot();
        } else {
            root = inflater.inflate(R.layout.fragment_registration_success, container, false);
        }

        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();

        Analytics.INSTANCE.trackScreen(this.getAnalytics().getActivity(), this.getAnalytics().getActivity(), "SIGN_UP_SUCCESS");
    }

    /**
     * Throws if the fragment is detached on first read. Otherwise it passes the activity as both
     * store owner and state owner.
     */
    private final class ActivityProvider extends Lambda implements Function0 {

        public final Fragment owner;

        public ActivityProvider(Fragment owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            FragmentActivity activity = this.owner.getActivity();
            if (activity == null) {
                throw new IllegalStateException("Parent activity should not be null".toString());
            } else {
                return ViewModelOwner.Companion.from(activity, activity);
            }
        }
    }

    {
        // Runs before the constructor body, so the lazy exists before any lifecycle call.
        Function0 ownerProducer = new ActivityProvider(RegistrationSuccessFragment.this);
        this.viewModel = SharedViewModelExtKt.sharedViewModel(RegistrationSuccessFragment.this, null, null, ownerProducer, Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), null);
    }
}
