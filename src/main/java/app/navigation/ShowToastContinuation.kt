package app.navigation

import android.widget.Toast
import androidx.annotation.StringRes
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine block that shows a toast in the navigation's activity: the string, formatted with
 * the argument when there is one, for the given Toast duration. Launch it on Dispatchers.Main.
 * Java callers pass a trailing continuation (null), as for a compiled suspend lambda; it is not
 * used.
 */
class ShowToastContinuation(
    private val navigationService: NavigationService,
    @StringRes private val message: Int,
    private val argument: String?,
    private val duration: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = navigationService.requireActivity()
        val text = if (argument != null) context.getString(message, argument) else context.getString(message)
        Toast.makeText(context, text, duration).show()
    }
}
