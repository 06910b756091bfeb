/*
 * Drives the profile's personal-data form end to end under Robolectric and checks the result both
 * on the backend and in Firebase Auth. Each test creates a player, opens the form through the
 * dashboard's profile tab, fills fields found by their hint, presses save, and then reads the
 * user's name back from the injected API service. Password changes are checked by signing in with
 * the new or the old password. The Google case signs in with a crafted ID token and registers the
 * account with the backend before opening the form, so the form has an account to load.
 */
package app.fragment

import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.api.ApiService
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.services.network.request.RegistrationRequest
import hu.mibebex.spektrumkviz.tap
import hu.mibebex.spektrumkviz.view.fragment.Tags
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MyDataTest {
    private val app = AppRun()
    private val auth = FirebaseAuth.getInstance()

    @After
    fun stop() = app.stop()

    /**
     * Opens the form from a freshly launched dashboard and returns only once the loaded name
     * appears, so later fills overwrite the loaded value instead of being overwritten by it.
     */
    private fun myData(): View {
        app.launch().waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithTag<View>(Tags.PROFILE).performClick()
        app.waitFor(ProfileFragment::class.java).requireView().findViewWithText("Adataim").tap()
        val screen = app.waitFor(MyDataFragment::class.java).requireView()
        app.until { "Emese" in app.texts(screen) }
        return screen
    }

    /**
     * Depth-first search for the EditText whose hint matches. A child with no match throws, and
     * runCatching turns that throw into null so the search moves on to the next sibling. Only the
     * outermost call's throw reaches the test.
     */
    private fun View.field(hint: String): EditText =
        if (this is EditText && this.hint == hint) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { runCatching { g.getChildAt(it).field(hint) }.getOrNull() } }
            ?: throw AssertionError("no field $hint")

    private fun View.fill(vararg values: Pair<String, String>) = values.forEach { (hint, text) -> field(hint).setText(text) }

    /**
     * Reads the stored name straight from the backend with the current player's bearer token, so
     * the assertion does not depend on what the screen shows.
     */
    private fun backendName() = runBlocking {
        GlobalContext.get().get<ApiService>().getUser("v1", app.bearer()).user.name
    }

    @Test
    fun aNewNameAndPasswordAreSavedAndLeadToTheDashboard() {
        app.player("adat1@example.hu")
        val screen = myData()
        screen.fill("Név" to "Emőke", "Jelenlegi jelszó" to "titok123", "Új jelszó" to "ujtitok1", "Új jelszó újra" to "ujtitok1")
        screen.findViewWithText("Mentés").performClick()
        app.waitFor(DashboardFragment::class.java)
        assertEquals("Emőke", backendName())
        // The login only succeeds if the save changed the Firebase password as well as the backend
        // data.
        assertTrue(auth.signInWithEmailAndPassword("adat1@example.hu", "ujtitok1").isSuccessful)
    }

    @Test
    fun aNewNameAloneIsSavedWithThePasswordFieldsLeftEmpty() {
        app.player("adat5@example.hu")
        val screen = myData()
        screen.fill("Név" to "Emőke")
        screen.findViewWithText("Mentés").performClick()
        app.waitFor(DashboardFragment::class.java)
        assertEquals("Emőke", backendName())
        // The password fields were left empty, so the old password must still sign in.
        assertTrue(auth.signInWithEmailAndPassword("adat5@example.hu", "titok123").isSuccessful)
    }

    @Test
    fun anInvalidFieldKeepsTheFormAndSendsNothing() {
        app.player("adat2@example.hu")
        val screen = myData()
        screen.fill("Név" to "Emőke", "Jelenlegi jelszó" to "titok123", "Új jelszó" to "abc", "Új jelszó újra" to "abc")
        screen.findViewWithText("Mentés").performClick()
        // One second of scheduler time gives a wrongly sent request a chance to land before the
        // backend name is checked.
        app.idle(1000)
        assertTrue(app.screen() is MyDataFragment)
        assertTrue("A jelszó legalább 6 karakter legyen." in app.texts(screen))
        // The backend still has the name loaded at setup, which shows the new name was not sent.
        assertEquals("Emese", backendName())
    }

    @Test
    fun aWrongCurrentPasswordIsReportedAndThePasswordStays() {
        app.player("adat3@example.hu")
        val screen = myData()
        screen.fill("Jelenlegi jelszó" to "rossz123", "Új jelszó" to "ujtitok1", "Új jelszó újra" to "ujtitok1")
        screen.findViewWithText("Mentés").performClick()
        // The error comes back asynchronously as an alert, so the latest dialog's message view is
        // polled until it reads the expected text.
        assertTrue(app.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text == "Hibás jelszó." })
        assertTrue(app.screen() is MyDataFragment)
        assertTrue(auth.signInWithEmailAndPassword("adat3@example.hu", "titok123").isSuccessful)
    }

    @Test
    fun afterAGoogleSignInThePasswordFieldsAreOffAndTheNameIsSaved() {
        // The token is dot-separated with the base64url JSON claims in the middle part, the shape
        // of a JWT, so the fake Google credential carries this subject, e-mail and name.
        val claims = """{"sub":"g-adat4","email":"adat4@example.hu","name":"Emese"}"""
        auth.signInWithCredential(GoogleAuthProvider.getCredential("x." + Base64.encodeToString(claims.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP) + ".x", null))
        runBlocking { GlobalContext.get().get<ApiService>().registerCms("v1", RegistrationRequest("Emese", "adat4@example.hu"), app.bearer()) }
        val screen = myData()
        // Each password field must be neither shown nor enabled, since the assertion fails if
        // either is true.
        listOf("Jelenlegi jelszó", "Új jelszó", "Új jelszó újra").forEach { assertFalse(screen.field(it).isShown || screen.field(it).isEnabled) }
        screen.fill("Név" to "Emőke")
        screen.findViewWithText("Mentés").performClick()
        app.waitFor(DashboardFragment::class.java)
        assertEquals("Emőke", backendName())
    }
}
