/*
 * Binds a MainViewModel to the home screen layout: the bottom tab buttons, the splash progress bar
 * and video player, the background thumbnail and an included toolbar binding. Observable fields of
 * the view model are registered under local field ids 1 to 7, and each change sets one bit in
 * dirtyFlags; setVideo sets 0x20 and invalidateAll sets 0x100. A rebind request later runs
 * executeBindings, which snapshots and clears the flags under the lock, re-reads only the values
 * whose masks match, and pushes them onto the views before rebinding the toolbar. Tab clicks go
 * through one shared TabClickListener that navigates with the view model's navigation service.
 */
package app.binding

import android.graphics.PorterDuff
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import coil.Coil
import coil.request.ImageRequest
import com.google.android.exoplayer2.ui.PlayerView
import hu.mibebex.spektrumkviz.BR
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.model.BackgroundImage
import hu.mibebex.spektrumkviz.view.fragment.Tags
import app.ui.MainViewModel
import app.fragment.DashboardFragment
import app.fragment.DuelFragment
import app.fragment.ProfileFragment
import app.fragment.RankingFragment
import app.util.BindingAdaptersKt
import app.util.CrossfadeTarget
import binding.MainActivityBinding

/**
 * The base class receives the thumbnail, controls layout, player view and toolbar from binding
 * slots 3, 4, 1 and 9; a layout whose slots hold other view types makes these casts throw at
 * construction.
 */
class HomeFragmentBinding private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        MainActivityBinding(component, root, bindings[3] as ImageView, bindings[4] as LinearLayout, bindings[1] as PlayerView, bindings[9] as EmptyStateBinding) {

    /**
     * Pending-change bits, read and written only inside synchronized(this); the all-ones start is
     * replaced with 0x100 by invalidateAll in init.
     */
    private var dirtyFlags: Long = -1L
    /**
     * Created on demand in executeBindings and then reused, so later passes hand the same instance
     * each new view model.
     */
    var listener : TabClickListener? = null
    val progressBar: ProgressBar = bindings[2] as ProgressBar
    val homeButton: ImageView = bindings[5] as ImageView
    val duelButton: ImageView = bindings[6] as ImageView
    val rankButton: ImageView = bindings[7] as ImageView
    val profileButton: ImageView = bindings[8] as ImageView
    /**
     * Maps the inflated view into 12 slots; slots 10 and 11 come from the id map for the container
     * views, and no field keeps them.
     */
    constructor(component: DataBindingComponent?, view: View)
            : this(component, view, ViewDataBinding.mapBindings(component, view, 12, includedLayouts, viewIdMappings))

    /**
     * Clearing the tags removes the layout's binding markers, and the tab buttons later get Tags
     * values in their place; registering the toolbar as contained ties its pending state to this
     * binding.
     */
    init {
        this.thumbnail.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.progressBar.tag = null
        this.homeButton.tag = null
        this.duelButton.tag = null
        this.rankButton.tag = null
        this.profileButton.tag = null
        controlsLayout.tag = null
        playerView.tag = null
        setContainedBinding(toolbar)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Pending work exists if any local bit is set or the included toolbar has bindings of its own
     * waiting.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (toolbar.hasPendingBindings()) return true
        return false
    }

