/*
 * Binds a BadgesViewModel's badge list and badge click handler to a RecyclerView. setItems stores
 * the view model, registers it as observable slot 1 and sets dirty bit 2. A change reported by the
 * registered badge list (slot 0) sets bit 1, and invalidateAll sets bit 4. requestRebind later
 * runs executeBindings, which takes and clears the bits under the lock. If any of them is set, it
 * re-registers the current list, builds a new BadgesAdapter over it and passes the adapter and the
 * click function to setCategoryAdapter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.core.widget.NestedScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import hu.mibebex.spektrumkviz.R;

import app.ui.list.BadgesAdapter;
import app.ui.BadgesViewModel;
import app.util.BindingAdaptersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class BadgesBinding extends RecyclerBinding
{
    /**
     * Maps layout view ids to indexes in the array that mapBindings fills, giving indexes 2 to 7.
     * Indexes 0 and 1 are not in this map; they hold the root frame and the list, whose tags the
     * constructor clears.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 4.
     */
    public long dirtyFlags = -1L;

    static
    {
        viewIdMap.put(R.id.badges_inf_holder, 2);
        viewIdMap.put(R.id.badges_page_root, 3);
        viewIdMap.put(R.id.badges_name_text, 4);
        viewIdMap.put(R.id.left_side_guideline, 5);
        viewIdMap.put(R.id.right_side_guideline, 6);
        viewIdMap.put(R.id.guideline, 7);
    }

    public BadgesBinding(DataBindingComponent bindingComponent, View view)
    {
        // 8 is the length of the bindings array, one slot for each index 0 to 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIdMap));
    }
    private BadgesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        super(view, (RecyclerView) bindings[1], bindingComponent);
        NestedScrollView infoHolder = (NestedScrollView) bindings[2];
        TextView nameText = (TextView) bindings[4];
        ConstraintLayout pageRoot = (ConstraintLayout) bindings[3];
        Guideline guideline = (Guideline) bindings[7];
        Guideline leftSideGuideline = (Guideline) bindings[5];
        Guideline rightSideGuideline = (Guideline) bindings[6];
        // Once the views are resolved their tags are cleared, and the root view then gets this
        // binding under R.id.dataBinding so the binding can be found from the view.
        this.recyclerView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets the full-rebind bit and schedules the first pass, so the list is bound even if
        // setItems is never called.
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        long flags;
        synchronized (this)
        {
            // Taking and clearing the bits in one locked step means a change flagged while this
            // pass runs stays set for the next pass instead of being wiped.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BadgesViewModel viewModel = this.items;
        // Mask 7 covers list changed (1), view model replaced (2) and full rebind (4). For
        // example, flags 1 gives 1 & 7 = 1, so even a list-only change rebuilds the adapter.
        long dirtyFlagsDep0 = flags & 7L;
        BadgesAdapter adapter = null;
        Function1 challengeState;
        if (dirtyFlagsDep0 != 0L)
        {
            ObservableList value;
            if (viewModel != null)
            {
                value = (ObservableList) viewModel.badges.getValue();
                challengeState = viewModel.onBadgeClicked;
            }
            else
            {
                value = null;
                challengeState = null;
            }
            // Slot 0 is re-registered on every pass so the listener follows whichever list the
            // view model now holds. Passing null, when there is no view model, drops the old
            // registration.
            updateRegistration(0, value);
            if (viewModel != null)
            {
                // When a view model is present, this check throws if the badge list is null, and
                // no adapter is built.
                Intrinsics.checkNotNullParameter(value, "badges");
                // A new adapter is created on each pass. Without a view model the adapter stays
                // null and setCategoryAdapter receives null for both arguments.
                adapter = new BadgesAdapter(value);
            }
        }
        else
        {
            challengeState = null;
        }
        if (dirtyFlagsDep0 != 0L)
        {
            BindingAdaptersKt.setCategoryAdapter(this.recyclerView, adapter, challengeState);
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Only bit 4 is set. executeBindings includes it in its mask, so the next pass rebinds
            // everything.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldId is the slot number given to updateRegistration: 0 is the badge list and 1
        // is the view model. Returning true tells the library that the binding is now dirty.
        switch(localFieldId)
        {
            case 0:
                return onChangeValues((ObservableList) object, fieldId);
            case 1:
                BadgesViewModel viewModel = (BadgesViewModel) object;
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeValues(ObservableList Values, int fieldId)
    {
        switch(fieldId)
        {
            // Only field id 0 dirties the binding; every other id returns false and changes
            // nothing.
            case 0:
                synchronized(this)
                {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId)
    {
        switch(fieldId)
        {
            case 0:
                synchronized(this)
                {
                    this.dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setItems(BadgesViewModel viewModel)
    {
        // Registering the view model in slot 1 routes its property changes to onFieldChange case
        // 1.
        updateRegistration(1, viewModel);
        this.items = viewModel;
        synchronized (this)
        {
            this.dirtyFlags |= 2L;
        }
        // 3 is the same variable id that setVariable accepts for this binding.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 3 is rejected with false, and no state changes.
        if (3 == variableId) {
            setItems((BadgesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
