/*
 * Sends the given notification token, which may be null, to the API for the current Firebase user.
 * The call is authorized with a freshly refreshed ID token.
 */
package app.usecase

import hu.mibebex.spektrumkviz.services.network.request.UpdateRegisterTokenRequest
import app.util.await
import app.util.toBearerToken

suspend fun RegistrationUseCase.sendNotificationToken(token: String?) {
  val firebaseToken = getFirebaseAuth().currentUser?.getIdToken(true)?.await()?.token
  val authorization = firebaseToken.toBearerToken()
  api.updateRegisterToken(
    updateRegisterTokenRequest = UpdateRegisterTokenRequest(token = token),
    authorization = authorization
  )
}
