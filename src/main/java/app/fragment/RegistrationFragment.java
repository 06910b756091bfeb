/*
 * Shows the registration form, with a RegistrationViewModel scoped to this fragment. After the
 * view is created, it checks Firebase for a signed-in user. If there is one, the name and email
 * fields are prefilled from that account, the email field is locked, and both password fields are
 * hidden; the screen is then logged as the social sign-up form. Otherwise the empty email form is
 * logged.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import kotlin.LazyThreadSafetyMode;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import app.analytics.Analytics;
import app.binding.NotificationSettingsBinding;
import app.state.ButtonState;
import app.ui.RegistrationViewModel;
import app.usecase.BaseUseCase;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import com.google.firebase.auth.FirebaseUser;
import kotlin.jvm.internal.Reflection;

import hu.mibebex.spektrumkviz.R;

/**
 * A subclass for representing the details of the new user to be registered
 */
public final class RegistrationFragment extends BaseFragment {

    /**
     * Fragment-scoped with no factory parameters. It is created by the initializer block at the
     * end of the class.
     */
    public final Lazy viewModel;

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
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        RegistrationViewModel registrationViewModel = (RegistrationViewModel) viewModel.getValue();
        FirebaseUser firebaseUser = registrationViewModel.getInteractor().getFirebaseAuth().getCurrentUser();

        // The current user is read once here to choose the form, and read again for each field
        // below.
        if (firebaseUser != null) {
            // Prefills the form from the signed-in social account
            BaseUseCase interactor = registrationViewModel.getInteractor();
            // Indexes 0, 1 and 2 of the delegated properties pair with the name, email and
            // password states in the getValue calls below.
            KProperty<Object>[] properties = RegistrationViewModel.delegatedProperties;
            ButtonState nameState = registrationViewModel.nameState;
            nameState.getValue(registrationViewModel, properties[0]);
            MutableLiveData<String> nameLiveData = nameState.text;
            ButtonState emailState = registrationViewModel.emailState;
            emailState.getValue(registrationViewModel, properties[1]);
            MutableLiveData<String> emailLiveData = emailState.text;
            FirebaseUser nameUser = interactor.getFirebaseAuth().getCurrentUser();
            // A null display name, or a user gone by the time of this read, leaves the name live
            // data null.
            nameLiveData.setValue(nameUser != null ? nameUser.getDisplayName() : null);
            FirebaseUser emailUser = interactor.getFirebaseAuth().getCurrentUser();
            emailLiveData.setValue(emailUser != null ? emailUser.getEmail() : null);

            emailState.getValue(registrationViewModel, properties[1]);
            // Disabled so that the email stays the account's own address.
            emailState.enabled.set(false);


            ButtonState passwordState = registrationViewModel.passwordState;
            passwordState.getValue(registrationViewModel, properties[2]);
            // Hidden together with the password-again field below, so neither password input shows
            // for this account.
            passwordState.visible.set(false);

            registrationViewModel.getPasswordAgainState().visible.set(false);


            // Logged here rather than in onStart, so it runs once per view creation and records
            // which form was built.
            Analytics.INSTANCE.trackScreen(registrationViewModel.getNavigationService().requireActivity(), registrationViewModel.getNavigationService().requireActivity(), "SIGN_UP_SOCIAL_FORM");

        } else {

            Analytics.INSTANCE.trackScreen(registrationViewModel.getNavigationService().requireActivity(), registrationViewModel.getNavigationService().requireActivity(), "SIGN_UP_EMAIL_FORM");
        }
    }

    {
        // No factory parameters. Runs before the constructor body.
        this.viewModel = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);
    }
}
