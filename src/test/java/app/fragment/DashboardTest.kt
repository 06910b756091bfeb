/*
 * Robolectric test that signs a player in and launches onto the dashboard. It waits until the
 * backend's data shows the expected name and default category, then taps the first list row. It
 * then checks that the category level screen lists the category and both of its levels.
 */
package app.fragment

import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findList
import hu.mibebex.spektrumkviz.waitReal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun theDashboardShowsThePlayerAndACategoryOpensItsLevels() {
        val dashboard = app.player("dash@example.hu").launch().waitFor(DashboardFragment::class.java)
        // The backend's dashboard lands in the database: the player's name and the default category.
        assertTrue(app.waitReal { app.texts().containsAll(listOf("Emese", "Történelem")) })
        // The first row of the dashboard list is the category whose levels the next assertion
        // expects.
        dashboard.requireView().findList().getChildAt(0).performClick()
        val levels = app.waitFor(CategoryLevelFragment::class.java).requireView()
        assertTrue(app.waitReal { app.texts(levels).containsAll(listOf("Földrajz", "Kezdő", "Haladó")) })
    }
}
