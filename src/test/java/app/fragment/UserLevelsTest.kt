/*
 * Opens the user-levels list in two ways: by tapping its entry on the profile, and through a
 * level-up notification intent sent to the running activity. openProfile waits for the name
 * "Emese", which is AppRun.player's default, so the profile has loaded the stored player before
 * the levels are opened. One test also rebinds a list row directly through the adapter.
 */
package app.fragment

import android.content.Intent
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findList
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserLevelsTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /** The profile page, once it shows the stored player (the dashboard's load has reached the database). */
    private fun openProfile(email: String) {
        // The player is registered and signed in before launch, in one chain, so MainActivity
        // starts with that account.
        app.player(email).launch()
        app.waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithText("Profil").performClick()
        app.waitFor(ProfileFragment::class.java)
        assertTrue(app.until { "Emese" in app.texts() })
    }

    @Test
    fun theLevelsOpenFromTheProfile() {
        openProfile("levels1@example.hu")
        app.activity.window.decorView.findViewWithText("Szintek").tap()
        val page = app.waitFor(UserLevelsFragment::class.java).requireView()
        // containsAll ignores order and extra rows. It only asks for the remaining-points line,
        // the name, and levels 1 and 2 with their 100 and 250 point thresholds.
        assertTrue(app.until {
            app.texts(page).containsAll(listOf("Még 100 pont a következő szintig", "Emese", "1. szint", "100 pont", "2. szint", "250 pont"))
        })
        // A row that scrolls out and back is rebound to another level: it shows that level at once.
        val list = page.findList()
        // The holder at position 1 must already be laid out, or the !! fails. Binding it to
        // position 2 without scrolling checks that onBindViewHolder replaces the row's texts
        // instead of keeping the old ones.
        val row = list.findViewHolderForAdapterPosition(1)!!
        list.adapter!!.onBindViewHolder(row, 2)
        assertEquals(listOf("2. szint", "250 pont"), app.texts(row.itemView))
    }

    @Test
    fun aLevelUpNotificationOpensTheLevels() {
        openProfile("levels2@example.hu")
        // newIntent hands the extra to the activity that is already running. Only the "type" extra
        // is given.
        app.controller.newIntent(Intent().putExtra("type", "LEVELUP_NOTIFICATION"))
        val page = app.waitFor(UserLevelsFragment::class.java).requireView()
        assertTrue(app.until { "1. szint" in app.texts(page) })
    }
}
