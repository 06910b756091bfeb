/*
 * Reaches the badges screen both from the profile page and from a launch intent whose type extra
 * is BADGE_NOTIFICATION. It also checks that tapping a badge reveals the badges listed under it.
 */
package app.fragment

import android.content.Intent
import android.view.ViewGroup
import android.widget.ImageView
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.tap
import hu.mibebex.spektrumkviz.waitReal
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BadgesTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun theBadgesOpenFromTheProfileAndABadgeExpandsItsChildren() {
        app.player("badges1@example.hu").launch()
        app.waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithText("Profil").performClick()
        app.waitFor(ProfileFragment::class.java).requireView().findViewWithText("Kitűzők").tap()
        val page = app.waitFor(BadgesFragment::class.java).requireView()
        assertTrue(app.until { "Kitartó" in app.texts(page) })
        // The badge's icon, loaded from the backend.
        val row = page.findViewWithText("Kvízmester").parent.parent as ViewGroup
        // The row is the view two levels above the Kvízmester text, and every ImageView in it must
        // have a drawable.
        assertTrue(app.waitReal { (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<ImageView>().all { it.drawable != null } })
        // Fáradhatatlan must stay hidden until Kitartó is tapped.
        assertFalse("Fáradhatatlan" in app.texts(page))
        page.findViewWithText("Kitartó").tap()
        assertTrue(app.until { "Fáradhatatlan" in app.texts(page) })
    }

    @Test
    fun aBadgeNotificationOpensTheBadges() {
        // No taps here: the intent extra alone must lead to BadgesFragment.
        app.player("badges2@example.hu").launch(Intent().putExtra("type", "BADGE_NOTIFICATION"))
        val page = app.waitFor(BadgesFragment::class.java).requireView()
        assertTrue(app.until { "Kvízmester" in app.texts(page) })
    }
}
