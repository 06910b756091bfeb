/*
 * Holds one player's account data and play statistics. Only name, photo, spent credits, unseen
 * notifications, challenge time, challengeable and the terms flag can change in place.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class User(
    val email: String,
    var name: String?,
    val creditsEarned: Int,
    var creditsSpent: Int,
    val quizCount: Int,
    val totalAnsweredQuestion: Int,
    val totalCorrectAnswers: Int,
    val totalIncorrectAnswers: Int,
    val challengeQuizCount: Int,
    var photoURL: String?,
    val playerCode: String,
    var numberOfUnseenNotifications: Int,
    var timeSpentWithChallengesInSec: Double = 0.0,
    var challengeable: Boolean = true,
    var needsToAcceptTerms: Boolean
)
