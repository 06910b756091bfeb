/*
 * One leaderboard page: top users, page users, usersCount and yourPosition, with no status field.
 */
package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep
import hu.mibebex.spektrumkviz.model.UserRanking

@Keep
data class LeaderboardPageResponse(
        val topUsers: List<UserRanking>,
        val users: List<UserRanking>,
        val usersCount: Int,
        val yourPosition: Int
)
