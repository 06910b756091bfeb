/*
 * Builds handlers whose messages are asynchronous where the platform allows, and creates one on
 * the main looper for a task at startup.
 */
package app.exception.handling

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHelper {
    /**
     * If building the handler or the task throws, runCatching leaves the task null.
     */
    private val scheduledTask: AbstractTask? = runCatching { ScheduledTask(createMainHandler(Looper.getMainLooper())) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        // From API 28, createAsync is called by reflection. Below that, the hidden async
        // constructor is tried, and only its absence falls back to a plain handler.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null as Any?, looper) as Handler
        } else {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                Handler(looper) // Fallback to a synchronous handler
            }
        }
    }
}
