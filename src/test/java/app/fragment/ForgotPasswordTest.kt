/*
 * Tests of the forgotten-password flow, reached from the e-mail login form. With a valid address
 * the app must pass through the send and confirmation screens back to login. The test then checks
 * the FirebaseAuth log for the reset e-mail. An address without "@" must keep the form open with a
 * field error and no dialog.
 */
package app.fragment

import android.view.View
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.findViewWithText
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun aForgottenPasswordSendsTheResetEmailAndLeadsBackToLogin() {
        app.player("feledekeny@example.hu", signedIn = false)
        app.emailLoginForm("feledekeny@example.hu").findViewWithText("Elfelejtett jelszó?").performClick()
        app.waitFor(ForgotPasswordFragment::class.java).requireView().findViewWithText("Küldés").performClick()
        app.waitFor(EmailSentFragment::class.java).requireView().findViewWithText("Vissza a bejelentkezéshez").performClick()
        app.waitFor(EmailLoginFragment::class.java)
        // The reset is checked only through the FirebaseAuth log tag; a message there must start
        // with the reset text and the address.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAuth").any { it.msg.startsWith("Password reset e-mail to feledekeny@example.hu") })
    }

    @Test
    fun anInvalidAddressShowsTheFieldsErrorAndSendsNothing() {
        // The address lacks an "@", and no password is typed.
        app.emailLoginForm("feledekeny.example.hu").findViewWithText("Elfelejtett jelszó?").performClick()
        val form = app.waitFor(ForgotPasswordFragment::class.java).requireView()
        form.findViewWithText("Küldés").performClick()
        app.idle(1000)
        form.findViewById<View>(R.id.email_input)!!.findViewWithText("Hibás mező")
        assertNull(ShadowDialog.getLatestDialog())
        // The app must still show the form rather than EmailSentFragment.
        assertTrue(app.screen() is ForgotPasswordFragment)
    }
}
