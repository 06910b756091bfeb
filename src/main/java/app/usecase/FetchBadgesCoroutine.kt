package app.usecase

import androidx.databinding.ObservableArrayList
import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.Badge
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class FetchBadgesCoroutine(
    private val useCase: BadgeUseCase,
    private val badges: ObservableArrayList<Badge>
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The form BadgesViewModel launches: the list comes in the lambda's ObjectRef, already set,
     * and the trailing continuation is unused.
     */
    constructor(useCase: BadgeUseCase, badgesRef: Ref.ObjectRef<ObservableArrayList<Badge>>, continuation: Continuation<*>?) : this(useCase, badgesRef.element)

    suspend operator fun invoke() {
        val useToken = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        // updateLevels runs on the response before its badges are flattened.
        val response = useCase.dao.value.getBadges("v1", useToken).apply { updateLevels() }
        // Appends without clearing, so existing entries stay.
        badges.addAll(BadgeUseCase.flattenBadges(response.badgesList))
    }

    /** Runs invoke() as the body of the coroutine that BaseUseCase.launch starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
