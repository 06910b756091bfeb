package app.fragment

import android.app.Activity
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findViewWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class FacebookLoginTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /** Taps Facebook on the landing screen and answers in place of Facebook's login activity. */
    private fun logInWithFacebook(resultCode: Int, result: ((LoginClient.Request) -> LoginClient.Result)?) {
        app.launch()
        app.waitFor(OnboardingFragment::class.java).requireView().findViewWithText("Kihagyás").performClick()
        app.waitFor(LandingFragment::class.java).requireView().findViewWithText("Facebook").performClick()
        val started = shadowOf(app.activity).nextStartedActivityForResult
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!
            .getParcelable<LoginClient.Request>("request")!!
        val data = result?.let { Intent().putExtra("com.facebook.LoginFragment:Result", it(request)) }
        shadowOf(app.activity).receiveResult(started.intent, resultCode, data)
    }

    private fun toast(): String? {
        app.until { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun aNewFacebookPlayerSignsInAndIsAskedToCompleteRegistration() {
        logInWithFacebook(Activity.RESULT_OK) { request ->
            val hour = Date(System.currentTimeMillis() + 3_600_000)
            LoginClient.Result.createTokenResult(request, AccessToken("fb-token-2002", request.applicationId, "fb-2002",
                request.permissions, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, hour, Date(), hour))
        }
        app.waitFor(RegistrationFragment::class.java)
    }

    @Test
    fun aCancelledFacebookLoginShowsItsToast() {
        logInWithFacebook(Activity.RESULT_CANCELED, null)
        assertEquals("A Facebook bejelentkezés megszakadt.", toast())
    }

    @Test
    fun aFailedFacebookLoginShowsItsToast() {
        logInWithFacebook(Activity.RESULT_OK) { LoginClient.Result.createErrorResult(it, "Elutasítva", null) }
        assertEquals("Facebook bejelentkezési hiba: Elutasítva", toast())
    }
}
