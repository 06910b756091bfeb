package app.usecase

import android.widget.Toast
import app.analytics.Analytics
import hu.mibebex.spektrumkviz.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun MyDataUseCase.deleteProfile() {
  // If this throws, the prefs below are not deleted.
  updateRegisterToken()
  getPrefs().deleteProfile()
  // Toast needs the main thread, so the toast and events run on Main.
  withContext(Dispatchers.Main) {
    Toast.makeText(getAuthRepository().context, R.string.success_delete_profile_message, Toast.LENGTH_SHORT)
      .show()
    val analytics = Analytics
    analytics.logEvent(getAuthRepository().context, "LOGOUT", null)
    analytics.logEvent(getAuthRepository().context, "DELETE_REGISTRATION", null)
  }
}

/**
 * deleteProfile as the coroutine block the my-data screen launches. The trailing continuation,
 * as for a compiled suspend lambda, is not used.
 */
class DeleteProfileCoroutine(
  private val useCase: MyDataUseCase,
  @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    useCase.deleteProfile()
  }
}
