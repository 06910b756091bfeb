/*
 * Pairs a category id with a level id; both are required and have no default.
 */
package hu.mibebex.spektrumkviz.services.network.request

import androidx.annotation.Keep

@Keep
data class StartQuizRequest(
    val categoryId: Int,
    val levelId: Int
)
