package hu.mibebex.spektrumkviz

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.api.ApiService
import app.util.AppPreferences
import backend.QuizBackend
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.actionCodeSettings
import hu.mibebex.spektrumkviz.services.network.request.RegistrationRequest
import hu.mibebex.spektrumkviz.view.MainActivity
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Runs the app as a phone would: the stand-in backend on loopback, then the Application (Koin) and MainActivity under
 * Robolectric, with the main looper and the clock let run until the screen settles.
 */
class AppRun {
    val backend: QuizBackend = QuizBackend.start()

    init {
        PlayServicesDevice.install()
    }
    lateinit var controller: ActivityController<MainActivity>

    val activity: MainActivity get() = controller.get()

    /**
     * A player who registered with e-mail earlier and confirmed it (the link from the stand-in's log), still signed in
     * unless told otherwise. Stand-in accounts outlive a test, so each test names its own e-mail.
     */
    fun player(email: String, password: String = "titok123", name: String = "Emese", signedIn: Boolean = true): AppRun {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, password)
        val user = auth.currentUser!!
        user.sendEmailVerification(actionCodeSettings { url = "https://quiz.example/?email=$email" })
        auth.applyActionCode(ShadowLog.getLogsForTag("FirebaseAuth").last().msg.substringAfter("oobCode="))
        val token = "Bearer " + user.getIdToken(false).result.token
        runBlocking { GlobalContext.get().get<ApiService>().registerCms("v1", RegistrationRequest(name, email), token) }
        if (!signedIn) auth.signOut()
        return this
    }

    fun launch(intent: Intent? = null): AppRun {
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        return this
    }

    /** Lets time pass on the main looper (ExoPlayer's, the network's and the coroutines' work comes back there). */
    fun idle(millis: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        Thread.sleep(5)
    }

    /** Idles until the condition holds, for at most the given time on the app's clock. */
    fun until(maxMillis: Long = 20_000, condition: () -> Boolean): Boolean {
        var waited = 0L
        while (!condition()) {
            if (waited >= maxMillis) return false
            idle()
            waited += 100
        }
        return true
    }

    /** The screen in the navigation container. */
    fun screen(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** Waits until the container shows a screen of this type. */
    fun <T : Fragment> waitFor(type: Class<T>, maxMillis: Long = 20_000): T {
        until(maxMillis) { type.isInstance(screen()) && screen()!!.isResumed }
        val screen = screen()
        if (!type.isInstance(screen)) throw AssertionError("expected ${type.simpleName}, screen is $screen")
        return type.cast(screen)!!
    }

    /** The texts of the visible text views under a view, in layout order. */
    fun texts(view: View = activity.window.decorView): List<String> {
        val texts = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return texts
    }

    fun stop() {
        if (this::controller.isInitialized) {
            controller.pause().stop().destroy()
            // A new install for the next test: the preferences singleton outlives the test's Application.
            AppPreferences.getEditor().clear().commit()
        }
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        FirebaseAuth.getInstance().signOut()
        backend.stop()
    }
}

/** The first visible view under this one that shows the text (or has it as its description), or fails. */
fun View.findViewWithText(text: String): View {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT or View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
    return found.firstOrNull { it.isShown && ((it as? TextView)?.text?.toString() == text || it.contentDescription == text) }
        ?: throw AssertionError("no view shows \"$text\"")
}

/** Calls the stand-in backend as the signed-in player, for what the player or others did before (outside the screens). */
fun <T> AppRun.api(call: suspend ApiService.(token: String) -> T): T {
    val token = "Bearer " + FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token
    return runBlocking { GlobalContext.get().get<ApiService>().call(token) }
}
