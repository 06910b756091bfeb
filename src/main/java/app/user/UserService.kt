package app.user

import androidx.databinding.ObservableBoolean
import app.api.ApiService
import app.navigation.NavigationService
import app.util.AppPreferences
import app.util.await
import app.util.toBearerToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase
import hu.mibebex.spektrumkviz.services.errorHandlerService.ErrorHandlerService
import hu.mibebex.spektrumkviz.services.network.request.AddFriendRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * The signed-in user's account and session: registration check and profile against the backend,
 * invitations (kept in the preferences until the user can use them), profile deletion and sign-out
 * (Firebase, Facebook, Google) with the local database wiped. Bound in Koin by AuthModuleDefinitions.
 */
class UserService : KoinComponent {

    val firebaseAuth: FirebaseAuth by inject()

    // The NavigationService, lazily; its activity is the context for Google sign-out and e-mail links.
    val viewModel: Lazy<NavigationService> = inject()

    private val api: ApiService by inject()
    private val database: SpektrumDatabase by inject()

    /**
     * False when there is no Firebase user, or the backend answers getUser with 702 (no profile yet);
     * other failures are thrown.
     */
    suspend fun userIsRegisteredInCMS(): Boolean {
        if (firebaseAuth.currentUser == null) return false
        return try {
            api.getUser("v1", bearerToken())
            true
        } catch (e: Exception) {
            if (ErrorHandlerService.ErrorCodeMatcher.isUserNotExist(e)) false else throw e
        }
    }

    // Stores the backend's profile of the user in the local database.
    suspend fun updateUserProfile() {
        val user = api.getUser("v1", bearerToken()).user
        database.getDao().saveUser(user)
    }

    /**
     * Befriends the player with this code. Without a signed-in user, or before the user is registered
     * in the backend (702), the code is kept and checkPendingAddFriend applies it later.
     */
    suspend fun addFriend(playerCode: String) {
        if (firebaseAuth.currentUser == null) {
            savePendingFriendCode(playerCode)
            return
        }
        try {
            api.addFriend("v1", AddFriendRequest(playerCode), bearerToken())
        } catch (e: Exception) {
            if (!ErrorHandlerService.ErrorCodeMatcher.isUserNotExist(e)) throw e
            savePendingFriendCode(playerCode)
        }
    }

    // Applies a kept invitation once a user is signed in; the code is removed before it is sent.
    suspend fun checkPendingAddFriend() {
        val playerCode = AppPreferences.preferences.getString(PENDING_FRIEND_CODE, null)
        if (playerCode.isNullOrEmpty() || firebaseAuth.currentUser == null) return
        AppPreferences.getEditor().remove(PENDING_FRIEND_CODE).apply()
        addFriend(playerCode)
    }

    /**
     * Deletes the profile in the backend, signs out, then deletes the Firebase account (best effort, not awaited: the
     * sign-out leaves the screen, which ends this coroutine at its next suspension).
     */
    suspend fun deleteProfile() {
        api.deleteProfile("v1", bearerToken())
        val user = firebaseAuth.currentUser
        logOut()
        user?.delete()
    }

    // Signs out of Facebook and Google (best effort), then clear().
    suspend fun logOut() {
        try {
            LoginManager.getInstance().logOut()
        } catch (e: Exception) {
            Timber.w(e, "Facebook sign-out failed")
        }
        try {
            val options = viewModel.value.googleSignInOptions.value as GoogleSignInOptions
            GoogleSignIn.getClient(viewModel.value.requireActivity(), options).signOut().await()
        } catch (e: Exception) {
            Timber.w(e, "Google sign-out failed")
        }
        clear()
    }

    // Deletes the stored levels and signs out of Firebase; the auth state listener then routes to the start.
    suspend fun clear() {
        database.getDao().deleteLevels()
        firebaseAuth.signOut()
    }

    private suspend fun bearerToken(): String {
        val token = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token
        return token.orEmpty().toBearerToken()
    }

    private fun savePendingFriendCode(playerCode: String) {
        AppPreferences.getEditor().putString(PENDING_FRIEND_CODE, playerCode).apply()
    }

    companion object {
        private const val PENDING_FRIEND_CODE = "pending-friend-code"

        /**
         * True when the current user signs in through Google or Facebook rather than with a password
         * (the profile screen then has no password fields); false without a user.
         */
        @JvmStatic
        fun getLoginProviders(firebaseAuth: FirebaseAuth): ObservableBoolean {
            val providers = firebaseAuth.currentUser?.providerData.orEmpty().map { it.providerId }
            return ObservableBoolean(providers.any { it == "google.com" || it == "facebook.com" })
        }
    }
}
