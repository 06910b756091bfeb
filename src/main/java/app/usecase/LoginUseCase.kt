/*
 * Holds the observable state for the login and onboarding screens and runs their background work
 * in this use case's coroutine scope. Callers change step, then call updateTitle and
 * updateAnimation, which read it to pick titleText and the animation file. The loading observer
 * runs whatever was stored in pendingAction once loading becomes true. errorHandler handles failed
 * login work by clearing the shared loading state and showing a network-error dialog whose retry
 * button runs loginSplashFlow again under the same handler.
 */
package app.usecase

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.logging.AppLogger
import app.logging.CrashReporter
import app.api.ApiService
import app.util.await
import app.util.showAlertDialog
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.services.network.request.UpdateRegisterTokenRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class LoginUseCase(private val loginExHandler: CoroutineExceptionHandler) : BaseUseCase(loginExHandler) {
    /**
     * Resolved from Koin on first use, not when the use case is built.
     */
    private val apiService by lazy { getKoin().get<ApiService>() }
    /**
     * Only steps 2 to 6 have their own title and animation; 1 and any other value fall to the
     * category-selection defaults.
     */
    val step = ObservableInt(1)
    val animation = ObservableField("01_fokategoria_anim.json")
    val titleText = ObservableInt(R.string.select_category_text)
    val loading = ObservableBoolean(false)

    init {
        loading.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The callback fires on every change, but only a change to true runs the pending
                // action; setting loading to false does nothing here.
                if (loading.get()) {
                    try {
                        if (pendingAction != ({})) {
                            authRepository.loadingState.set(true)
                        }
                        pendingAction.invoke()
                        // Cleared so the action runs once; if invoke throws, this line is skipped
                        // and the same action runs again the next time loading turns true.
                        pendingAction = {}
                    } catch (e: Exception) {
                        AppLogger.logError(e)
                        CrashReporter.getInstance().recordException(e)
                    }
                }
            }
        })
    }

    private inner class LoginExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Clears the shared loading flag first, so progress does not stay on screen behind the
            // dialog.
            authRepository.loadingState.set(false)
            // The dialog is shown on the main dispatcher because the handler can be called on
            // whatever thread the failing coroutine used.
            launch(Dispatchers.Main) {
                authRepository.activity.showAlertDialog(
                    R.string.general_error_network,
                    null,
                    R.string.try_again,
                    { _, _ ->
                        this@LoginUseCase.launch(scope.coroutineContext + errorHandler) {
                            // The retry runs under errorHandler again, so a repeated failure
                            // brings the same dialog back.
                            loginSplashFlow(this, true)
                        }
                    }
                )
            }
        }
    }

    /**
     * This is a separate handler from the loginExHandler passed to the constructor, and it is the
     * one the retry path uses.
     */
    val errorHandler: CoroutineExceptionHandler = LoginExceptionHandler()

    var pendingAction: () -> Unit = {}

    /**
     * For example, step 3 gives answer_the_question, while step 1 or 7 gives select_category_text.
     */
    fun updateTitle() {
        titleText.set(
            when (step.get()) {
                2 -> {
                    R.string.select_difficulty_level
                }

                3 -> {
                    R.string.answer_the_question
                }

                4 -> {
                    R.string.collect_credits_for_help
                }

                5 -> {
                    R.string.be_the_number_one
                }

                6 -> {
                    R.string.get_all_achievement
                }

                else -> {
                    R.string.select_category_text
                }
            }
        )
    }

    /**
     * A null token is only logged. Otherwise the current user's ID token is fetched without
     * forcing a refresh and sent as the bearer with the device token.
     */
    fun sendNotificationToken(deviceToken: String?) {
        AppLogger.log("Device token: $deviceToken")
        deviceToken?.let {
            launch {
                firebaseAuth.currentUser?.getIdToken(false)?.let { task -> await(task)?.token }
                    .toBearerToken().let { accessToken ->
                        apiService.updateRegisterToken("v1",
                            UpdateRegisterTokenRequest(it),
                            accessToken
                        )
                    }
            }
        }
    }

    /**
     * Steps map the same way as in updateTitle; step 1 or an out-of-range step shows the first
     * animation.
     */
    fun updateAnimation() {
        val data = when (step.get()) {
            2 -> {
                "02_alkategoria_anim.json"
            }

            3 -> {
                "03_kerdes_anim.json"
            }

            4 -> {
                "04_kreditek_anim.json"
            }

            5 -> {
                "05_ranglista_anim.json"
            }

            6 -> {
                "06_badge_anim.json"
            }

            else -> {
                "01_fokategoria_anim.json"
            }
        }
        animation.set(data)
    }
    /**
     * Runs a login screen's action (EmailLoginCoroutine, SendForgotEmail) as BaseUseCase.launch
     * does: in this use case's scope with the handler it was built with, progress shown until it
     * ends.
     */
    fun execute(action: suspend (CoroutineScope) -> Unit) {
        BaseUseCase.launch(this, null, action as Function2<*, *, *>, 3)
    }
}
