package app.usecase

import hu.mibebex.spektrumkviz.services.network.request.UpdateRegisterTokenRequest

suspend fun RegistrationUseCase.sendNotificationToken(token: String?) {
  val firebaseToken = getFirebaseAuth().currentUser?.getIdToken(true)?.await()?.token
  val authorization = firebaseToken.toBearerToken()
  // A null token is sent as it is, with no check here.
  api.value.updateRegisterToken(
    updateRegisterTokenRequest = UpdateRegisterTokenRequest(token = token),
    authorization = authorization
  )
}
