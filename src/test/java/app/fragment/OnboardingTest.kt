/*
 * Steps through the onboarding pager using the "x / 6" step counter it shows, in both directions.
 */
package app.fragment

import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findViewWithText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun theNextArrowLeadsThroughSixStepsToTheLandingScreen() {
        val onboarding = app.launch().waitFor(OnboardingFragment::class.java).requireView()
        // Five clicks reach step 6, and the sixth click after the loop leaves onboarding for the
        // landing screen.
        for (step in 2..6) {
            onboarding.findViewWithText("Tovább").performClick()
            assertTrue(app.until { "$step / 6" in app.texts() })
        }
        onboarding.findViewWithText("Tovább").performClick()
        app.waitFor(LandingFragment::class.java)
    }

    @Test
    fun backGoesOneStepBackButNotBelowTheFirst() {
        val onboarding = app.launch().waitFor(OnboardingFragment::class.java).requireView()
        onboarding.findViewWithText("Tovább").performClick()
        assertTrue(app.until { "2 / 6" in app.texts() })
        app.idle(5000)
        onboarding.findViewWithText("Vissza").performClick()
        assertTrue(app.until { "1 / 6" in app.texts() })
        app.idle(5000)
        onboarding.findViewWithText("Vissza").performClick()
        app.idle(5000)
        // After the second back press the counter must still read the first step.
        assertTrue("1 / 6" in app.texts())
    }
}
