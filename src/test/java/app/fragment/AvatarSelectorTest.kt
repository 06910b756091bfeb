/*
 * Uses AppRun to go from the dashboard to the avatar picker, then checks what saving writes to the
 * user row in SpektrumDatabase.
 */
package app.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase
import hu.mibebex.spektrumkviz.tap
import hu.mibebex.spektrumkviz.view.fragment.Tags
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AvatarSelectorTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * Path: the profile view found by tag, then Adataim, then the avatar image on my-data. The
     * helper returns once the list shows four avatars.
     */
    private fun selector(email: String): View {
        app.player(email).launch().waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithTag<View>(Tags.PROFILE).performClick()
        app.waitFor(ProfileFragment::class.java).requireView().findViewWithText("Adataim").tap()
        app.waitFor(MyDataFragment::class.java).requireView().findViewById<View>(R.id.my_data_avatar)!!.performClick()
        val screen = app.waitFor(AvatarSelectorFragment::class.java).requireView()
        assertTrue(app.until { screen.findViewById<RecyclerView>(R.id.avatar_list)!!.childCount == 4 })
        return screen
    }

    /**
     * Reads the stored photo URL straight from the DAO; runBlocking lets the test make that call.
     */
    private fun photo() = runBlocking { GlobalContext.get().get<SpektrumDatabase>().getDao().getUser()!!.photoURL }

    @Test
    fun aPickedAvatarIsSavedAndTheScreenCloses() {
        val screen = selector("avatar1@example.hu")
        // Child 1 is expected to be the fox avatar.
        screen.findViewById<RecyclerView>(R.id.avatar_list)!!.getChildAt(1).performClick()
        screen.findViewWithText("Mentés").performClick()
        app.waitFor(MyDataFragment::class.java)
        // Checked through until, since the write may land after MyDataFragment is back.
        assertTrue(app.until { photo()?.endsWith("img/avatar_fox.png") == true })
    }

    @Test
    fun savingWithNoAvatarPickedDoesNothing() {
        val screen = selector("avatar2@example.hu")
        val before = photo()
        screen.findViewWithText("Mentés").performClick()
        // Gives any save time to happen before checking that none did: the screen stays and the
        // photo is unchanged.
        app.idle(1000)
        assertTrue(app.screen() is AvatarSelectorFragment)
        assertEquals(before, photo())
    }
}
