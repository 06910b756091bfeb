package app.usecase

import android.net.Uri
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks

/**
 * Builds a short dynamic invite link carrying the user's player code and passes it to
 * the callback.
 */
class GetInviteUrl(
    private val viewModel: FriendUseCase,
    private val callback: (String, Throwable?) -> Unit
) {
    suspend operator fun invoke() {
        val user = viewModel.database.value.getDao().getUser()
        // An empty path clears any path, leaving the player code as the only invitedBy parameter.
        val link = Uri.parse("https://invite.example")
                .buildUpon()
                .path("")
                .appendQueryParameter("invitedBy", user.playerCode)
                .build()
        // invoke returns before the link exists, so the callback fires later from a Firebase
        // listener.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(link)
                .setDomainUriPrefix("https://links.example")
                .setAndroidParameters(
                        DynamicLink.AndroidParameters.Builder(
                                FirebaseApp.getInstance().applicationContext.packageName
                        ).build()
                )
                .setIosParameters(
                        DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                                .setAppStoreId("YOUR_APP_STORE_ID").build()
                )
                .buildShortDynamicLink()
                .addOnSuccessListener {
                    // A null throwable marks success, and failures reach the same callback through
                    // AuthCallback.
                    callback(it.shortLink.toString(), null)
                }.addOnFailureListener(AuthCallback(callback))
    }
}
