/*
 * Checks credits for the promo video. The credits page starts PromoVideoActivity for a result, and
 * the test builds that activity from the captured intent. returnResult passes its result code
 * back, so the balance depends only on that code: 10 credits become 13 on RESULT_OK and stay 10 on
 * a close.
 */
package app.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.tap
import hu.mibebex.spektrumkviz.view.PromoVideoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity.IntentForResult

@RunWith(RobolectricTestRunner::class)
class CreditsTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * Captured in startVideo and reused by returnResult to match the result to its request.
     */
    private lateinit var started: IntentForResult

    /** Profile page → credits → the video button; runs the PromoVideoActivity the credits page starts. */
    private fun startVideo(email: String): PromoVideoActivity {
        app.player(email).launch()
        app.waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithText("Profil").performClick()
        app.waitFor(ProfileFragment::class.java).requireView().findViewWithText("Kreditek").tap()
        val page = app.waitFor(CreditsFragment::class.java).requireView()
        // A new player starts at 10 credits.
        assertTrue(app.until { "10 kredit" in app.texts(page) })
        page.findViewWithText("Újra").tap()
        // Polls Robolectric's record of started activities and keeps the entry aimed at
        // PromoVideoActivity.
        assertTrue(app.until {
            shadowOf(app.activity).nextStartedActivityForResult?.also { started = it }?.intent?.component?.className == PromoVideoActivity::class.java.name
        })
        // Robolectric only records the start, so the test builds and sets up the activity from the
        // same intent.
        return Robolectric.buildActivity(PromoVideoActivity::class.java, started.intent).setup().get()
    }

    /** Hands the video screen's result back to the credits page, as the system would. */
    private fun returnResult(video: PromoVideoActivity): Int {
        // Waits until the video screen is finishing, then hands its code and data to the main
        // activity as the system would.
        assertTrue(app.until { video.isFinishing })
        shadowOf(app.activity).receiveResult(started.intent, shadowOf(video).resultCode, shadowOf(video).resultIntent)
        return shadowOf(video).resultCode
    }

    @Test
    fun watchingThePromoVideoToTheEndEarnsItsCredits() {
        val video = startVideo("credits1@example.hu")
        // Watching to the end must return RESULT_OK and add 3 credits.
        assertEquals(Activity.RESULT_OK, returnResult(video))
        assertTrue(app.until { "13 kredit" in app.texts() })
    }

    @Test
    fun closingTheVideoEarnsNothing() {
        val video = startVideo("credits2@example.hu")
        video.findViewById<View>(R.id.close)!!.performClick()
        assertEquals(Activity.RESULT_CANCELED, returnResult(video))
        // Leaves time for any credit update to appear before checking that the balance is still
        // 10.
        app.idle(3000)
        assertTrue("10 kredit" in app.texts())
    }

    @Test
    fun backIsIgnoredWhileTheVideoPlays() {
        val video = startVideo("credits3@example.hu")
        // Called directly; the activity must stay open.
        video.onBackPressed()
        assertFalse(video.isFinishing)
    }

    @Test
    fun aVideoScreenWithoutItsVideoClosesAtOnce() {
        // The intent has only CANCELLABLE, so setup must finish the screen at once with
        // RESULT_CANCELED.
        val video = Robolectric.buildActivity(PromoVideoActivity::class.java, Intent().putExtra("CANCELLABLE", true)).setup().get()
        assertTrue(video.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(video).resultCode)
    }
}
