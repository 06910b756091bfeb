/*
 * Wraps the incorrect answer list alone, with no status field to check.
 */
package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep
import hu.mibebex.spektrumkviz.model.IncorrectAnswer

@Keep
data class IncorrectAnswerResponse(
        val incorrectAnswers: List<IncorrectAnswer>
)
