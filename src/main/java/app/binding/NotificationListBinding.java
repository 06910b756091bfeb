/*
 * Binds the notification list screen to a NotificationsViewModel through a mask of pending bits:
 * observers and setters OR bits into dirtyFlags, and executeBindings takes and clears them, then
 * touches only the views whose bits are set. The view model is observed in slot 2, its loaded flag
 * in slot 1 and its list in slot 0, so a change to any of them requests a new pass. A pass that
 * sees a new view model also gives the adapter its click handler and asks the inner view model to
 * refresh. A delete click clears the list, starts the deletion, leaves the screen and shows a
 * toast.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.NotificationListAdapter;
import app.callback.AnswerAdapter;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Notification;
import app.navigation.NavigationService;
import app.navigation.ShowToastContinuation;
import kotlin.jvm.functions.Function1;
import app.ui.NotificationsViewModel;
import app.usecase.DeleteAllNotifications;
import app.usecase.NotificationViewModel;
import app.util.BindingAdaptersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * Binds the notification list screen. It shows either the list or the empty state, based on the
 * view model's loaded flag and the list contents, and wires the delete button. Dirty bits: 0x1
 * notifications, 0x2 loaded, 0x4 view model, 0x8 full rebind. Bits 0x10 to 0x80 are added during
 * binding from the loaded branch.
 */
public final class NotificationListBinding extends RecyclerListBaseBinding implements AnswerAdapter.Callback {
    /**
     * Gives the id-only views indexes 5 to 8 of the array filled by mapBindings; the tagged views
     * take indexes 0 to 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8 alone.
     */
    public long dirtyFlags = -1L;
    public final TextView emptyStateView;
    /**
     * Built once in the constructor with this binding as its callback and id 1, and attached to
     * rootLayout on full rebinds.
     */
    public final AnswerAdapter deleteClickListener;

    static {
        sViewsWithIds.put(R.id.delete_button, 5);
        sViewsWithIds.put(R.id.left_side_guideline, 6);
        sViewsWithIds.put(R.id.right_side_guideline, 7);
        sViewsWithIds.put(R.id.top_guideline, 8);
    }

