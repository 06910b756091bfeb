/*
 * Wraps a badge tree and sets display flags on every node in place, recursing into each non-empty
 * child list.
 */
package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep

import hu.mibebex.spektrumkviz.model.Badge

@Keep
data class BadgesResponse(
    val badgesList: List<Badge>
) {

    /**
     * With the defaults, the walk starts at the root list at depth 0; each recursion passes the
     * item's own isLast on as isParentLast, and the current isParentLast as isGrandParentLast.
     */
    fun updateLevels(items: List<Badge> = badgesList, level: Int = 0, isParentLast: Boolean = true, isGrandParentLast: Boolean = true) {
        for ((index, item) in items.withIndex()) {
            item.level = level
            // Only depths 0 and 1 start opened.
            item.isOpened = level < 2
            item.isLast = index == items.size - 1
            item.isParentLast = isParentLast
            item.isGrandParentLast = isGrandParentLast

            if (item.childBadges.isNotEmpty())
                updateLevels(item.childBadges, level + 1, item.isLast, isParentLast)
        }
    }
}
