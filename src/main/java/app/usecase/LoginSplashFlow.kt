package app.usecase

import androidx.core.os.bundleOf
import app.fragment.DashboardFragment
import app.fragment.DuelFragment
import app.fragment.LandingFragment
import app.fragment.OnboardingFragment
import app.fragment.ProfileFragment
import app.fragment.RankingFragment
import app.fragment.RegistrationEmailSentFragment
import app.fragment.RegistrationFragment
import app.logging.AppLogger
import app.util.AppPreferences
import app.util.await
import hu.mibebex.spektrumkviz.view.fragment.Tags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.showAlertDialog
import hu.mibebex.spektrumkviz.R

// Stores the action as pending and runs it at once if the screen is active.
private fun LoginUseCase.schedulePending(action: () -> Unit) {
    // Kept for later if the screen is inactive; reset to a no-op after running so it never runs
    // twice.
    pendingAction = action
    // The screen is active once the splash video has ended (loading).
    if (loading.get()) {
        action()
        pendingAction = {}
    }
}

suspend fun LoginUseCase.loginSplashFlow(scope: CoroutineScope, keepSignedIn: Boolean) {
    // The splash progress is shown early only when the session is kept.
    if (keepSignedIn) authRepository.isSplashProgressVisible.set(true)

    try {
        val user = firebaseAuth.currentUser

        // With no signed-in user, onboarding is shown until its preference flag is set, then
        // landing.
        if (user == null) {
            schedulePending {
                AppLogger.log("User is not logged in. Navigate to Landing page.")
                val onboardingDone =
                    AppPreferences.preferences.getBoolean("onboarding", false)
                if (!onboardingDone) {
                    authRepository.navigateTo(OnboardingFragment().apply {
                        arguments = bundleOf()
                    }, false)
                } else {
                    authRepository.navigateTo(LandingFragment().apply {
                        arguments = bundleOf()
                    }, true)
                }
            }
        } else {
            // A signed-in account not yet registered in the CMS must finish registration first.
            if (!userService.userIsRegisteredInCMS()) {
                schedulePending {
                    authRepository.navigateTo(RegistrationFragment().apply {
                        arguments = bundleOf()
                    }, true)
                }
            } else {
                // Reloading refreshes isEmailVerified before it is read below.
                user.reload().await()
                schedulePending {
                    if (user.isEmailVerified) {
                        // True when any back stack entry is named after a Tags type.
                        val handledByDeepLink =
                            authRepository.fragmentManager.backStackEntryCount > 0 && authRepository.fragmentManager.let { fm ->
                                (0 until fm.backStackEntryCount).any { i ->
                                    Tags.values()
                                        .any { it.type == fm.getBackStackEntryAt(i).name }
                                }
                            }
                        val onMainFlow = authRepository.fragmentManager.fragments
                            .takeIf { it.isNotEmpty() }
                            ?.any {
                                it.isVisible && (it is DashboardFragment || it is ProfileFragment || it is RankingFragment || it is DuelFragment)
                            } ?: false
                        // The initial screen starts only if neither a main tab is visible nor a
                        // tagged entry exists.
                        if (!onMainFlow && !handledByDeepLink) {
                            authRepository.startInitialScreen()
                        }
                    } else {
                        authRepository.navigateTo(
                            RegistrationEmailSentFragment().apply {
                                arguments = bundleOf()
                            },
                            true
                        )
                    }
                }
            }
        }
    } catch (e: Exception) {
        schedulePending {
            authRepository.isSplashProgressVisible.set(false)
            launch(Dispatchers.Main) { showLoginErrorCoroutine(this@loginSplashFlow) }
        }
    }
}

/**
 * loginSplashFlow as the coroutine block AuthStateListener launches on the use case. Java
 * callers pass a trailing continuation (null), as for a compiled suspend lambda; it is not used.
 */
class LoginSplashFlow(
    private val keepSignedIn: Boolean,
    private val loginUseCase: LoginUseCase,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loginUseCase.loginSplashFlow(scope, keepSignedIn)
    }
}

/**
 * The login error of the splash flow: clears the loading state and shows the network error
 * dialog, whose "try again" reruns the flow keeping the session, as LoginUseCase's exception
 * handler does.
 */
internal fun showLoginErrorCoroutine(useCase: LoginUseCase) {
    useCase.authRepository.loadingState.set(false)
    useCase.authRepository.activity.showAlertDialog(
        R.string.general_error_network,
        null,
        R.string.try_again,
        { _, _ ->
            useCase.launch(useCase.scope.coroutineContext + useCase.errorHandler) {
                useCase.loginSplashFlow(this, true)
            }
        }
    )
}
