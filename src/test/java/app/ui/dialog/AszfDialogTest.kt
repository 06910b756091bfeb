/*
 * Checks that terms published after registration appear as a dialog over the dashboard, and that
 * accepting them clears the stored user's needsToAcceptTerms flag. publishNewTerms runs before
 * launch, so the first dashboard load already meets the new terms.
 */
package app.ui.dialog

import app.fragment.DashboardFragment
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AszfDialogTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun newTermsAreShownOverTheDashboardAndAcceptedOnce() {
        app.player("aszf1@example.hu")
        app.backend.publishNewTerms()
        app.launch().waitFor(DashboardFragment::class.java)
        val dialogs = app.activity.supportFragmentManager
        // The dialog is looked up with its class name as the fragment tag. isResumed waits until
        // it is on screen, not merely added.
        assertTrue(app.until { dialogs.findFragmentByTag(AszfDialog::class.java.name)?.isResumed == true })
        (dialogs.findFragmentByTag(AszfDialog::class.java.name) as AszfDialog).requireView().findViewWithText("Elfogadom").performClick()
        assertTrue(app.until { dialogs.findFragmentByTag(AszfDialog::class.java.name) == null })
        // This reads the local database, not the screen, so it proves the acceptance reached the
        // stored user. The !! expects a user row, which waitFor for the dashboard already
        // required.
        assertFalse(runBlocking { GlobalContext.get().get<SpektrumDatabase>().getDao().getUser()!!.needsToAcceptTerms })
    }
}
