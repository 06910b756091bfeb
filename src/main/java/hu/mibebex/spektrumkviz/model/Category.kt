/*
 * Holds a quiz category with its levels and display assets, plus a DiffUtil callback that compares
 * two category lists, matching items by id and then by the equals below, so an adapter can update
 * only the rows that changed.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil

@Keep
data class Category(
    var id: Int = 0,
    var orderRank: Int = 0,
    var name: String = "",
    var background: String = "",
    var icon: String = "",
    var isDefault: Boolean? = false,
    var levelSelectBackground: String = "",
    var levels: List<Level> = emptyList()
) {
    // orderRank is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Category

        if (id != other.id) return false
        if (name != other.name) return false
        if (background != other.background) return false
        if (icon != other.icon) return false
        if (isDefault != other.isDefault) return false
        if (levelSelectBackground != other.levelSelectBackground) return false
        if (levels != other.levels) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same fields equals compares, so equal categories always hash alike; a null
        // isDefault adds 0.
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + (isDefault?.hashCode() ?: 0)
        result = 31 * result + levelSelectBackground.hashCode()
        result = 31 * result + levels.hashCode()
        return result
    }

    /**
     * The old list may be null and then counts as empty.
     */
    class CategoryDiffCallback(
        private val newList: ArrayList<Category>,
        private val oldList: List<Category>?
    ) :
        DiffUtil.Callback() {

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // getOrNull turns an out-of-range position into null, so it compares as null instead
            // of throwing.
            return oldList?.getOrNull(oldItemPosition)?.id == newList.getOrNull(newItemPosition)?.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Uses the custom equals, so a change only in orderRank counts as unchanged content.
            return oldList?.getOrNull(oldItemPosition) == newList.getOrNull(newItemPosition)
        }

        override fun getNewListSize(): Int {
            return newList.size
        }

        override fun getOldListSize(): Int {
            return oldList?.size ?: 0
        }
    }

}
