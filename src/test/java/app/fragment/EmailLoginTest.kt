package app.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.api.ApiService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.actionCodeSettings
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.services.network.request.RegistrationRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class EmailLoginTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /** A player who registered and confirmed the e-mail earlier, then signed out. */
    private fun registeredPlayer(email: String, password: String) {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, password)
        val user = auth.currentUser!!
        user.sendEmailVerification(actionCodeSettings { url = "https://quiz.example/?email=$email" })
        val link = ShadowLog.getLogsForTag("FirebaseAuth").last().msg
        auth.applyActionCode(link.substringAfter("oobCode="))
        val token = "Bearer " + user.getIdToken(false).result.token
        runBlocking { GlobalContext.get().get<ApiService>().registerCms("v1", RegistrationRequest("Emese", email), token) }
        auth.signOut()
    }

    private fun type(root: View, id: Int, text: String) {
        fun edit(v: View): EditText? = v as? EditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(root.findViewById<View>(id)!!)!!.setText(text)
    }

    @Test
    fun aRegisteredPlayerLogsInWithEmailAndReachesTheDashboard() {
        registeredPlayer("emese@example.hu", "titok123")
        app.launch()
        app.waitFor(OnboardingFragment::class.java).requireView().findViewWithText("Kihagyás").performClick()
        app.waitFor(LandingFragment::class.java).requireView().findViewWithText("E-mail").performClick()
        val login = app.waitFor(EmailLoginFragment::class.java).requireView()
        type(login, R.id.email_input, "emese@example.hu")
        type(login, R.id.password_input, "titok123")
        app.idle()
        login.findViewWithText("Bejelentkezés").performClick()
        app.waitFor(DashboardFragment::class.java)
    }
}
