/*
 * Binds the registration screen's click handlers from a RegistrationViewModel: the title text gets
 * the restart-registration action and the action button gets the resend-email action. The view
 * model is observed in slot 0, so both setViewModel and a whole-object change notification mark
 * bit 1, while invalidateAll marks bit 2. executeBindings rereads both actions whenever either bit
 * is set. The remaining views in the layout are only located by id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import app.profile.DialogClickListener;
import app.ui.ClickListener;
import app.ui.RegistrationViewModel;

import hu.mibebex.spektrumkviz.R;

public final class RegistrationBinding3 extends RegistrationBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        // Ids map to indices 3 to 9; indices 0 to 2 are the container, the action button and the
        // title text handed to the base class.
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.registration_header, 4);
        sViewsWithIds.put(R.id.info_text_2, 5);
        sViewsWithIds.put(R.id.top_guideline, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.guideline2, 8);
        sViewsWithIds.put(R.id.guideline3, 9);
    }

    public RegistrationBinding3(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 10, null, sViewsWithIds));
    }

    private RegistrationBinding3(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Index 0 is the root container, 1 the button and 2 the title, reordered to match the base
        // constructor's order of title, container, button.
        super(_bindingComponent, _root, (TextView)bindings[2], (FrameLayout)bindings[0], (Button)bindings[1]);
        // Replaced by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;

        Guideline guideline1 = (Guideline)bindings[8];                      // @id/guideline2
        Guideline guideline2 = (Guideline)bindings[9];                      // @id/guideline3
        TextView textView1 = (TextView)bindings[5];                         // @id/info_text_2
        ImageView imageView0 = (ImageView)bindings[3];                      // @id/logo
        TextView textView2 = (TextView)bindings[4];                         // @id/registration_header
        TextView textView3 = (TextView)bindings[7];                         // @id/textView
        Guideline guideline3 = (Guideline)bindings[6];                      // @id/top_guideline

        this.titleText.setTag((Object)null);
        this.container.setTag((Object)null);
        this.actionButton.setTag((Object)null);
        _root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * With no view model both actions are null, so rebinding after setViewModel(null) clears both
     * click listeners.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        RegistrationViewModel viewModel;
        ClickListener viewModelRestartRegistrationAction;
        DialogClickListener viewModelResendEmailAction;

        // Copy and clear under the lock, so changes that arrive mid-pass set new bits for a later
        // pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        viewModel = this.mViewModel;
        if ((dirtyFlags & 3L) != 0 && viewModel != null) {
            viewModelResendEmailAction = viewModel.resendEmailAction;
            viewModelRestartRegistrationAction = viewModel.restartRegistrationAction;
        } else {
            viewModelRestartRegistrationAction = null;
            viewModelResendEmailAction = null;
        }

        if ((dirtyFlags & 3L) != 0) {
            this.titleText.setOnClickListener(viewModelRestartRegistrationAction);
            this.actionButton.setOnClickListener(viewModelResendEmailAction);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Bit 2 falls inside mask 3, so it forces both listeners to be reapplied.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    /**
     * Slot 0 is the view model; field id 0 marks bit 1 and asks for a rebind. Single-property
     * changes are ignored because the actions are read as plain fields.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                RegistrationViewModel viewModel = (RegistrationViewModel)object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }

                    return true;
                }

                return false;
        }

        return false;
    }

    /**
     * Observation moves to the new view model before it is stored; the 30 passed to
     * notifyPropertyChanged is the id that setVariable accepts.
     */
    @Override
    public final void setViewModel(RegistrationViewModel viewModel) {
        this.updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(30);
        requestRebind();
    }

    /**
     * Any id other than 30 returns false, so the caller knows the variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (30 == variableId) {
            setViewModel((RegistrationViewModel) variable);
            return true;
        }
        return false;
    }
}