    public NotificationListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private NotificationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[3], (RecyclerView) bindings[1], (View) bindings[2]
        );
        // Binding tags are needed only while mapping, so each bound view's tag is cleared; the
        // root then carries this binding under R.id.dataBinding so it can be found from the view.
        this.rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.emptyStateView = (TextView) bindings[4];
        this.emptyStateView.setTag(null);
        this.recyclerView.setTag(null);
        this.separatorView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.deleteClickListener = new AnswerAdapter(this, 1);
        invalidateAll();
    }

    /**
     * sourceId is never read, so every call runs the same delete sequence; with no view model set
     * the click does nothing.
     */
    @Override
    public final void onButtonClick(int sourceId) {
        NotificationsViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {
            // Clearing the observed list first sets bit 0x1 when the list is registered in slot 0,
            // so the next pass sees it empty before the deletion has finished.
            viewModel.notifications.clear();
            NotificationViewModel notificationViewModel = viewModel.getViewModel();
            // launch returns at once, so the deletion runs in the inner view model's scope while
            // this method goes on.
            BuildersKt.launch(notificationViewModel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteAllNotifications(notificationViewModel, null));
            // The screen is popped before the toast is launched; the toast runs on GlobalScope
            // with the main dispatcher, which is not tied to this screen.
            viewModel.getNavigationService().popBackStackImmediate();
            NavigationService navigationService = viewModel.getNavigationService();
            GlobalScope scope = GlobalScope.INSTANCE;
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // show the confirmation toast on the main dispatcher
            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    new ShowToastContinuation(navigationService, R.string.notifications_deleted, null, 0, null));
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means changes flagged while this pass runs
        // set new bits and are handled by the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        NotificationsViewModel viewModel = this.mViewModel;
        // Only these four bits come from outside; bits 0x10 to 0x80 are added within this pass.
        long changedFlags = dirtyFlags & 0xfL;
        boolean visible = false;
        NotificationListAdapter adapter;
        Function1 removeHandler;
        boolean loaded;
        if (changedFlags != 0L) {
            // Adapter wiring and the notification refresh run only on view model or full rebinds
            // (0xc), not on list or loaded changes.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                Function1 clickHandler = viewModel.addHandler;
                adapter = viewModel.adapter;
                adapter.clickListener = clickHandler;
                viewModel.getViewModel().updateNotifications();
                removeHandler = viewModel.removeHandler;
            } else {
                adapter = null;
                removeHandler = null;
            }
            ObservableBoolean viewModelLoaded;
            if (viewModel != null) {
                viewModelLoaded = viewModel.loaded;
            } else {
                viewModelLoaded = null;
            }
            // Registers in slot 1, so later loaded changes set 0x2 and trigger a rebind.
            updateRegistration(1, viewModelLoaded);
            if (viewModelLoaded != null) {
                loaded = viewModelLoaded.get();
            } else {
                loaded = false;
            }
            if (changedFlags != 0L) {
                // branch flags: 0x20 and 0x80 when set, 0x10 and 0x40 otherwise
                long branchFlags;
                long extraFlag;
                // Loaded true adds 0x20 and 0x80; false adds 0x10 and 0x40. Only the true pair
                // passes the 0xa0 check below.
                if (loaded) {
                    branchFlags = dirtyFlags | 0x20L;
                    extraFlag = 128L;
                } else {
                    branchFlags = dirtyFlags | 0x10L;
                    extraFlag = 64L;
                }
                dirtyFlags = branchFlags | extraFlag;
            }
        } else {
            loaded = false;
            adapter = null;
            removeHandler = null;
        }
        boolean empty;
        boolean listShown;
        // The list is read and observed only while loaded is true. Otherwise it counts as not
        // empty.
        if ((dirtyFlags & 0xa0L) != 0L) {
            ObservableArrayList<Notification> viewModelNotifications;
            if (viewModel != null) {
                viewModelNotifications = viewModel.notifications;
            } else {
                viewModelNotifications = null;
            }
            // The list is registered in slot 0 only on passes where loaded is true; while
            // registered, add, remove or clear calls set 0x1.
            updateRegistration(0, viewModelNotifications);
            if (viewModelNotifications != null) {
                empty = viewModelNotifications.isEmpty();
            } else {
                empty = false;
            }
            // Inside this block 0x20 is set exactly when loaded is true, so listShown becomes
            // !empty; three items give empty false and listShown true.
            listShown = (0x20L & dirtyFlags) != 0L ? !empty : false;
        } else {
            empty = false;
            listShown = false;
        }
        // Equals changedFlags, since the branch bits added above lie outside 0xf.
        long bindFlags = 0xfL & dirtyFlags;
        boolean emptyShown;
        // With loaded true, rootLayout and separatorView show when the list has items, and
        // emptyStateView shows when it is empty. With loaded false, all three are hidden.
        if (bindFlags != 0L) {
            // visible first carries the empty-state result into emptyShown, then is reused for the
            // list result.
            if (!loaded) {
                listShown = false;
            }
            if (loaded) {
                visible = empty;
            }
            emptyShown = visible;
            visible = listShown;
        } else {
            emptyShown = false;
        }
        if ((8L & dirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(this.deleteClickListener);
        }
        if (bindFlags != 0L) {
            // rootLayout and separatorView share one flag, so they always show and hide together.
            BindingAdaptersKt.setVisible(this.rootLayout, visible);
            BindingAdaptersKt.setVisible(this.emptyStateView, emptyShown);
            BindingAdaptersKt.setVisible(this.separatorView, visible);
        }
        // With no view model both adapter and removeHandler are null here.
        if ((dirtyFlags & 0xcL) != 0L) {
            BindingAdaptersKt.bindNotifications(this.recyclerView, adapter, removeHandler);
        }
    }

    /**
     * Maps each observed slot to its bit: list 0x1, loaded 0x2, view model 0x4; only fieldId 0
     * counts, and a true result asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        switch (localFieldId) {
        case 0 :
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
                }
            }
            return changed;
        case 1 :
            return onChangeLoaded(fieldId);
        case 2 :
            return onChangeViewModel(fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    public final boolean onChangeLoaded(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, dropping other pending bits; nothing is lost because
                // 0x8 passes every 0xf and 0xc check.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(NotificationsViewModel viewModel) {
        // Registers the new view model in slot 2 before storing it, so its later property changes
        // set 0x4.
        updateRegistration(2, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 41 is the only variable id this binding accepts; any other id returns false.
        if (41 == variableId) {
            setViewModel((NotificationsViewModel) variable);
            return true;
        }
        return false;
    }
}
