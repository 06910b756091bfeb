/*
 * Opens the profile tab from the dashboard for a new player and checks its rows and where two of
 * them lead.
 */
package app.fragment

import android.content.Intent
import android.view.View
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.tap
import hu.mibebex.spektrumkviz.view.fragment.Tags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    private fun profile(email: String): View {
        app.player(email).launch().waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithTag<View>(Tags.PROFILE).performClick()
        // The tab is found by its tag on the decor view, since it sits outside any fragment's
        // view.
        return app.waitFor(ProfileFragment::class.java).requireView()
    }

    @Test
    fun theProfileTabListsTheSevenRowsAndTheUserLevelsRowOpensTheLevels() {
        val page = profile("profil1@example.hu")
        assertTrue(app.until { "Emese" in app.texts(page) })
        // containsAll checks that all seven labels are present, without fixing their order or
        // excluding other texts.
        assertTrue(app.texts(page).containsAll(listOf("Statisztika", "Hibás válaszok", "Kitűzők", "Kreditek", "Adataim", "Szintek", "ÁSZF")))
        page.findViewWithText("Szintek").tap()
        app.waitFor(UserLevelsFragment::class.java)
    }

    @Test
    fun theTermsRowOpensTheTermsWebPage() {
        profile("profil2@example.hu").findViewWithText("ÁSZF").tap()
        // Robolectric records started activities without running them, so the next recorded intent
        // shows what the terms row launched.
        val intent = shadowOf(app.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://quizapp.example/altalanos-szerzodesi-feltetelek", intent.dataString)
    }
}
