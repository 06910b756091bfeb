/*
 * Runs the email login, the forgot-password form and the onboarding slides. Field validators gate
 * submit and onForgotPasswordClick, which pass a login or forgot-email coroutine to the shared
 * login use case. The step, title and animation observables come from that use case. Changing step
 * here and then calling updateTitle and updateAnimation refreshes the shown slide. Animator
 * callbacks and handleOnBoardingClicks move the step through timed coroutines and toggle the ui
 * flags that the bindings observe.
 */
package app.ui

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.core.os.bundleOf
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.viewModelScope
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.util.`Validator$StateConfig` as StateConfig
import app.state.EditTextState
import app.state.ButtonState
import app.analytics.Analytics
import app.fragment.LandingFragment
import app.ui.dialog.ClickHandler
import app.profile.DialogClickListener
import app.listener.FocusListener
import app.logging.AppLogger
import app.navigation.ShowToastContinuation
import app.usecase.EmailLoginCoroutine
import app.usecase.LoginUseCase as LoginModel
import app.usecase.SendForgotEmail
import app.util.clearFocusAndHideKeyboard
import app.util.createFieldValidator
import app.util.validateFields
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class LoginViewModel() : BaseViewModel() {

    //region usecase
    val authModel: LoginModel by inject { parametersOf(errorHandler) }
//endregion

//region viewmodel fields
    val emailState: ButtonState by createFieldValidator(
        StateConfig.EMAIL)

    /**
     * Uses a different validator config from the email fields and attaches an editor action
     * listener bound to this view model.
     */
    val passwordState: ButtonState by createFieldValidator(
        StateConfig.PASSWORD_ONLY_REQUIRED,listener = LoginEditorActionListener(this, 0), imeOptions = 4)

    /**
     * Shares the email config with emailState but is a separate state, so the forgot-password
     * field validates on its own.
     */
    val forgotEmailState : EditTextState by createFieldValidator(
        StateConfig.EMAIL,listener = ViewEditorActionListener(this), imeOptions = 4
    )

//Observables shared with the login model
val titleText = authModel.titleText
    val animation = authModel.animation
    /**
     * The handlers below keep step between 1 and 6, and 6 is the last onboarding slide.
     */
    val step = authModel.step
//endregion

//region ui flags
    val loading = ObservableBoolean(false)
    /**
     * Starts true; the step-change code sets it false briefly and then back to true, which slides
     * the header out and in.
     */
    val finishedAnimation = ObservableBoolean(true)
    val targetAnimation = ObservableBoolean(false)
    val isAnimationRunning = ObservableBoolean(false)
    val canContinue =  ObservableBoolean(true)
//endregion

//region click handlers
    val clickHandler = ClickHandler(3, this)
//endregion

//region click listeners
@JvmField val focusListener = FocusListener()
    val onClickDialog = DialogClickListener(5, this)
    val animationBaseClickListener = ClickListener(this, 1)


    /**
     * Hides the keyboard before validating, so the first invalid field is shown without the
     * keyboard covering it.
     */
    fun submit(view: View){
        val email =  emailState.text.get()
        AppLogger.info("$email")
        val root = view.rootView as ViewGroup
        clearFocusAndHideKeyboard(root)
        val rootLayout = view.rootView as ViewGroup

        // Stops when the layout check under login_root fails, before the field states are read.
        if(!validateFields(rootLayout,R.id.login_root)){
            return
        }


        // If either state is still invalid, a toast is shown on the main thread instead of calling
        // the use case. Null texts are passed on as empty strings.
        if(!emailState.isValid.get() || !passwordState.isValid.get()){
            GlobalScope.launch(Dispatchers.Main, block = ShowToastContinuation(navigationService, R.string.field_must_be_valid, null, 1))
            return
        }else{
            authModel.execute(EmailLoginCoroutine(this.authModel,emailState.text.get() ?: "",passwordState.text.get() ?: ""))
        }
    }

    /**
     * Unlike submit, an invalid forgot email shows no toast and does nothing.
     */
    fun onForgotPasswordClick(view: View){
        val root = view.rootView as ViewGroup
        if(!validateFields(root,R.id.forgot_password_root)){
            return
        }
        if(forgotEmailState.isValid.get()){
            authModel.execute(SendForgotEmail(this.authModel,forgotEmailState.text.get() ?: ""))
        }

    }

    /**
     * Cancelling the use case job ends any login or email request still running. A failure here is
     * logged and not rethrown.
     */
    override fun dispose(){

        try{
            authModel.cancelJob()
        }catch (error :Exception){
            AppLogger.error(error)
        }
    }

    /**
     * onAnimationCancel records the step, and a later end that arrives while step still equals
     * that value is ignored, so a cancelled animation does not also advance the slide.
     */
    val onAnimationEnd = object : Animator.AnimatorListener {
        var oldState : Int? = null

        override fun onAnimationRepeat(animation: Animator) { }

        override fun onAnimationEnd(animation: Animator) {
            if(oldState != null && step.get() == oldState )return
            finishedAnimation.set(false)
            // At the last step, after 750 ms the finish event is logged and the view navigates to
            // LandingFragment with empty arguments.
            if(step.get() == 6)
            {
                    viewModelScope.launch {
                        delay(750)
                        Analytics.logEvent(navigationService.requireActivity(),"ONBOARDING_FINISHED",null)
                        navigationService.navigateTo(LandingFragment().apply { arguments = bundleOf() },true)
                    }

            }
            AppLogger.info("Animation end called...")
            // After 800 ms the header comes back, and the step moves forward unless it is already
            // 6. For example, an end at step 3 gives step 4. Title and animation are then
            // refreshed, and targetAnimation is reset so the listener stays attached.
            viewModelScope.launch {
                animation.isRunning
                delay(800)
                finishedAnimation.set(true)
                if(step.get() != 6)step.set(step.get() + 1)
                authModel.updateTitle()
                authModel.updateAnimation()
                targetAnimation.set(false)
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            AppLogger.info("Animation cancel called...")
            oldState = step.get()
        }

        override fun onAnimationStart(animation: Animator) { }

    }

    /**
     * Clears fillAfter 1500 ms after the slide ends, so the end transform is not held on later
     * runs of the same animation.
     */
    val onSlideAnimation = object  : Animation.AnimationListener{
        override fun onAnimationEnd(animation: Animation?) {
            AppLogger.info("Animation has been done...")
            viewModelScope.launch {
                delay(1500)
                animation?.fillAfter = false
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {}

        override fun onAnimationStart(animation: Animation?) {}

    }

    /**
     * Timeline from a click: loading turns on at once, the header hides at 500 ms and returns at
     * 1500 ms as the step moves, loading turns off at 2000 ms, and at 4500 ms isAnimationRunning
     * is cleared and canContinue is set.
     */
    fun handleOnBoardingClicks(where:String){
        isAnimationRunning.set(true)
        viewModelScope.launch {
            loading.set(true)
            delay(500)
            finishedAnimation.set(false)
            delay(1000)
            finishedAnimation.set(true)
            // Any string other than "prev" counts as forward. For example, "prev" at step 1 stays
            // at 1, "next" at step 6 stays at 6, and "next" at 3 gives 4.
            if(where == "prev")
            {
                if(step.get() != 1)
                {
                    step.set(step.get() - 1)
                }
            }else{
                if(step.get() != 6)
                {
                    step.set(step.get() + 1)
                }
            }
            authModel.updateTitle()
            authModel.updateAnimation()
            delay(500)
            loading.set(false)
            delay(2500)
            isAnimationRunning.set(false)
            canContinue.set(true)
        }

    }

    //region names the bindings and fragments read: the same objects as above
    // OnboardingPresenterBinding: next (kind 5), prev (kind 1) and skip (kind 3) buttons, the
    // lottie and slide callbacks, the step and its title/animation, and the five ui flags.
    @JvmField val clickListener = onClickDialog
    @JvmField val actionListener = animationBaseClickListener
    @JvmField val actionHandler = clickHandler
    @JvmField val animatorCallback: Animator.AnimatorListener = onAnimationEnd
    @JvmField val slideCallback: Animation.AnimationListener = onSlideAnimation
    @JvmField val stepIndex = step
    @JvmField val titleField = titleText
    @JvmField val messageField = animation
    // The header slides out while finishedAnimation is false and back in when it turns true.
    @JvmField val headerState = finishedAnimation
    // The buttons slide away while a step change is loading.
    @JvmField val introState = loading
    // False keeps onAnimationEnd attached to the lottie view; true cancels the running animation.
    @JvmField val leftButtonState = targetAnimation
    // A click in progress cancels the running animation, so it does not advance the step too.
    @JvmField val rightButtonState = isAnimationRunning
    /**
     * canContinue is only ever set to true in this class, both at creation and at the end of
     * handleOnBoardingClicks.
     */
    @JvmField val skipState = canContinue

    // The email login form's submit button (RegistrationFragmentBinding).
    fun onSubmitClick(view: View) = submit(view)

    // The field states under the names LandingFragment, ForgotPasswordFragment and
    // RegistrationBinding2 call.
    fun getEmailState2(): ButtonState = emailState
    fun getPasswordState2(): ButtonState = passwordState
    fun getForgotEmailState2(): ButtonState = forgotEmailState as ButtonState
    //endregion

}
