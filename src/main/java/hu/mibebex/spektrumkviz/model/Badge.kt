/*
 * Badge tree node; only a level-2 badge with child badges can be opened.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class Badge(
        val id: Int,
        val name: String,
        val description: String,
        val icon: String,
        val childBadges: List<Badge> = emptyList(),
        val earned: Boolean,
        var level: Int,
) {
        /**
         * These flags are declared outside the constructor, so the data class equals, hashCode and
         * copy ignore them.
         */
        var isLast: Boolean = false
        var isOpened: Boolean = false
        var isGrandParentLast: Boolean = true
        var isParentLast: Boolean = true

        val canBeOpen: Boolean
                get() = (level == 2 && childBadges.isNotEmpty())
}
