package hu.mibebex.spektrumkviz

import app.fragment.LandingFragment
import app.fragment.OnboardingFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
    fun onceOnboardingWasSeenTheStartShowsTheLandingScreen() {
        RuntimeEnvironment.getApplication().getSharedPreferences("spektrum-preferences", 0).edit()
            .putBoolean("onboarding", true).commit()
        app.launch()
        app.waitFor(LandingFragment::class.java)
    }
}
