/*
 * Binds a layout with a primary button, a secondary button and a label to a DataViewModel, wiring
 * three click listeners from the model. Setters and observable callbacks only set bits in
 * dirtyFlags and request a rebind; executeBindings later takes and clears those bits and applies
 * the matching view updates. Bit 0 marks a model change and bit 1 a full invalidation, which also
 * sets the label text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.DataViewModel;
import hu.mibebex.spektrumkviz.R;

public final class ButtonsBinding extends BaseButtonBinding  {

    /**
     * Views with no binding expression; mapBindings puts them at array slots 4 and 5, after the
     * four tagged views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.title, 5);
    }

    /**
     * Starts at -1 (all bits), but the constructor's invalidateAll replaces it with bit 1 before
     * any binding runs.
     */
    public long dirtyFlags = -1L;
    public final Button secondaryButton;

    public ButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the root and its views into a six-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        final ImageView iconView = (ImageView)bindings[4];
        final TextView titleView = (TextView)bindings[5];
        // Clears the tag that mapBindings used to locate this view.
        this.button.setTag(null);
        this.container.setTag(null);
        this.secondaryButton = (Button) bindings[3];
        this.secondaryButton.setTag(null);
        this.label.setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags; bit 1 alone still rebinds the listeners, because
            // executeBindings tests them with the 0x3 mask.
            dirtyFlags = 0b10L;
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
    public final void setViewModel(DataViewModel ViewModel) {
        // Observes the model in local slot 0 so its change notifications reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0b1L;
        }
        // Uses the same variable id that setVariable accepts.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((DataViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(DataViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the model dirty; any other property id returns false and schedules
        // nothing.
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
        // Taking and clearing the flags under the lock means a change arriving mid-binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelOnAcceptTerms = null;
        android.view.View.OnClickListener androidDatabindingsDialogHandlerViewModelOnRefresh = null;
        android.view.View.OnClickListener androidDatabindingsDialogHandlerViewModelOnProfileLoaded = null;
        DataViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves all three listeners null, so the views lose their click
                // handlers.
                if (viewModel != null) {
                    // read viewModel.onAcceptTerms
                    viewModelOnAcceptTerms = viewModel.onAcceptTerms;
                    // read viewModel.onRefresh
                    androidDatabindingsDialogHandlerViewModelOnRefresh = viewModel.onRefresh;
                    // read viewModel.onProfileLoaded
                    androidDatabindingsDialogHandlerViewModelOnProfileLoaded = viewModel.onProfileLoaded;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.button.setOnClickListener(viewModelOnAcceptTerms);
            this.secondaryButton.setOnClickListener(androidDatabindingsDialogHandlerViewModelOnRefresh);
            this.label.setOnClickListener(androidDatabindingsDialogHandlerViewModelOnProfileLoaded);
        }
        // Only bit 1 updates the text: a full invalidation sets it, while a later setViewModel
        // (bit 0 only) rebinds the listeners and leaves the text alone.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.label, "https://quiz.example/altalanos-szerzodesi-feltetelek");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (41 == variableId) {
            setViewModel((DataViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
