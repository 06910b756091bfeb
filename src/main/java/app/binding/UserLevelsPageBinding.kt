/*
 * Binds a LevelsViewModel to a page that shows the user's avatar, name, points, level, next-level
 * text and a RecyclerView of levels. Each observable the model exposes is registered under a local
 * field id, and a change to it sets one bit in dirtyFlags. setItem sets the model bit, and
 * invalidateAll sets a bit of its own. executeBindings takes and clears the flags under the lock,
 * re-reads and re-registers only the sources whose bits are set, then writes just the affected
 * views. The bits are 0x1 in-progress level, 0x2 user, 0x4 next level, 0x8 player status, 0x10
 * model, 0x20 levels list and 0x40 full refresh.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.LevelsViewModel
import app.ui.LevelSelectAction
import app.ui.list.UserLevelAdapter
import app.util.BindingAdaptersKt
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.model.InProgressUserLevel
import hu.mibebex.spektrumkviz.model.NextLevel
import hu.mibebex.spektrumkviz.model.PlayerStatus
import hu.mibebex.spektrumkviz.model.User

/**
 * mapBindings fills a 15-slot array. Slots 0 to 8 hold the views used here or passed to the base
 * class, and the ids in sViewsWithIds fill slots 9 to 14.
 */
class UserLevelsPageBinding private constructor(
        component: DataBindingComponent?,
        view: View,
        bindings: Array<Any?>
) : PlayerListBinding(component, view, bindings[8] as RecyclerView, bindings[1] as ImageView, bindings[4] as TextView, bindings[2] as TextView, bindings[3] as TextView) {

    // Views are mapped once and shared with the base constructor
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, sViewsWithIds))

    /**
     * Holds one bit per stale source and is read or changed only under synchronized(this), so a
     * change callback on another thread cannot lose a bit. It starts at -1, and invalidateAll in
     * init resets it to 0x40.
     */
    var dirtyFlags = (-1).toLong()
    val avatarFrame: View
    val contentLayout: ConstraintLayout

    val headerLabel: TextView

    init {
        // Tags from the layout are cleared on every bound view once mapping is done, and the root
        // view then carries this binding under R.id.dataBinding.
        recyclerView.tag = null
        (bindings[0] as FrameLayout).tag = null
        contentLayout = bindings[5] as ConstraintLayout
        contentLayout.tag = null
        avatarFrame = bindings[6] as View
        avatarFrame.tag = null
        headerLabel = bindings[7] as TextView
        headerLabel.tag = null
        avatarImage.tag = null
        nameText.tag = null
        subtitleText.tag = null
        statusText.tag = null
        view.setTag(R.id.dataBinding, this)
        // This schedules the first full pass; until a pass runs, views keep their layout defaults,
        // and clipToOutline is only set on such a full pass.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * It replaces any pending bits rather than adding to them. 0x40 alone is enough, because every
     * mask in executeBindings includes it.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 64
        }
        requestRebind()
    }

    /**
     * Routes a change from the source registered under localFieldId to its handler; the ids match
     * the updateRegistration calls in executeBindings. Returning true makes the binding schedule a
     * rebind, and false ignores the change.
     */
    override fun onFieldChange(localFieldId: Int, ref: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeSelectedUser(ref as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeUser(ref as LiveData<*>?, fieldId)
            }
            2 -> {
                return onChangeNextLevel(ref as ObservableField<*>?, fieldId)
            }
            3 -> {
                return onChangePlayerStatus(ref as ObservableField<*>?, fieldId)
            }
            4 -> {
                return onChangeLevelsState(ref as LevelsViewModel?, fieldId)
            }
            5 -> {
                return onChangeLevelsList(ref as ObservableList<*>?, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0, the id meaning any change, sets the model bit 0x10; a change reported for a
     * single property id returns false.
     */
    fun onChangeLevelsState(fLevelsState: LevelsViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    /**
     * The new model is registered under id 4 before it is stored, so changes it reports set 0x10;
     * this registration replaces the one for the previous model.
     */
    override fun setItem(Item: LevelsViewModel?) {
        updateRegistration(4, Item)
        this.item = Item
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x10L
        }
        // 41 is the same variable id that setVariable accepts.
        notifyPropertyChanged(41)
        super.requestRebind()
    }

    /**
     * A list change sets 0x20, which falls within the 0x70 mask, so the next pass rebuilds the
     * adapter.
     */
    fun onChangeLevelsList(ObservableList: ObservableList<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    fun onChangePlayerStatus(fPlayerStatus: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    fun onChangeNextLevel(fNextLevel: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    fun onChangeUser(fUser: LiveData<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeSelectedUser(fSelectedUser: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var userName: String? = null
        var userPhoto: String? = null
        var listItemSelectCallback: LevelSelectAction? = null
        var mag: Float = 0f
        var userLevelAdapter: UserLevelAdapter? = null
        var nextLevelSource: NextLevel? = null
        var playerPoints: Int = 0
        var playerLevel: Int = 0
        var levelsState4: String? = null
        var levelsState5: String? = null
        var flags: Long = 0
        // Because the flags are copied and zeroed under the lock, a change arriving mid-pass sets
        // a fresh bit and causes another pass instead of being wiped.
        synchronized(this) {
            flags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        var levelsState = this.item
        // All reads happen before any view is written, so every view in a pass gets values from
        // the same snapshot of flags.
        if (flags and 0x7fL != 0L) {
            if (flags and 0x51L != 0L) {
                val selectedUserSource = levelsState?.inProgressLevel
                updateRegistration(0, selectedUserSource)
                val levelsState2 = selectedUserSource?.get() as InProgressUserLevel?
                if (levelsState2 != null && levelsState2.requiredPoints != 0 && levelsState2.missingPoints != 0) {
                    // This is the share of the current level still missing. For example, missing
                    // 30, required 100 and reached-level required 40 give 30/(100-40) = 0.5.
                    mag = levelsState2.missingPoints.toFloat() / (levelsState2.requiredPoints.toFloat() - levelsState2.reachedLevelRequiredPoints)
                }
                // Inverting gives the filled share, 0.5 in that example. A null level, or zero
                // required or missing points, leaves mag at 0 and yields 1.0, full height.
                mag = 1.0f - mag
            }
            if (flags and 0x52L != 0L) {
                // The value held by the model's user field is itself a LiveData, registered so its
                // emissions set 0x2. With no user, photo and name stay null, and both views are
                // cleared.
                val userLiveData = levelsState?.user?.value as LiveData<*>?
                updateLiveDataRegistration(1, userLiveData)
                val levelsState3 = userLiveData?.value as User?
                if (levelsState3 != null) {
                    userPhoto = levelsState3.photoURL
                    userName = levelsState3.name
                }
            }
            if (flags and 0x70L != 0L) {
                if (levelsState != null) {
                    listItemSelectCallback = levelsState.onLevelClicked
                }
                val userLevelsSource = levelsState?.userLevels?.value as ObservableList<*>?
                updateRegistration(5, userLevelsSource)
                if (levelsState != null) {
                    // A new adapter is built on each such pass, and the !! requires userLevels to
                    // hold a list whenever a model is set.
                    userLevelAdapter = UserLevelAdapter(userLevelsSource!!)
                }
            }
            if (flags and 0x54L != 0L) {
                val nextLevelField = levelsState?.nextLevel
                updateRegistration(2, nextLevelField)
                nextLevelSource = nextLevelField?.get() as NextLevel?
            }
            if (flags and 0x58L != 0L) {
                val playerStatusSource = levelsState?.playerStatus
                updateRegistration(3, playerStatusSource)
                val playerStatus = playerStatusSource?.get() as PlayerStatus?
                if (playerStatus != null) {
                    playerPoints = playerStatus.points
                    playerLevel = playerStatus.level
                }
                // Both strings are formatted even when the status is null, showing 0 points and
                // level 0. The level text goes to nameText and the points text to statusText.
                levelsState4 = String.format(statusText.resources.getString(R.string.points), playerPoints)
                levelsState5 = String.format(nameText.resources.getString(R.string.level), playerLevel)
            }
        }
        // With no model set, both the adapter and the callback passed here are null.
        if (flags and 0x70L != 0L) {
            BindingAdaptersKt.setCategoryAdapter(recyclerView, userLevelAdapter, listItemSelectCallback)
        }
        // Clipping uses constant values, so it is set only on a full refresh.
        if (flags and 0x40L != 0L) {
            contentLayout.clipToOutline = true
            avatarFrame.clipToOutline = true
        }
        if (flags and 0x51L != 0L) {
            // The height is a percentage of the constrained space, so 0.5 gives half of it.
            // Reassigning layoutParams makes the new percentage take effect.
            val layoutParams = avatarFrame.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.matchConstraintPercentHeight = mag
            avatarFrame.layoutParams = layoutParams
        }
        if (flags and 0x54L != 0L) {
            BindingAdaptersKt.setNextLevelText(headerLabel, nextLevelSource)
        }
        if (flags and 0x52L != 0L) {
            BindingAdaptersKt.loadImage(avatarImage, userPhoto, null)
            TextViewBindingAdapter.setText(subtitleText, userName)
        }
        if (flags and 0x58L != 0L) {
            TextViewBindingAdapter.setText(nameText, levelsState5)
            TextViewBindingAdapter.setText(statusText, levelsState4)
        }
    }

    /**
     * Any id other than 41 returns false, telling the caller that this binding has no such
     * variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (41 == variableId) {
            setItem(variable as LevelsViewModel?)
            return true
        }
        return false
    }

    companion object {

        /**
         * Maps the ids of views that have no expressions to slots 9 to 14; mapBindings fills these
         * slots, but this class never reads them.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.user_levels_page_root, 9)
            sViewsWithIds.put(R.id.title_text, 10)
            sViewsWithIds.put(R.id.current_state, 11)
            sViewsWithIds.put(R.id.left_side_guideline, 12)
            sViewsWithIds.put(R.id.right_side_guideline, 13)
            sViewsWithIds.put(R.id.top_side_guideline, 14)
        }
    }
}
