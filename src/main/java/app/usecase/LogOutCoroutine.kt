package app.usecase

import app.analytics.Analytics
import android.widget.Toast
import hu.mibebex.spektrumkviz.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogOutCoroutine(private val useCase: MyDataUseCase) {
    suspend operator fun invoke() {
        with(useCase) {
            updateRegisterToken()
            userService.logOut()
            // Toast must be created and shown on the main thread, and invoke may run on a
            // background dispatcher.
            withContext(Dispatchers.Main) {
                Toast.makeText(contextProvider.getContext(), R.string.success_logout_message, Toast.LENGTH_SHORT).show()
                Analytics.logEvent(contextProvider.getContext(), "LOGOUT", null)
            }
        }
    }
}
