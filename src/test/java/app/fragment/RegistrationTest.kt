/*
 * Walks the e-mail registration form from onboarding, through the landing and e-mail login
 * screens, and checks what each rule refuses. Each refused case checks that no Firebase user was
 * made. register fills the four inputs, submits with or without ticking the conditions, and gives
 * the app a second to react. The Google path signs in with a crafted ID token, after which the app
 * opens straight on the form with the name filled in. These tests check that the form completes
 * the backend registration and continues to the dashboard.
 */
package app.fragment

import android.text.InputType
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.api
import hu.mibebex.spektrumkviz.findEditText
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.submitRegistration
import hu.mibebex.spektrumkviz.services.network.request.LeaderboardPageRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * Finds the EditText inside the input view with the given id.
     */
    private fun edit(root: View, id: Int): EditText = root.findViewById<View>(id)!!.findEditText()

    /** From the start through onboarding, landing and e-mail login to the registration form. */
    private fun form(): View {
        app.launch()
        app.waitFor(OnboardingFragment::class.java).requireView().findViewWithText("Kihagyás").performClick()
        app.waitFor(LandingFragment::class.java).requireView().findViewWithText("E-mail").performClick()
        app.waitFor(EmailLoginFragment::class.java).requireView().findViewWithText("Regisztráció").performClick()
        return app.waitFor(RegistrationFragment::class.java).requireView()
    }

    /** Fills the form (ticking both boxes unless told) and presses the register button. */
    private fun register(form: View, email: String, again: String = "titok123", tick: Boolean = true, name: String = "Emese") {
        edit(form, R.id.name_input).setText(name)
        edit(form, R.id.email_input).setText(email)
        edit(form, R.id.password_input).setText("titok123")
        edit(form, R.id.password_again_input).setText(again)
        form.submitRegistration(tick)
        app.idle(1000)
    }

    /**
     * Waits for a dialog, then returns its message text, or null if there is no AlertDialog or
     * message view.
     */
    private fun dialogText(): CharSequence? {
        app.until { ShadowDialog.getLatestDialog() != null }
        return (ShadowDialog.getLatestDialog() as AlertDialog?)?.findViewById<TextView>(android.R.id.message)?.text
    }

    @Test
    fun aNewPlayerRegistersWithEmailAndIsAskedToConfirmIt() {
        register(form(), "uj@example.hu")
        app.waitFor(RegistrationEmailSentFragment::class.java)
        // The last FirebaseAuth log entry must be the verification e-mail to the new address, so
        // sending it was the last auth step.
        assert(ShadowLog.getLogsForTag("FirebaseAuth").last().msg.startsWith("Verification e-mail to uj@example.hu"))
        assertEquals("Emese", app.api("uj@example.hu") { getUser(token = it).user.name })
    }

    @Test
    fun differentPasswordsAreRefused() {
        val form = form()
        register(form, "mas@example.hu", again = "titok124")
        form.findViewWithText(app.activity.getString(R.string.password_must_match))
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun theEmailFieldTakesTextForAnEmailAddress() {
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, edit(form(), R.id.email_input).inputType)
    }

    @Test
    fun theConditionsMustBeAccepted() {
        register(form(), "feltetel@example.hu", tick = false)
        assertEquals(app.activity.getString(R.string.register_conditions_checkbox_error), dialogText())
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun anInvalidEmailIsRefused() {
        register(form(), "nem-email")
        assert(app.screen() is RegistrationFragment)
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun anEmptyNameShowsTheFieldsErrorAndMakesNoAccount() {
        val form = form()
        register(form, "nevtelen@example.hu", name = "")
        form.findViewById<View>(R.id.name_input)!!.findViewWithText("Kötelező mező")
        assertEquals(null, FirebaseAuth.getInstance().currentUser)
        app.player("tanu@example.hu", name = "Tanú")
        // A witness player is created so there is a token for the leaderboard. If the witness is
        // the only entry, the refused form left no backend user.
        val players = app.api { getLeaderboard("v1", LeaderboardPageRequest(100, null), it) }.users
        assertEquals(listOf("Tanú"), players.map { it.name })
    }

    @Test
    fun anEmailAlreadyInUseIsReported() {
        // The account already exists but is left signed out, so the form is used as a new visitor.
        app.player("foglalt@example.hu", signedIn = false)
        register(form(), "foglalt@example.hu")
        assertEquals(app.activity.getString(R.string.general_error_user_exits), dialogText())
        assert(app.screen() is RegistrationFragment)
    }

    /** Signed in with Google (an ID token naming the account) but never registered with the backend. */
    private fun googlePlayer(email: String) {
        val claims = """{"sub":"$email","email":"$email","name":"Géza"}""".toByteArray()
        // The token is dot-separated with the claims base64url-encoded in the middle part and no
        // padding, the shape of a JWT.
        val token = "e30." + Base64.encodeToString(claims, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + "."
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null))
    }

    @Test
    fun aSocialPlayerCompletesTheRegistration() {
        googlePlayer("geza@gmail.com")
        val form = app.launch().waitFor(RegistrationFragment::class.java).requireView()
        // The name comes from the token's claims and the e-mail field is locked.
        assertEquals("Géza", edit(form, R.id.name_input).text.toString())
        assertFalse(edit(form, R.id.email_input).isEnabled)
        // No field is filled before submitting, so the prefilled name alone is sent.
        form.submitRegistration()
        app.waitFor(RegistrationSuccessFragment::class.java)
        assertEquals("Géza", app.api("geza@gmail.com") { getUser(token = it).user.name })
    }

    @Test
    fun finishingTheRegistrationOpensTheDashboard() {
        googlePlayer("gizi@gmail.com")
        val form = app.launch().waitFor(RegistrationFragment::class.java).requireView()
        form.submitRegistration()
        app.waitFor(RegistrationSuccessFragment::class.java).requireView().findViewWithText("Tovább").performClick()
        app.waitFor(DashboardFragment::class.java)
    }
}
