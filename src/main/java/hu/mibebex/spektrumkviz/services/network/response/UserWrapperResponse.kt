/*
 * Carries one user's account fields and quiz statistics, with nested level and progress status
 * objects, as a data class.
 */
package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep
import hu.mibebex.spektrumkviz.model.NextLevel
import hu.mibebex.spektrumkviz.model.PlayerStatus

@Keep
data class UserWrapperResponse(
    val email: String,
    var name: String?,
    val creditsEarned: Int,
    var creditsSpent: Int,
    val quizCount: Int,
    val totalAnsweredQuestion: Int,
    val totalCorrectAnswers: Int,
    val totalIncorrectAnswers: Int,
    val challengeQuizCount: Int,
    val photoURL: String?,
    val toReachNextLevel: NextLevel,
    val playerProgressStatus: PlayerStatus,
    val playerCode: String,
    var numberOfUnseenNotifications: Int,
    var timeSpentWithChallengesInSec: Double = 0.0,
    var challengeable: Boolean = true,
    var needsToAcceptTerms: Boolean
)
