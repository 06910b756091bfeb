package app.usecase

import app.logging.AppLogger
import kotlinx.coroutines.launch

suspend fun RegistrationUseCase.signUp() {
  val token = getNotificationDeviceToken()
  AppLogger.d("Device token: $token")
  // A null token skips sending. The send is launched without awaiting, so signUp returns first.
  if (token != null) {
    launch {
      sendNotificationToken(token)
    }
  }
}
