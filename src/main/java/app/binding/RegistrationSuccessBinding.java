/*
 * Binds a registration success screen whose only bound behavior is the action button, which on
 * click asks the view model's navigation service to exit. The view model is observed in slot 0
 * with bit 0x1, and a full rebind uses 0x2; executeBindings takes and clears both under the lock
 * and, when either is set, reattaches the button listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.R;
import app.ui.BaseViewModel;
import app.ui.RegistrationViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class RegistrationSuccessBinding extends RegistrationBaseBinding2 {
    /**
     * Id-only views take indexes 2 to 5 of the 6-slot array; the container at 0 and the action
     * button at 1 are tagged.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first pass that has a view model and reused after that.
     */
    public RegistrationClickListener clickListener;
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.registration_header, 3);
        sViewsWithIds.put(R.id.registration_success_subtitle, 4);
        sViewsWithIds.put(R.id.top_guideline, 5);
    }

    public RegistrationSuccessBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private RegistrationSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[1], (FrameLayout) bindings[0]
        );
        this.actionButton.setTag(null);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Marks a full rebind so the first pass sets the button listener.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RegistrationViewModel viewModel = this.viewModel;
        // Both bits lead to the same work, so they are checked together.
        long changedFlags = dirtyFlags & 3L;
        RegistrationClickListener clickListener;
        // With no view model the listener is null, and the button's click listener is then
        // removed.
        if (changedFlags != 0L && viewModel != null) {
            clickListener = this.clickListener;
            if (clickListener == null) {
                clickListener = new RegistrationClickListener();
                this.clickListener = clickListener;
            }
            // Rebinding only swaps the view model inside the same listener object.
            clickListener.viewModel = viewModel;
        } else {
            clickListener = null;
        }
        if (changedFlags != 0L) {
            this.actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the view model, is observed, and only fieldId 0 sets 0x1.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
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
                // Assigns 0x2; a dropped 0x1 is covered, since executeBindings treats both bits
                // alike.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(RegistrationViewModel viewModel) {
        // Registers in slot 0 before storing, so later view model changes set 0x1.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        requestRebind();
    }

    public static final class RegistrationClickListener implements View.OnClickListener {
        public RegistrationViewModel viewModel;

        @Override
        public final void onClick(View view) {
            BaseViewModel baseViewModel = this.viewModel;
            Intrinsics.checkNotNullParameter(view, "view");
            // Uses the view model set at the last pass; if none was ever set this call fails.
            baseViewModel.getNavigationService().exit();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 30 is the only variable id accepted; others return false.
        if (30 == variableId) {
            setViewModel((RegistrationViewModel) variable);
            return true;
        }
        return false;
    }
}
