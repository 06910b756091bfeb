/*
 * Immutable question record pairing an id and text with its list of answers.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class Question(
    val quizQuestionId: Int,
    val question: String,
    val answers: List<Answer>
)
