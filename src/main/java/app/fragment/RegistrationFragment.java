package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.NotificationSettingsBinding;
import app.state.ButtonState;
import app.ui.RegistrationViewModel;
import app.usecase.BaseUseCase;

import cd.e;
import ge.b_2;
import kc.i_2;
import r7.p_2;
import xc.u_2;

import hu.mibebex.spektrumkviz.R;

/**
 * A subclass for representing the details of the new user to be registered
 */
public final class RegistrationFragment extends BaseFragment {

    /**
     * Created with no owner producer, unlike RegistrationSuccessFragment, which passes one that
     * returns the host activity.
     */
    public final i_2 viewModel;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NotificationSettingsBinding binding = (NotificationSettingsBinding) DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_registration, container, false, null);
        View root;
        if (binding != null) {
            binding.setViewModel((RegistrationViewModel) this.viewModel.getValue());
            binding.setLifecycleOwner(this);
            root = binding.getRoot();
        } else {
            root = inflater.inflate(R.layout.fragment_registration, container, false);
        }

        return root;
    }

    @Override
    public final void N(View view) {
        RegistrationViewModel registrationViewModel = (RegistrationViewModel) viewModel.getValue();
        p_2 firebaseUser = registrationViewModel.getInteractor().getFirebaseAuth().f;

        // A signed-in user means the social sign-up path; otherwise only the email-form screen is
        // tracked.
        if (firebaseUser != null) {
            // Prefills the form from the signed-in social account
            BaseUseCase interactor = registrationViewModel.getInteractor();
            // Delegated properties 0, 1 and 2 belong to name, email and password. Each getter is
            // called before its state's fields are used.
            e<Object>[] properties = RegistrationViewModel.delegatedProperties;
            ButtonState nameState = registrationViewModel.nameState;
            nameState.getValue(registrationViewModel, properties[0]);
            f0_2<String> nameLiveData = nameState.liveData;
            ButtonState emailState = registrationViewModel.emailState;
            emailState.getValue(registrationViewModel, properties[1]);
            f0_2<String> emailLiveData = emailState.liveData;
            // The current user is read again for each field and null-checked each time, so a
            // missing user posts null instead of failing.
            p_2 nameUser = interactor.getFirebaseAuth().f;
            nameLiveData.k(nameUser != null ? nameUser.q() : null);
            p_2 emailUser = interactor.getFirebaseAuth().f;
            emailLiveData.k(emailUser != null ? emailUser.s() : null);

            emailState.getValue(registrationViewModel, properties[1]);
            // The prefilled email cannot be edited on this path.
            emailState.enabledState.g(false);

            ButtonState passwordState = registrationViewModel.passwordState;
            passwordState.getValue(registrationViewModel, properties[2]);
            // Both password fields are deactivated here; the email path leaves them as they are.
            passwordState.activeState.g(false);
            registrationViewModel.getPasswordAgainState().activeState.g(false);

            // The screen name depends on the path: the social form here, the email form below.
            Analytics.INSTANCE.trackScreen(registrationViewModel.getNavigationService().requireActivity(), registrationViewModel.getNavigationService().requireActivity(), "SIGN_UP_SOCIAL_FORM");

        } else {

            Analytics.INSTANCE.trackScreen(registrationViewModel.getNavigationService().requireActivity(), registrationViewModel.getNavigationService().requireActivity(), "SIGN_UP_EMAIL_FORM");
        }
    }

    {
        this.viewModel = v0_2.y(this, u_2.a(RegistrationViewModel.class), null, b_2.u);
    }
}
