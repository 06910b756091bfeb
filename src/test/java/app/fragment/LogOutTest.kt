/*
 * Tests sign-out and profile deletion from the my-data screen. myData signs a player in, marks
 * onboarding as seen and opens my-data through the profile tab. confirm checks the dialog text,
 * accepts it and then waits for the sign-out to land. Both tests then expect the landing screen
 * and a success toast. The deletion test also checks that the backend rejects the old bearer
 * token.
 */
package app.fragment

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.api.ApiService
import app.util.AppPreferences
import com.google.firebase.auth.FirebaseAuth
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.tap
import hu.mibebex.spektrumkviz.view.fragment.Tags
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LogOutTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /** Signed in (onboarding seen on an earlier run), from the profile tab to the my-data screen. */
    private fun myData(email: String): View {
        app.player(email).launch().waitFor(DashboardFragment::class.java)
        // commit() writes the flag synchronously, before the test continues.
        AppPreferences.getEditor().putBoolean("onboarding", true).commit()
        // The profile tab is found by its tag, not by its text.
        app.activity.window.decorView.findViewWithTag<View>(Tags.PROFILE).performClick()
        app.waitFor(ProfileFragment::class.java).requireView().findViewWithText("Adataim").tap()
        return app.waitFor(MyDataFragment::class.java).requireView()
    }

    /** Answers yes to the confirmation, which must ask this. */
    private fun confirm(message: Int) {
        app.idle()
        // The cast fails if the latest dialog is not an AppCompat AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.activity.getString(message), dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The sign-out routes to landing, which ends the screen's work; on a phone the background work posts its
        // toast at once after it, so here the looper rests until then.
        repeat(500) { if (FirebaseAuth.getInstance().currentUser != null) { app.idle(1); Thread.sleep(20) } }
        Thread.sleep(300)
    }

    @Test
    fun aPlayerLogsOutAndTheAppReturnsToLanding() {
        myData("kilep@example.hu").findViewWithText("Kijelentkezés").performClick()
        confirm(R.string.my_data_log_out_alert_message)
        app.waitFor(LandingFragment::class.java)
        assertEquals(app.activity.getString(R.string.success_logout_message), ShadowToast.getTextOfLatestToast())
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aPlayerDeletesTheProfileAndTheBackendForgetsThem() {
        val view = myData("torol@example.hu")
        // The token is taken before the deletion so that the old session can be tried afterwards.
        val token = app.bearer()
        view.findViewWithText("Profil törlése").performClick()
        confirm(R.string.my_data_delete_profile_alert_message)
        app.waitFor(LandingFragment::class.java)
        assertEquals(app.activity.getString(R.string.success_delete_profile_message), ShadowToast.getTextOfLatestToast())
        // Calls getUser with the old token directly on Koin's ApiService; any exception counts as
        // the backend having forgotten the player.
        val gone = runCatching { runBlocking { GlobalContext.get().get<ApiService>().getUser("v1", token) } }
        assert(gone.isFailure)
    }
}
