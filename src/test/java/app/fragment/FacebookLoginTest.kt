/*
 * Tests Facebook login from the landing screen without running Facebook's own activity.
 * logInWithFacebook catches the login intent the app starts for a result and reads the
 * LoginClient.Request packed into it. It then hands the activity a result built from that request.
 * A successful result pairs an access token with an ID token from idToken; the test completes
 * registration and checks through the API that the backend stored the token's e-mail and name. A
 * cancelled result and an error result must each produce their own toast.
 */
package app.fragment

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.view.View
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.AuthenticationToken
import com.facebook.AuthenticationTokenClaims
import com.facebook.AuthenticationTokenHeader
import com.facebook.login.LoginClient
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.api
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.submitRegistration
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
        // Facebook's SDK starts its login activity for a result; the shadow hands back that
        // pending start without running it.
        val started = shadowOf(app.activity).nextStartedActivityForResult
        val request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request")!!
            .getParcelable<LoginClient.Request>("request")!!
        // With no result function, as in the cancel case, the data intent stays null.
        val data = result?.let { Intent().putExtra("com.facebook.LoginFragment:Result", it(request)) }
        // Delivers resultCode and data as the answer to the started intent, so the app's result
        // handling runs as after a real login.
        shadowOf(app.activity).receiveResult(started.intent, resultCode, data)
    }

    private fun toast(): String? {
        // The outcome of the wait is not checked; a null return makes the caller's assertEquals
        // fail.
        app.until { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * The ID token that Facebook's login hands back beside the access token (the login asks for "openid" and "email"),
     * parcelled as Facebook's login activity returns it once it has checked the signature.
     */
    private fun idToken(request: LoginClient.Request, userId: String, email: String, name: String): AuthenticationToken {
        // Claim times are in seconds: issued now and expiring 3600 seconds later.
        val now = System.currentTimeMillis() / 1000
        val header = AuthenticationTokenHeader("RS256", "JWT", "key-1")
        val claims = AuthenticationTokenClaims("jti-$userId", "https://www.facebook.com", request.applicationId,
            request.nonce, now + 3600, now, userId, name, email = email)
        val parcel = Parcel.obtain()
        // The token string is the encoded header and claims joined by dots, with the literal "sig"
        // as the third part.
        parcel.writeString(header.toEnCodedString() + "." + claims.toEnCodedString() + ".sig")
        parcel.writeString(request.nonce)
        parcel.writeParcelable(header, 0)
        parcel.writeParcelable(claims, 0)
        parcel.writeString("sig")
        // The fields are written in the order the CREATOR reads them back, and the parcel is
        // rewound so that reading starts at the first field.
        parcel.setDataPosition(0)
        return AuthenticationToken.CREATOR.createFromParcel(parcel)
    }

    @Test
    fun aNewFacebookPlayerSignsInCompletesTheRegistrationAndReachesTheDashboard() {
        logInWithFacebook(Activity.RESULT_OK) { request ->
            val hour = Date(System.currentTimeMillis() + 3_600_000)
            LoginClient.Result.createCompositeTokenResult(request, AccessToken("fb-token-2002", request.applicationId,
                "fb-2002", request.permissions, null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, hour, Date(), hour),
                idToken(request, "fb-2002", "fanni@example.hu", "Fanni"))
        }
        val form = app.waitFor(RegistrationFragment::class.java).requireView()
        form.submitRegistration()
        app.waitFor(RegistrationSuccessFragment::class.java).requireView().findViewWithText("Tovább").performClick()
        app.waitFor(DashboardFragment::class.java)
        // Reads the player from the backend, passing the lambda's it as the token.
        val player = app.api { getUser(token = it).user }
        assertEquals("fanni@example.hu" to "Fanni", player.email to player.name)
    }

    @Test
    fun aCancelledFacebookLoginShowsItsToast() {
        logInWithFacebook(Activity.RESULT_CANCELED, null)
        assertEquals("A Facebook bejelentkezés megszakadt.", toast())
    }

    @Test
    fun aFailedFacebookLoginShowsItsToast() {
        // The error text given here must reappear in the toast after its fixed prefix.
        logInWithFacebook(Activity.RESULT_OK) { LoginClient.Result.createErrorResult(it, "Elutasítva", null) }
        assertEquals("Facebook bejelentkezési hiba: Elutasítva", toast())
    }
}
