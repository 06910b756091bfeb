/*
 * Bundles a quiz id, the duration, the credits used for help and the list of answers; challengeId
 * defaults to null and is the only field with a default.
 */
package hu.mibebex.spektrumkviz.services.network.request

import androidx.annotation.Keep
import hu.mibebex.spektrumkviz.model.AnswerRequestItem

@Keep
data class FinishQuizRequest(
    val quizId: Int,
    val challengeId: Long? = null,
    val duration: Double,
    val creditsUsedForHelp: Int,
    val answers: List<AnswerRequestItem>,
)
