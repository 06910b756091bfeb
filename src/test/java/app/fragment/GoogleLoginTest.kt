/*
 * Tests Google sign-in from the landing screen without running Google's own activity.
 * signInWithGoogle takes the intent the app started for a result, checks its request code and
 * feeds back a result intent. A success carries a GoogleSignInAccount built from JSON with an ID
 * token, and a new player must be led to registration. A failed status must show the network error
 * dialog.
 */
package app.fragment

import android.app.Activity
import android.content.Intent
import android.util.Base64
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findViewWithText
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoogleLoginTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /** Taps Google on the landing screen and answers in place of Google's sign-in activity. */
    private fun signInWithGoogle(resultCode: Int, result: Intent) {
        app.launch()
        app.waitFor(OnboardingFragment::class.java).requireView().findViewWithText("Kihagyás").performClick()
        app.waitFor(LandingFragment::class.java).requireView().findViewWithText("Google").performClick()
        val started = shadowOf(app.activity).nextStartedActivityForResult
        // Fails at once if the app started the sign-in under a request code other than 1492.
        assertEquals(1492, started.requestCode)
        shadowOf(app.activity).receiveResult(started.intent, resultCode, result)
    }

    @Test
    fun aNewGooglePlayerSignsInAndIsAskedToCompleteRegistration() {
        val claims = JSONObject().put("sub", "g-1001").put("email", "gabor@example.hu").put("name", "Gábor")
        // URL-safe Base64 with no padding and no line breaks, the encoding used for JWT segments.
        val flags = Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        // Only the middle segment is built from the claims; the first and last parts are fixed
        // strings.
        val idToken = "e30." + Base64.encodeToString(claims.toString().toByteArray(), flags) + ".sig"
        // The account as Google's sign-in returns it (its stored JSON form).
        val account = GoogleSignInAccount.zab(JSONObject().put("id", "g-1001").put("tokenId", idToken)
            .put("email", "gabor@example.hu").put("displayName", "Gábor").put("obfuscatedIdentifier", "g-1001")
            .put("expirationTime", "${System.currentTimeMillis() / 1000 + 3600}")
            .put("grantedScopes", JSONArray(listOf("openid", "email", "profile"))).toString())
        // The account goes under the "googleSignInAccount" extra; the failure test puts its status
        // under "googleSignInStatus".
        signInWithGoogle(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        app.waitFor(RegistrationFragment::class.java)
    }

    @Test
    fun aFailedGoogleSignInShowsTheErrorDialog() {
        val status = Status(GoogleSignInStatusCodes.SIGN_IN_FAILED)
        // A SIGN_IN_FAILED status, returned together with RESULT_CANCELED.
        signInWithGoogle(Activity.RESULT_CANCELED, Intent().putExtra("googleSignInStatus", status))
        assertEquals("Hálózati hiba. Ellenőrizd az internetkapcsolatot!", app.dialogMessage())
    }
}
