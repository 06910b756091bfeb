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
        // All other fields are ignored: a changed score or name at the same position still
        // compares equal.
        return other is UserRanking && other.position == this.position
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<UserRanking>() {
            override fun areContentsTheSame(oldItem: UserRanking, newItem: UserRanking): Boolean {
                // Through the equals override, this compares positions only, like the check below.
                return oldItem == newItem
            }

            override fun areItemsTheSame(oldItem: UserRanking, newItem: UserRanking): Boolean {
                return oldItem.position == newItem.position
            }
        }
    }
}
