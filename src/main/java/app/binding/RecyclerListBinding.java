/*
 * Binds a RecyclerView of notifications to a NotificationsViewModel. setViewModel observes the
 * model in slot 0 and sets dirtyFlags bit 0, invalidateAll sets bit 2, and either one makes
 * executeBindings build a fresh NotificationAdapter over the model's items, install the model's
 * item animator with long add and remove durations, and pass the adapter and add handler to
 * setCategoryAdapter. With a null model each of those values is null and is passed on as null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.AppLogger;
import app.ui.NotificationsViewModel;
import app.ui.list.NotificationAdapter;
import app.util.BindingAdaptersKt;
import hu.mibebex.spektrumkviz.R;
import kotlin.jvm.functions.Function1;

public final class RecyclerListBinding extends NotificationsBaseBinding  {

    /**
     * Untagged guidelines, mapped to slots 2 and 3 after the root and the list.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_side_guideline, 2);
        sViewsWithIds.put(R.id.right_side_guideline, 3);
    }

    public long dirtyFlags = -1L;

    public RecyclerListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root layout, RecyclerView and the two guidelines.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private RecyclerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]
            );
        final Guideline leftSideGuideline = (Guideline)bindings[2];
        final Guideline rightSideGuideline = (Guideline)bindings[3];
        final ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        // Clear the binding tag used by mapBindings.
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0b100L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(NotificationsViewModel ViewModel) {
        // Observed in slot 0, so model notifications with field id 0 set bit 0 through
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0b1L;
        }
        // Same variable id that setVariable accepts.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((NotificationsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(NotificationsViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; bits set during this pass wait for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationAdapter notificationAdapter = null;
        Function1 viewModelAddHandler = null;
        RecyclerView.ItemAnimator viewModelPendingEvents = null;
        NotificationsViewModel viewModel = this.viewModel;

        // Mask 0x5 joins a model change (bit 0) and a full invalidation (bit 2).
        if ((dirtyFlags & 0x5L) != 0) {


                if (viewModel != null) {
                    AppLogger.INSTANCE.log("CreateAdapterNotification called...");
                    // a new adapter is built over the view model's items
                    notificationAdapter = new NotificationAdapter((ObservableList) viewModel.items.getValue());
                    notificationAdapter.removeListener = viewModel.deleteHandler;
                    // read viewModel.addHandler
                    viewModelAddHandler = viewModel.addHandler;
                    // read viewModel.pendingEvents
                    viewModelPendingEvents = viewModel.pendingEvents;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            RecyclerView view = this.recyclerView;
            if (viewModelPendingEvents != null) {
                // Add and remove animations both take the anim_duration_long integer resource; a
                // null animator skips this.
                viewModelPendingEvents.setAddDuration(view.getContext().getResources()
                        .getInteger(R.integer.anim_duration_long));
                viewModelPendingEvents.setRemoveDuration(view.getContext().getResources()
                        .getInteger(R.integer.anim_duration_long));
            }
            // Also called with null, which leaves the RecyclerView without an item animator.
            view.setItemAnimator(viewModelPendingEvents);
            RecyclerView.Adapter adapter = view.getAdapter();
            // The adapter already installed, if any, is told its data changed before the new one
            // is passed on.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // Receives the new adapter and the add handler, both null when the model is null.
            BindingAdaptersKt.setCategoryAdapter(this.recyclerView, notificationAdapter, viewModelAddHandler);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 41 is accepted; its value must be a NotificationsViewModel or the cast throws.
        if (41 == variableId) {
            setViewModel((NotificationsViewModel) variable);
            return true;
        }
        return false;
    }
}
