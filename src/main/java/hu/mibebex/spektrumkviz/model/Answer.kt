/*
 * Immutable answer option; @Keep stops code shrinking from renaming or removing it.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class Answer (
    val answerId: Int,
    val answer: String,
    val correct: Boolean,
    )
