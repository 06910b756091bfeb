/*
 * Immutable record of a level: identifiers, name, icon string and three counts.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class Level(
    val id: Int,
    val categoryId: Int,
    val name: String,
    val icon: String,
    val quizCount: Int,
    val questionsLeft: Int,
    val points: Int
)
