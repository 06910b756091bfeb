/*
 * Represents one leaderboard row plus the DiffUtil callback used to diff ranking lists. Identity
 * is the position alone: equals, hashCode and areItemsTheSame compare only position, so different
 * users at the same place count as one item. areContentsTheSame checks every field to decide
 * whether a row needs rebinding.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil

@Keep
data class UserRanking(
    val name: String,
    val photoUrl: String?,
    val points: Int,
    val position: Int,
    val playTime: Double,
    val friend: Boolean,
    val challengeable: Boolean,
    val userId: Int,
    val playedChallengeWith: Boolean
) {
    // Rankings are considered equal when they hold the same position.
    override fun equals(other: Any?): Boolean {
        return other is UserRanking && other.position == this.position
    }

    /**
     * Hashes the position only, to stay consistent with equals; for example, every row at position
     * 3 hashes to 3, whichever user it holds.
     */
    override fun hashCode(): Int = position

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserRanking>() {
            override fun areContentsTheSame(oldItem: UserRanking, newItem: UserRanking): Boolean {
                // Compares every field, since equals looks at the position only.
                return oldItem.name == newItem.name &&
                    oldItem.photoUrl == newItem.photoUrl &&
                    oldItem.points == newItem.points &&
                    oldItem.position == newItem.position &&
                    oldItem.playTime == newItem.playTime &&
                    oldItem.friend == newItem.friend &&
                    oldItem.challengeable == newItem.challengeable &&
                    oldItem.userId == newItem.userId &&
                    oldItem.playedChallengeWith == newItem.playedChallengeWith
            }

            override fun areItemsTheSame(oldItem: UserRanking, newItem: UserRanking): Boolean {
                return oldItem.position == newItem.position
            }
        }
    }
}
