/*
 * Robolectric tests of the app's first screens: a fresh launch ends on onboarding, skipping
 * onboarding leads to the landing screen, and a player who backs out and opens the app again gets
 * the dashboard with working tabs. Each test drives the shared AppRun field, which the @After
 * method stops.
 */
package hu.mibebex.spektrumkviz

import android.view.View
import app.fragment.DashboardFragment
import app.fragment.DuelFragment
import app.fragment.LandingFragment
import app.fragment.OnboardingFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun aFreshInstallStartsWithOnboardingAfterTheSplashVideo() {
        app.launch()
        app.waitFor(OnboardingFragment::class.java)
    }

    @Test
    fun skippingOnboardingLeadsToTheLandingScreen() {
        app.launch()
        val skip = app.waitFor(OnboardingFragment::class.java).requireView()
            .findViewWithText("Kihagyás")
        skip.performClick()
        app.waitFor(LandingFragment::class.java)
    }

    @Test
    fun openingTheAppAgainAfterBackingOutShowsItsFirstScreenAndItsTabsWork() {
        app.player("again@example.hu").launch().waitFor(DashboardFragment::class.java)
        app.activity.onBackPressed()
        // Pause, stop and destroy take the backed-out activity down fully, so the next launch
        // starts it anew.
        app.controller.pause().stop().destroy()
        app.launch().waitFor(DashboardFragment::class.java)
        app.activity.findViewById<View>(R.id.tabs)!!.findViewWithText("Párbaj").performClick()
        app.waitFor(DuelFragment::class.java)
    }
}
