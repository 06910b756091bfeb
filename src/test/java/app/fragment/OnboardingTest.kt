package app.fragment

import android.view.View
import hu.mibebex.spektrumkviz.AppRun
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    private fun click(view: View) {
        view.performClick()
        app.idle(700)
    }

    private fun views(root: View, match: (View) -> Boolean): List<View> {
        val found = ArrayList<View>()
        fun walk(v: View) {
            if (match(v)) found.add(v)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return found
    }

    @Test
    fun goingThroughTheSixStepsLeadsToTheLandingScreen() {
        app.launch()
        val onboarding = app.waitFor(OnboardingFragment::class.java)
        val next = views(onboarding.requireView()) { it.contentDescription == "Tovább" }.single()
        repeat(5) {
            click(next)
            assert(app.screen() is OnboardingFragment) { "left onboarding early, at step ${it + 2}" }
        }
        click(next)
        app.waitFor(LandingFragment::class.java)
    }
}
