package app.fragment

import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findViewWithText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        assertTrue(ShadowLog.getLogsForTag("FirebaseAuth").any { it.msg.startsWith("Password reset e-mail to feledekeny@example.hu") })
    }
}