    /**
     * Bit 0x100 is part of every mask in executeBindings, so a full invalidation re-runs each
     * block, including the one that sets the tab tags.
     */
    override fun invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L
        }
        toolbar.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        toolbar.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Routes a change from a registered observable to that field's bit; only a whole-object change
     * (BR._all) counts, and any other field id or unknown local id returns false so no rebind is
     * requested.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                // Bit 0x1 is in no mask of executeBindings, so on its own it leads only to the
                // toolbar pass.
                if (fieldId == BR._all) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> {
                return onChangeHomeVisibility(fieldId)
            }
            2 -> {
                return onChangeProgressVisibility(fieldId)
            }
            3 -> {
                return onChangePlayerVisibility(fieldId)
            }
            4 -> {
                return onChangeTags(fieldId)
            }
            5 -> {
                return onChangeViewModel(fieldId)
            }
            6 -> {
                return onChangeDuelVisibility(fieldId)
            }
            7 -> {
                return onChangeBackground(fieldId)
            }
        }
        return false
    }

    fun onChangeHomeVisibility(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    fun onChangeProgressVisibility(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Local field 3 is registered with splashVideoVisibility, so bit 0x8 drives the player view.
     */
    fun onChangePlayerVisibility(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Local field 6 is canCloseFragment, and its bit 0x40 drives the toolbar title visibility.
     */
    fun onChangeDuelVisibility(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    fun onChangeTags(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            return true
        }
        return false
    }
    fun onChangeViewModel(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Local field 7 is a LiveData registered through updateLiveDataRegistration, so this fires
     * when its value changes.
     */
    fun onChangeBackground(fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // Snapshotting and clearing the flags under the lock means changes that arrive during the
        // pass set fresh bits for the next pass instead of being lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0

        }
        var tags: ObservableList<String>? = null
        var  backgroundImageModel:BackgroundImage? = null
        // These defaults only stand for skipped blocks, because each view write below is guarded
        // by the same mask that computed its value.
        var viewModelVisibility = View.VISIBLE
        var progressBarVisibility = View.VISIBLE
        var duelVisibility = View.VISIBLE
        var playerVisibility = View.VISIBLE
        var vm: MainViewModel? = viewModel

        var listener2: TabClickListener? = null


        // 0x1fe covers every observable bit plus 0x100; each inner mask is 0x100 plus 0x20 plus
        // one field bit (0x122 for the navigation bar), so a new view model re-reads every value.
        if ((dirtyFlags and 0x1feL) != 0L) {
            if ((dirtyFlags and 0x122L) != 0L) {
                val homeVisibility = vm?.isNavigationBarVisible
                // Re-registering on each pass moves observation onto the current view model's
                // field; a null view model or field reads as false and so gives View.GONE.
                updateRegistration(1, homeVisibility)
                val visibility = homeVisibility?.get() ?: false
                if ((dirtyFlags and 0x122) != 0L) {
                    if (visibility) {
                        dirtyFlags = dirtyFlags or 0x1000L

                    } else {
                        dirtyFlags = dirtyFlags or 0x800L

                    }
                    viewModelVisibility = if (visibility) View.VISIBLE else View.GONE
                }
            }
            if ((dirtyFlags and 0x124L) != 0L) {
                val progressVisibility = vm?.isSplashProgressVisible
                updateRegistration(2, progressVisibility)
                val visibility = progressVisibility?.get() ?: false
                if ((dirtyFlags and 0x124) != 0L) {
                    if (visibility)
                        dirtyFlags = dirtyFlags or 0x4000L

                    else
                        dirtyFlags = dirtyFlags or 0x2000L

                    progressBarVisibility = if (visibility) View.VISIBLE else View.GONE
                }
            }
            if ((dirtyFlags and 0x128L) != 0L) {
                val splashVideoVisibility = vm?.isSplashVideoVisible
                updateRegistration(3, splashVideoVisibility)
                val visibility2 = splashVideoVisibility?.get() ?: false
                if ((dirtyFlags and 0x128) != 0L) {
                    if (visibility2)
                        dirtyFlags = dirtyFlags or 0x400L

                    else
                        dirtyFlags = dirtyFlags or 0x200L

                    playerVisibility = if (visibility2) View.VISIBLE else View.GONE
                }
            }
            if ((dirtyFlags and 0x130L) != 0L) {
                // Registered as an observable list, so adding or removing names sets bit 0x10 and
                // re-runs the tint block.
                tags = vm?.categoryNames
                updateRegistration(4, tags)
            }
            // With a null view model the listener stays null here, and the buttons' click
            // listeners are cleared below.
            if ((dirtyFlags and 0x120L) != 0L && vm != null) {
                listener2 = listener
                if (listener2 == null) {
                    listener2 = TabClickListener()

                    listener = listener2
                }
                listener2.viewModel = vm
            }

            if ((dirtyFlags and 0x1a0L) != 0L) {
                // Only the current LiveData value is read; a null LiveData or unset value leaves
                // the model null, and the thumbnail request below then gets null data.
                val background: LiveData<BackgroundImage>? = vm?.navigationService?.backgroundImage
                updateLiveDataRegistration(7, background)
                backgroundImageModel = background?.value
            }
            // True shows the toolbar title, false hides it with GONE.
            if ((dirtyFlags and 0x160L) != 0L) {
                val canCloseFragment = vm?.canCloseFragment
                updateRegistration(6, canCloseFragment)
                val loading = canCloseFragment?.get() ?: false
                if ((dirtyFlags and 0x160) != 0L) {
                    if (loading)
                        dirtyFlags = dirtyFlags or 0x10000L
                    else
                        dirtyFlags = dirtyFlags or 0x8000L

                    duelVisibility = if (loading) View.VISIBLE else View.GONE
                }
            }
        }
        // Runs on view-model, background or full invalidation and enqueues a new Coil request each
        // time; a resourceId of 0 or null falls back to the url.
        if ((dirtyFlags and 0x1a0L) != 0L) {
            val view = thumbnail
            val context = view.context

            // A non-zero resource id takes precedence over the url
            val request = ImageRequest.Builder(context).data(if (backgroundImageModel?.resourceId?.let { it != 0 } == true) backgroundImageModel?.resourceId else backgroundImageModel?.url).target(CrossfadeTarget(view)).build()
            Coil.imageLoader(view.context).enqueue(request)

        }
        if ((dirtyFlags and 0x124L) != 0L) {
            this.progressBar.visibility = progressBarVisibility
        }
        // Click listeners, splash video and the toolbar's view model are rebound together whenever
        // the view model changes or everything is invalidated.
        if ((dirtyFlags and 0x120L) != 0L) {
            this.homeButton.setOnClickListener(listener2);
            this.duelButton.setOnClickListener(listener2);
            this.rankButton.setOnClickListener(listener2);
            this.profileButton.setOnClickListener(listener2);
            BindingAdaptersKt.playSplashVideo(this.playerView, vm);
            toolbar.setViewModel(vm);
        }
        // This block comes before the tint block, so on the first pass the buttons already carry
        // Tags when the tint loop casts child.tag.
        if ((dirtyFlags and 0x100L) != 0L) {
           this.homeButton.setTag(Tags.HOME);
           this.duelButton.setTag(Tags.DUEL);
           this.rankButton.setTag(Tags.RANK);
           this.profileButton.setTag(Tags.PROFILE);
        }
        if ((dirtyFlags and 0x122L) != 0L) {
           this.controlsLayout.setVisibility(viewModelVisibility);
        }

        // Example: with tags ["x","y"], a child whose type is "y" (index 1) beats one whose type
        // is "x" (index 0) and turns purple; an absent type gives -1, which never beats the
        // starting -1, so with no match nothing is purple, and a null list skips both tints. Every
        // child of controlsLayout must be an ImageView tagged with a Tags value, or the casts
        // throw.
        if ((dirtyFlags and 0x130L) != 0L) {
            // Tints every tab white, then the one whose type comes last in the tag list purple
            val group: ViewGroup = this.controlsLayout
            val childCount = group.childCount
            var selectedView: View? = null
            var selectedIndex = -1
            for (index in 0 until childCount) {
                val child = group.getChildAt(index)
                if (tags != null) {
                    val tag = child.tag as Tags
                    val indexOf = tags.indexOf(tag.type)
                    if (indexOf > selectedIndex) {
                        selectedView = child
                        selectedIndex = indexOf
                    }
                    val imageView = child as ImageView
                    imageView.setColorFilter(ContextCompat.getColor(imageView.context, com.brightcove.player.R.color.white),
                            PorterDuff.Mode.SRC_IN)
                }
            }
            if (selectedView != null) {
                val imageView = selectedView as ImageView
                imageView.setColorFilter(ContextCompat.getColor(imageView.context, R.color.lightPurple),
                        PorterDuff.Mode.SRC_IN)
            }
        }
        if ((dirtyFlags and 0x128L) != 0L) {
            this.playerView.setVisibility(playerVisibility);
        }


        if ((dirtyFlags and 0x160L) != 0L) {
            toolbar.titleView.setVisibility(duelVisibility);
        }
        // The toolbar is rebound last, so it sees the view model handed to it earlier in this
        // pass.
        executeBindingsOn(this.toolbar);
    }

    /**
     * Registers the model as local field 5, sets 0x20 and notifies variable id 25, the id
     * setVariable accepts.
     */
    override fun setVideo(viewModel: MainViewModel?) {
        updateRegistration(5, viewModel)
        this.viewModel = viewModel

        synchronized (this) {
            dirtyFlags = dirtyFlags or 0x20L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (25 == variableId) {
            setVideo(variable as MainViewModel?)
            return true
        }
        return false
    }

    /**
     * Shared by all four buttons; it dispatches on the Tags value set on each one and opens a new
     * fragment with an empty arguments bundle. viewModel must be assigned before any click, since
     * onClick dereferences it with !!.
     */
    class TabClickListener: View.OnClickListener {
        var viewModel: MainViewModel? = null
        override fun onClick(view: View) {
            val viewModel = this.viewModel!!
            when(view.tag) {
                Tags.HOME -> {
                    viewModel.navigationService.navigateTo(DashboardFragment::class.java.newInstance().apply { arguments = bundleOf() }, true)
                }
                Tags.DUEL -> {
                    viewModel.navigationService.navigateTo(DuelFragment::class.java.newInstance().apply { arguments = bundleOf() }, true)
                }
                Tags.RANK -> {
                    viewModel.navigationService.navigateTo(RankingFragment::class.java.newInstance().apply { arguments = bundleOf() }, true)
                }
                Tags.PROFILE -> {
                    viewModel.navigationService.navigateTo(ProfileFragment::class.java.newInstance().apply { arguments = bundleOf() }, true)
                }
            }
        }
    }

    companion object {

        private val includedLayouts: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(12)
        private val viewIdMappings: SparseIntArray

        init {
            // Slot 0's include of the toolbar layout fills slot 9, which the constructor casts to
            // EmptyStateBinding.
            includedLayouts.setIncludes(0, arrayOf("toolbar"), intArrayOf(9), intArrayOf(R.layout.toolbar))
            viewIdMappings = SparseIntArray()
            viewIdMappings.put(R.id.container, 10)
            viewIdMappings.put(R.id.notificationContainer, 11)
        }
    }
}
