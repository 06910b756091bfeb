/*
 * Records one answer to a quiz question; answerId defaults to null, writtenAnswer to empty.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class AnswerRequestItem(
    val quizQuestionId: Int,
    val timeToSolve: Double,
    val answerId: Int? = null,
    val writtenAnswer: String = "",
    val correct: Boolean
)
