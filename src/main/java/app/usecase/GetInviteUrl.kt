package app.usecase

import android.net.Uri
import com.google.firebase.FirebaseApp
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a short dynamic invite link carrying the user's player code and passes it to
 * the callback.
 */
class GetInviteUrl(
    private val viewModel: FriendUseCase,
    private val callback: (String, Throwable?) -> Unit
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form Java launches: the trailing continuation is the unused one a coroutine block is built with. */
    constructor(viewModel: FriendUseCase, callback: (String, Throwable?) -> Unit, continuation: Continuation<*>?) : this(viewModel, callback)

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

    /** Runs invoke() as the body of the coroutine that BaseUseCase.launch or BuildersKt.launch starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
