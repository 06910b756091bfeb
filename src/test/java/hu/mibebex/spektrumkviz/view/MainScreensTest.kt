/*
 * Robolectric tests of navigation between the main screens: the tabs, the toolbar's back button
 * and the system back. The click helper searches the whole window for a view by its text, so it
 * reaches toolbar buttons as well as content.
 */
package hu.mibebex.spektrumkviz.view

import app.fragment.DashboardFragment
import app.fragment.DuelFragment
import app.fragment.NotificationListFragment
import app.fragment.ProfileFragment
import app.fragment.RankingFragment
import android.view.View
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.findViewWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainScreensTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    private fun click(text: String) = app.activity.window.decorView.findViewWithText(text).performClick()

    @Test
    fun theFourTabsOpenTheirScreensEachAsTheOnlyOne() {
        app.player("tabs@example.hu").launch().waitFor(DashboardFragment::class.java)
        for ((tab, screen) in listOf("Párbaj" to DuelFragment::class.java, "Rangsor" to RankingFragment::class.java,
                "Profil" to ProfileFragment::class.java, "Főoldal" to DashboardFragment::class.java)) {
            app.activity.findViewById<View>(R.id.tabs)!!.findViewWithText(tab).performClick()
            app.waitFor(screen)
            // After every tab, the return to Főoldal included, exactly one back stack entry must
            // remain, so switching tabs replaces the screen rather than stacking it.
            assertEquals(1, app.activity.supportFragmentManager.backStackEntryCount)
        }
    }

    @Test
    fun theToolbarsBackGoesToThePreviousScreen() {
        app.player("back@example.hu").launch().waitFor(DashboardFragment::class.java)
        click("Értesítések")
        app.waitFor(NotificationListFragment::class.java)
        // Vissza is the toolbar's back button, found by its text.
        click("Vissza")
        app.waitFor(DashboardFragment::class.java)
    }

    @Test
    fun theSystemBackPopsThenFinishesAtTheLastScreen() {
        app.player("sysback@example.hu").launch().waitFor(DashboardFragment::class.java)
        click("Értesítések")
        app.waitFor(NotificationListFragment::class.java)
        // The first back pops the notification list and must not finish the activity; the second,
        // with only the dashboard left, must finish it.
        app.activity.onBackPressed()
        app.waitFor(DashboardFragment::class.java)
        assertFalse(app.activity.isFinishing)
        app.activity.onBackPressed()
        assertTrue(app.activity.isFinishing)
    }
}
