/*
 * Checks TimeFormatter's texts for elapsed time, remaining time and minutes. After each test, Koin
 * is stopped and Firebase's instances are cleared, so the next test can start the app afresh.
 */
package app.util

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.google.firebase.FirebaseApp
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeFormatterTest {
    @After
    fun stopApp() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
    }

    @Test
    fun elapsedTimeShowsOnlyTheLargestWholeUnit() {
        // The input is in seconds and only the largest whole unit is shown. 3599 s gives 59
        // minutes and 3600 s gives 1 hour. 27 days still shows 3 weeks, 28 days counts as a month,
        // and 336 days counts as a year.
        assertEquals("59 másodperce", TimeFormatter.INSTANCE.formatElapsedTime(59))
        assertEquals("59 perce", TimeFormatter.INSTANCE.formatElapsedTime(3599))
        assertEquals("1 órája", TimeFormatter.INSTANCE.formatElapsedTime(3600))
        assertEquals("3 hete", TimeFormatter.INSTANCE.formatElapsedTime(27 * 86400))
        assertEquals("1 hónapja", TimeFormatter.INSTANCE.formatElapsedTime(28 * 86400))
        assertEquals("1 éve", TimeFormatter.INSTANCE.formatElapsedTime(336 * 86400))
    }

    @Test
    fun remainingTimeFallsBackToSecondsForNegativeInput() {
        // 7300 s is 2 hours and 100 seconds, and only the whole hours appear.
        assertEquals("Még 2 óra", TimeFormatter.INSTANCE.formatRemainingTime(7300))
        // A negative count still gets the seconds form, with its sign kept.
        assertEquals("Még -5 másodperced van", TimeFormatter.INSTANCE.formatMyRemainingTime(-5))
    }

    @Test
    fun minutesAreFormattedWithTwoDecimalsInUsFormat() {
        assertEquals("0", TimeFormatter.formatMinutes(null))
        // 100/60 = 1.666… gives "1.67", and 60000/60 = 1000 gives "1,000", with a US grouping
        // comma and no trailing zeros.
        assertEquals("1.67", TimeFormatter.formatMinutes(100.0))
        assertEquals("1,000", TimeFormatter.formatMinutes(60000.0))
    }
}
