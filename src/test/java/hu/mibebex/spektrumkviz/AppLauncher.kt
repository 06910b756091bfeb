package hu.mibebex.spektrumkviz

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of `mvn test`): starts the stand-in backend and the app as a phone would,
 * lets the splash video end, then prints what the first screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val app = AppRun().launch()
        try {
            app.until { app.screen()?.isResumed == true }
            app.idle(500)
            println("Screen: " + (app.screen()?.javaClass?.simpleName ?: "(none)"))
            app.texts().forEach { println("  " + it) }
            val root = app.activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target").mkdirs()
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture of the screen: target/screen.png")
        } finally {
            app.stop()
        }
    }
}
