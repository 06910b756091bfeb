/*
 * Uploads a finished quiz's result, retrying failed attempts, then records it in the local Room
 * database and reports the outcome through the callback. Each attempt asks the current Firebase
 * user for an ID token and sends it as the bearer. When an attempt succeeds, the loop ends, and
 * the user row is updated and the callback told true together with any promo video. When every
 * attempt fails, the callback gets false and null. UploadQuizResultCoroutine wraps the call as a
 * block that can be started with a continuation.
 */
package app.usecase

import androidx.room.withTransaction
import hu.mibebex.spektrumkviz.model.AnswerRequestItem
import hu.mibebex.spektrumkviz.model.PromoVideo
import hu.mibebex.spektrumkviz.services.network.request.FinishQuizRequest
import app.util.await
import app.util.toBearerToken
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun uploadQuizResult(
    quizUseCase: QuizUseCase,
    numberOfTries: Int,
    creditsSpent: Int,
    points: Long?,
    score: Double,
    achievement: Int,
    answers: List<AnswerRequestItem>,
    callback: (Boolean, PromoVideo?) -> Unit
) {
    // If numberOfTries is 0, no upload is made and the callback is never called.
    var triesLeft = numberOfTries
    while (triesLeft != 0) {
        // The token is requested inside the loop, so every retry asks for it again, without
        // forcing a refresh.
        val token = quizUseCase.firebaseAuth.currentUser?.getIdToken(false)?.let {
            await(it)?.token
        }.toBearerToken()

        try {
            with(quizUseCase) {
                val request = FinishQuizRequest(
                    creditsSpent, points, score, achievement, answers
                )
                apiService.value.finishQuiz(
                    "v1", request, token
                ).run {
                    // a successful upload ends the retry loop
                    triesLeft = 0
                    // A promo video is built only when the response carries all three fields; if
                    // any is null, the callback gets null.
                    val promoVideo = accountId?.let { accountId ->
                        playBackServicePolicyKey?.let { policyKey ->
                            videoId?.let { videoId ->
                                PromoVideo(
                                    accountId,
                                    policyKey,
                                    videoId
                                )
                            }
                        }
                    }
                    // The callback runs inside the transaction, and only when a user row exists;
                    // without one, nothing is reported.
                    quizUseCase.database.withTransaction {
                        quizUseCase.database.getDao().getUser()?.let {
                            it.creditsSpent += achievement
                            quizUseCase.database.getDao().saveUser(it)
                            callback.invoke(true, promoVideo)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The upload already went through, so no try is left to make.
            if (triesLeft == 0) break
            // With numberOfTries 3, the first two failures each wait one second and count down to
            // 1, and the third failure reports false, so there are three attempts and two delays.
            if (triesLeft - 1 != 0) {
                delay(1000)
                triesLeft--
            } else {
                callback.invoke(false, null)
                triesLeft = 0
            }
        }
    }
}

/**
 * The launchable block QuizViewModel starts after the last answer: runs uploadQuizResult above with
 * the same arguments, the number of tries coming first. The trailing continuation is the unused one
 * a coroutine block is built with.
 */
class UploadQuizResultCoroutine(
    private val numberOfTries: Int,
    private val quizUseCase: QuizUseCase,
    private val creditsSpent: Int,
    private val points: Long?,
    private val score: Double,
    private val achievement: Int,
    private val answers: List<AnswerRequestItem>,
    private val callback: (Boolean, PromoVideo?) -> Unit,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Runs the suspend block on the caller's thread until it first suspends, returning either its
     * result or the suspended marker to whoever starts it.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend {
            uploadQuizResult(quizUseCase, numberOfTries, creditsSpent, points, score, achievement, answers, callback)
        }.startCoroutineUninterceptedOrReturn(continuation)
}
