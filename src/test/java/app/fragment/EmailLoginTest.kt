/*
 * Tests of the e-mail login screen, plus helpers that other tests in the package reuse. type fills
 * one input, and emailLoginForm walks from launch past onboarding and the landing screen to a
 * filled form. dialogMessage waits for a dialog and reads its message. The tests cover a
 * successful login, an empty password stopped on the form, and the two server-side errors, each
 * shown in a dialog.
 */
package app.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.findEditText
import hu.mibebex.spektrumkviz.findViewWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Focuses the EditText inside the include with this id and types into it, as a player does. */
internal fun View.type(id: Int, text: String) {
    // The !! throws if the include id is not under this view; the EditText is then searched inside
    // the include.
    findViewById<View>(id)!!.findEditText().apply { requestFocus() }.setText(text)
}

/** From the landing screen, past onboarding, to the e-mail login form filled in. */
internal fun AppRun.emailLoginForm(email: String, password: String = "", intent: android.content.Intent? = null): View {
    // When intent is given it goes to launch, so a link can arrive before the login starts.
    launch(intent)
    waitFor(OnboardingFragment::class.java).requireView().findViewWithText("Kihagyás").performClick()
    waitFor(LandingFragment::class.java).requireView().findViewWithText("E-mail").performClick()
    val login = waitFor(EmailLoginFragment::class.java).requireView()
    login.type(R.id.email_input, email)
    login.type(R.id.password_input, password)
    idle()
    return login
}

/** The message of the latest dialog, once one shows. */
internal fun AppRun.dialogMessage(): String? {
    // The result of the wait is ignored: if no dialog shows, the message read next is null and the
    // caller's assertEquals fails.
    until { ShadowDialog.getLatestDialog()?.isShowing == true }
    return ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

@RunWith(RobolectricTestRunner::class)
class EmailLoginTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun aRegisteredPlayerLogsInWithEmailAndReachesTheDashboard() {
        // The account exists but is not signed in, so the app starts at onboarding as
        // emailLoginForm expects.
        app.player("emese@example.hu", signedIn = false)
        app.emailLoginForm("emese@example.hu", "titok123").findViewWithText("Bejelentkezés").performClick()
        app.waitFor(DashboardFragment::class.java)
    }

    @Test
    fun anEmptyPasswordShowsTheFieldsErrorAndNoLoginStarts() {
        val form = app.emailLoginForm("ures@example.hu")
        form.findViewWithText("Bejelentkezés").performClick()
        // After idling, the password include must show "Kötelező mező", and neither a toast nor a
        // dialog may have appeared.
        app.idle(1000)
        form.findViewById<View>(R.id.password_input)!!.findViewWithText("Kötelező mező")
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(null, ShadowDialog.getLatestDialog())
    }

    @Test
    fun aWrongPasswordShowsItsDialog() {
        app.player("hibas@example.hu", signedIn = false)
        app.emailLoginForm("hibas@example.hu", "rossz123").findViewWithText("Bejelentkezés").performClick()
        assertEquals("Hibás jelszó.", app.dialogMessage())
    }

    @Test
    fun anUnknownUserShowsItsDialog() {
        // No account is seeded for this address.
        app.emailLoginForm("senki@example.hu", "titok123").findViewWithText("Bejelentkezés").performClick()
        assertEquals("A felhasználó nem található.", app.dialogMessage())
    }
}
