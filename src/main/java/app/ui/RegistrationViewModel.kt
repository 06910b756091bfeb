/*
 * Backs the registration screen with validated states for the name, email, password and
 * repeated-password fields, plus observable flags for the button and the progress indicator. The
 * registration use case is resolved lazily from Koin, with this model's errorHandler passed as a
 * definition parameter. onRegisterClick hides the keyboard, validates the fields and checks that
 * the two passwords match. It then updates the profile and continues registration for a signed-in
 * user, or otherwise launches a sign-up. onCleared cancels the use case's job.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

import androidx.databinding.ObservableBoolean

import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.util.`Validator$StateConfig` as StateConfig

import app.profile.DialogClickListener
import app.profile.ProfileCounter
import app.usecase.ContinueRegistrationCoroutine
import app.usecase.RegistrationUseCase
import app.usecase.SignUpCoroutine
import app.usecase.UpdateProfileCoroutine
import app.util.clearFocusAndHideKeyboard
import app.util.createFieldValidator
import app.util.showAlertDialog
import app.util.validateFields

import kotlinx.coroutines.launch
import app.state.ButtonState
import kotlin.reflect.KProperty
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class RegistrationViewModel : BaseViewModel() {

    /**
     * This supplies the Koin definition parameters at resolution time, so the use case receives
     * this model's errorHandler.
     */
    class RootProvider(private val outerInstance: RegistrationViewModel) : () -> DefinitionParameters {
        override fun invoke(): DefinitionParameters {
            return parametersOf(outerInstance.errorHandler)
        }
    }

    /**
     * This shows the verification-email-sent dialog, using the context held by the navigation
     * service.
     */
    class EmailSentAction(private val viewModel: RegistrationViewModel) : () -> Unit {
        override fun invoke() {
            showAlertDialog(viewModel.navigationService.getContext(), R.string.verification_email_sent_success)
        }
    }

    class InteractorLazy(private val owner: KoinComponent,
                         private val rootProvider: RootProvider) : () -> Any? {

        /**
         * The RegistrationUseCase is fetched from this component's Koin container with no
         * qualifier, and its parameters come from rootProvider.
         */
        override fun invoke(): Any? = owner.getKoin().get(RegistrationUseCase::class, null, rootProvider)

    }

    // Delegated Properties:

    val interactorLazy = lazy(InteractorLazy(this, RootProvider(this)))

    // UI Components:

    @JvmField val nameState = createFieldValidator(StateConfig.NAME)

    /**
     * Registration goes ahead only when this flag and emailChanged are both true. Otherwise
     * onRegisterClick shows the conditions alert instead.
     */
    @JvmField val nameChanged = ObservableBoolean(false)

    @JvmField val emailState = createFieldValidator(StateConfig.EMAIL)

    @JvmField val emailChanged = ObservableBoolean(false)

    @JvmField val passwordState = createFieldValidator(StateConfig.PASSWORD)

    /**
     * This state is read through a delegate, and its property reference sits at index 3 of
     * propertyRefs.
     */
    val passwordAgainState by createFieldValidator(
        StateConfig.PASSWORD,
        R.string.password_again,
        EditorActionListener(this, 1),
        4)

    @JvmField val registerEnabled = ObservableBoolean(true)

    @JvmField val progressHidden = ObservableBoolean(true)


    // Listeners:

    @JvmField val emailWatcher = ProfileCounter(3)
    @JvmField val resendEmailAction = DialogClickListener(8, this)
    @JvmField val restartRegistrationAction = ClickListener(this, 4)

    /**
     * The first read triggers the Koin lookup, and later reads reuse the same instance.
     */
    val interactor
        get() = interactorLazy.value as RegistrationUseCase

    fun onRegisterClick(view: View) {
        clearFocusAndHideKeyboard(view.rootView as ViewGroup)

        // If any field fails validation, the click does nothing more.
        if (validateFields(view.rootView as ViewGroup, R.id.registration_root)) {
            val otherPassword = passwordAgainState.text.get()

            // The texts are compared with !=, so two empty (null) passwords count as a match.
            if (otherPassword != passwordState.text.get()) {
                passwordAgainState.error.set(R.string.password_must_match)
                passwordAgainState.showError.set(false)

                return
            }

            // The button and progress flags are set to opposite values in the two branches below.
            if (nameChanged.get() && emailChanged.get()) {
                registerEnabled.set(true)
                progressHidden.set(true)
                val useCase = interactor
                val email = emailState.text.get()
                val password = passwordState.text.get()
                val name = nameState.text.get()
                // A signed-in user only gets the profile name updated, otherwise a new account is created.
                if (useCase.firebaseAuth.currentUser != null) {
                    // The current user is read again after the outer check, and the profile update
                    // runs only when both the name and the user are non-null.
                    if (name != null) {
                        val user = useCase.firebaseAuth.currentUser
                        if (user != null) {
                            useCase.launch(useCase.scope.coroutineContext + useCase.exceptionHandler,
                                block = UpdateProfileCoroutine(useCase, name, user, null))
                        }
                    }
                    // This launch runs even when no profile update was launched, and it does not
                    // add the use case's exception handler to its context.
                    useCase.launch(block = ContinueRegistrationCoroutine(useCase, null))
                } else if (password != null && email != null && name != null) {
                    useCase.launch(useCase.scope.coroutineContext + useCase.exceptionHandler,
                        block = SignUpCoroutine(useCase, email, password, name, null))
                }
            } else {
                registerEnabled.set(false)
                progressHidden.set(false)

                showAlertDialog(
                    navigationService.getContext(),
                    R.string.register_conditions_checkbox_error,
                    positiveButtonText = R.string.dialog_ok)
            }
        }
    }

    override fun onCleared() {
        // Reading interactor here resolves the use case if it was never used, so clearing the
        // model can create it just to cancel its job.
        interactor.cancelJob()
    }

    // The fourth field state (password again), under the name TermsCheckBindingImpl calls.
    fun getFourthState(): ButtonState = passwordAgainState

    companion object {
        /**
         * The field states' properties by index (0 name, 1 email, 2 password, 3 password again),
         * which the bindings and RegistrationFragment pass to a state's getValue.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val propertyRefs: Array<KProperty<Any>> = arrayOf<KProperty<*>>(
            RegistrationViewModel::nameState,
            RegistrationViewModel::emailState,
            RegistrationViewModel::passwordState,
            RegistrationViewModel::passwordAgainState
        ) as Array<KProperty<Any>>

        /**
         * This is the same array instance as propertyRefs, exposed under a second name.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = propertyRefs
    }

}
