/*
 * Tests the screen shown to a player who registered with e-mail but has not confirmed it yet. The
 * verification e-mails are counted from Firebase Auth's log entries under the FirebaseAuth tag.
 * unconfirmed creates the Firebase user, sends the verification, registers the user with the
 * backend using the ID token as bearer, and launches the app. The tests then resend the e-mail,
 * restart the registration, and deliver the e-mail's link as a resolved dynamic link so the
 * account is confirmed.
 */
package app.fragment

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.api.ApiService
import app.util.AppPreferences
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.actionCodeSettings
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.services.network.request.RegistrationRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RegistrationEmailSentTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * Counts the log messages that start with "Verification", one for each verification e-mail
     * sent.
     */
    private fun mails() = ShadowLog.getLogsForTag("FirebaseAuth").filter { it.msg.startsWith("Verification") }

    /** Registered with e-mail and sent the confirmation, not yet confirmed: the app starts on the e-mail sent screen. */
    private fun unconfirmed(email: String): RegistrationEmailSentFragment {
        val user = FirebaseAuth.getInstance().apply { createUserWithEmailAndPassword(email, "titok123") }.currentUser!!
        // The continue URL carries the e-mail address as a query parameter.
        user.sendEmailVerification(actionCodeSettings { url = "https://quiz.example/?email=$email" })
        val token = "Bearer " + user.getIdToken(false).result.token
        runBlocking { GlobalContext.get().get<ApiService>().registerCms("v1", RegistrationRequest("Emese", email), token) }
        return app.launch().waitFor(RegistrationEmailSentFragment::class.java)
    }

    @Test
    fun theEmailIsSentAgain() {
        val sent = mails().size
        unconfirmed("ujra@example.hu").requireView().findViewWithText("Újraküldés").performClick()
        app.until { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.activity.getString(R.string.verification_email_sent_success), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        // Two more than before, one from setup and one from the resend.
        assertEquals(sent + 2, mails().size)
    }

    @Test
    fun startingOverSignsOutToLanding() {
        val screen = unconfirmed("elolrol@example.hu").requireView()
        // The onboarding flag is set, so the app goes to the landing screen instead of onboarding
        // after signing out.
        AppPreferences.getEditor().putBoolean("onboarding", true).commit()
        screen.findViewWithText("Regisztráció újrakezdése").performClick()
        app.waitFor(LandingFragment::class.java)
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun theLinkInTheEmailConfirmsIt() {
        unconfirmed("link@example.hu")
        // The log message holds the link after its first ": ".
        val link = mails().last().msg.substringAfter(": ")
        // The link as Play services hands it to the app once the dynamic link is resolved.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.quiz.example/verify"))
        // The link is packed into a DynamicLinkData and written to the intent under the
        // dynamic-links extra key, as a resolved dynamic link would arrive.
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, link, 0, 0L, null, null), intent,
            "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        app.controller.newIntent(intent)
        app.waitFor(RegistrationSuccessFragment::class.java)
        assert(FirebaseAuth.getInstance().currentUser!!.isEmailVerified)
    }
}
