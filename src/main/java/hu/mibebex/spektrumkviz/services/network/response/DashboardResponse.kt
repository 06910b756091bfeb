/*
 * Holds one dashboard reply: a status, the user wrapper, the category list and the user level
 * list.
 */
package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep
import hu.mibebex.spektrumkviz.model.Category
import hu.mibebex.spektrumkviz.model.UserLevel

@Keep
data class DashboardResponse(
        val status: Status,
        val user: UserWrapperResponse,
        val categories: List<Category>,
        val levels: List<UserLevel>
)
