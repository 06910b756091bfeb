/*
 * Registers the current Firebase user with a CMS backend, then routes the auth flow to an
 * email-sent or a success screen depending on email verification. registerToCmsWithCheck validates
 * the user, skips the backend call when preferences already mark the user as registered, logs a
 * sign_up event for Facebook or Google, and otherwise calls registerToCms. That call turns the
 * AuthStateListener off while it runs; exceptionHandler passes errors to the injected handler and
 * then turns the listener back on.
 */
package app.usecase

import androidx.core.os.bundleOf
import app.analytics.Analytics
import app.fragment.RegistrationEmailSentFragment
import app.fragment.RegistrationSuccessFragment
import app.api.ApiService
import app.util.AuthStateListener
import app.util.await
import app.util.toBearerToken
import com.google.firebase.auth.FirebaseUser
import hu.mibebex.spektrumkviz.services.network.request.RegistrationRequest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class RegistrationUseCase(exHandler: CoroutineExceptionHandler): BaseUseCase(exHandler) {

    /**
     * Resolved from Koin on first use, not when the use case is built.
     */
    internal val api by lazy {
        getKoin().get<ApiService>()
    }

    internal val cmsClient by lazy {
        getKoin().get<AuthStateListener>()
    }

    private val googleDomain = "google.com"
    private val facebookDomain = "facebook.com"

    /**
     * Refreshes the stored profile and reloads the Firebase user so that isEmailVerified is
     * current. An unverified user gets a verification email, and its success callback opens the
     * email-sent screen; a verified user goes straight to the success screen. With no current
     * user, nothing is shown.
     */
    private suspend fun afterRegisterCms() {
        getPrefs().updateUserProfile()
        getFirebaseAuth().currentUser?.let { user ->
            user.reload().await()
            if(!user.isEmailVerified) {
                // join() keeps this function suspended until the email coroutine ends, so
                // registerToCms re-enables the listener only afterwards.
                launch(
                    block = SendEmailVerification(this) {
                        /** onSuccess */
                        getAuthRepository().navigateTo(
                            RegistrationEmailSentFragment::class.java.newInstance().apply { arguments = bundleOf() }, true
                        )
                    }
                ).join()
            }
            else {
                getAuthRepository().navigateTo(
                    RegistrationSuccessFragment::class.java.newInstance().apply { arguments = bundleOf() }, true
                )
            }
        }
    }

    suspend fun registerToCms(user: FirebaseUser) {
        //Listener kikapcsolása
        cmsClient.setEnabled(false)

        val bearerToken = toBearerToken(
            user.getIdToken(false).await().token
        )

        api.registerCms(
            "v1",
            request =  RegistrationRequest(
                user.email.orEmpty(),
                user.displayName.orEmpty()
            ),
            token = bearerToken
        )

        getFirebaseAuth().currentUser?.reload()?.await()
        afterRegisterCms()

        // An exception above skips this line, which leaves exceptionHandler as the other place
        // that turns the listener back on.
        cmsClient.setEnabled(true)
    }


    suspend fun registerToCmsWithCheck() {
        val user = getFirebaseAuth().currentUser
        when {
            user == null -> {
                throw Throwable("Nincs Firebase user")
            }
            else -> {
                when {
                    // A null name or email would be sent as an empty string through orEmpty, so
                    // both are required here.
                    user.displayName == null || user.email == null -> {
                        throw Throwable("Nincs user adat")
                    }
                    else -> {
                        if(getPrefs().userIsRegisteredInCMS()) {
                            afterRegisterCms()
                        }
                        else {
                            // ha facebookon regisztrált
                            if(user.providerId == facebookDomain) {
                                // Only a providerId of facebook.com or google.com logs sign_up;
                                // any other provider registers without an event.
                                Analytics.logEvent(getAuthRepository().requireActivity(), "sign_up", "FACEBOOK")
                            }
                            // ha googlen regisztrált
                            else {
                                if(user.providerId == googleDomain) {
                                    Analytics.logEvent(getAuthRepository().requireActivity(), "sign_up", "GOOGLE")
                                }
                            }
                            registerToCms(user)
                        }
                    }
                }
            }
        }
    }

    fun getCmsClient(): AuthStateListener {
        return cmsClient
    }

    internal val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            exHandler.handleException(context, throwable)
            cmsClient.setEnabled(true)
        }
    }

}
