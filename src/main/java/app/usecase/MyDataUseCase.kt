/*
 * Handles account changes for the signed-in Firebase user, both on the server and in the local
 * Room database. API calls use a freshly refreshed Firebase ID token as the bearer authorization,
 * with the header value "v1". changePassword sets the shared progress state to false while it
 * works and back to true when it finishes. errorHandler also sets the state to true. updateProfile
 * calls the server first and only then opens a local transaction.
 */
package app.usecase

import androidx.room.withTransaction
import com.google.firebase.auth.EmailAuthProvider
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase
import hu.mibebex.spektrumkviz.services.network.request.UpdateProfileRequest
import hu.mibebex.spektrumkviz.services.network.request.UpdateRegisterTokenRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import app.api.ApiService
import app.util.await
import app.util.getNotificationDeviceToken
import app.util.toBearerToken

class MyDataUseCase(exHandler: CoroutineExceptionHandler) : BaseUseCase(exHandler) {

  private val networkApi: ApiService by inject()

  internal val database: SpektrumDatabase by inject()

  private val progressState: ProgressState by inject(NamedScope.progress().qualifier) {
    parametersOf(exHandler)
  }

  // Passes errors on to the shared handler and ends the progress state
  val errorHandler = CoroutineExceptionHandler { context, exception ->
    exHandler.handleException(context, exception)
    // Without this, a failure after changePassword set the state to false would leave it at false.
    progressState.value = true
  }

  suspend fun updateRegisterToken() {
    // getIdToken(true) forces a token refresh. With no signed-in user, the chain yields a null
    // token.
    val token = getFirebaseAuth().currentUser?.getIdToken(true)?.await()?.token
    val authorization = token.toBearerToken()
    networkApi.updateRegisterToken(
      header = "v1",
      updateRegisterTokenRequest = UpdateRegisterTokenRequest(getNotificationDeviceToken()),
      authorization = authorization
    )
  }

  suspend fun changePassword(newPassword: String, oldPassword: String) {
    // With no user or no e-mail, the method returns without touching the progress state.
    val user = getFirebaseAuth().currentUser ?: return
    val email = user.email ?: return
    progressState.value = false
    val emailCredential = EmailAuthProvider.getCredential(email, oldPassword)
    user.reauthenticate(emailCredential).await()
    user.updatePassword(newPassword).await()
    progressState.value = true
  }

  suspend fun updateProfile(displayName: String, gdpr: Boolean) {
    val token = getFirebaseAuth().currentUser?.getIdToken(true)?.await()?.token
    val authorization = token.toBearerToken()

    val localUser = database.dao.getUser()
    // The stored photo URL is sent back unchanged, so only the name and GDPR flag differ.
    val request = UpdateProfileRequest(displayName, localUser.photoURL, gdpr)
    networkApi.updateProfile(
      header = "v1",
      profile = request,
      authorization = authorization
    )
    database.withTransaction {
      UpdateUserDataCoroutine(localUser, displayName, gdpr, this@MyDataUseCase)
    }
  }
}
