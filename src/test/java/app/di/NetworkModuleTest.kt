/*
 * Runs the Koin-provided network stack against a QuizBackend started fresh for each test.
 * ApiService calls carry Firebase bearer tokens, and the OkHttpClient is checked directly for a
 * reply that is not JSON.
 */
package app.di

import app.api.ApiService
import backend.QuizBackend
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import hu.mibebex.spektrumkviz.services.errorHandlerService.ErrorCodeException
import hu.mibebex.spektrumkviz.services.network.request.RegistrationRequest
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    private lateinit var backend: QuizBackend

    @Before
    fun start() {
        backend = QuizBackend.start()
    }

    @After
    fun stop() {
        // Koin, the Firebase app, the backend and the signed-in user are all torn down, so each
        // test starts from nothing.
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        backend.stop()
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * Signs up a new Firebase user with a fixed password and reads currentUser straight after.
     * Each test passes its own address.
     */
    private fun bearer(email: String): String {
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword(email, "titok123")
        return "Bearer " + auth.currentUser!!.getIdToken(false).result.token
    }

    @Test
    fun aRegisteredPlayerGetsItsDashboard() = runBlocking {
        val api = GlobalContext.get().get<ApiService>()
        val token = bearer("dashboard@example.hu")
        // Registration comes first; the next test shows that an unregistered player is refused.
        api.registerCms("v1", RegistrationRequest("Dóra", "dashboard@example.hu"), token)

        val dashboard = api.getDashboard("v1", token)

        assertEquals("dashboard@example.hu", dashboard.user.email)
        assertEquals("Dóra", dashboard.user.name)
        // A new player is expected to hold 10 credits (earned minus spent).
        assertEquals(10, dashboard.user.creditsEarned - dashboard.user.creditsSpent)
        assertEquals(listOf("Földrajz", "Történelem", "Tudomány"), dashboard.categories.map { it.name })
    }

    @Test
    fun anUnregisteredPlayerIsRefusedWithStatusCode702() = runBlocking {
        val api = GlobalContext.get().get<ApiService>()
        try {
            // This user is known to Firebase but was never registered through registerCms.
            api.getDashboard("v1", bearer("stranger@example.hu"))
            fail("expected ErrorCodeException")
        } catch (e: ErrorCodeException) {
            assertEquals(702, e.code)
        }
    }

    @Test
    fun aReplyThatIsNotJsonComesBackAsErrorCode500() {
        val client = GlobalContext.get().get<OkHttpClient>()
        // A PNG from the backend is not JSON, and the client itself must turn that reply into code
        // 500.
        val page = Request.Builder().url(System.getProperty(QuizBackend.URL_PROPERTY) + "img/avatar_default.png").build()
        try {
            client.newCall(page).execute()
            fail("expected ErrorCodeException")
        } catch (e: ErrorCodeException) {
            assertEquals(500, e.code)
        }
    }
}
