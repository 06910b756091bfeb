/*
 * Shows the current player level in one text view, formatted from a string resource with the level
 * read from the DashboardViewModel's playerStatuses field. dirtyFlags bit 0 marks a change of the
 * observed playerStatuses value, bit 1 a new or changed view model and bit 2 a full invalidation;
 * any of them recomputes the text in executeBindings. The view model is observed in local slot 1
 * and its playerStatuses field in slot 0.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.PlayerStatus;
import app.ui.DashboardViewModel;

public final class LevelStatsBinding extends ProfileHeaderBaseBinding  {

    public long dirtyFlags = -1L;
    public final TextView levelView;

    public LevelStatsBinding(DataBindingComponent bindingComponent, View root) {
        super(root, bindingComponent);
        // Two slots: the root layout at 0 and the level text at 1; there are no untagged views to
        // map.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        final LinearLayout mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.levelView = (TextView) bindings[1];
        this.levelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone marks a full rebind; the 0x7 mask in executeBindings includes it.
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
    public final void setViewModel(DashboardViewModel ViewModel) {
        // Registers the model in slot 1; slot 0 is kept for its playerStatuses field.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0b10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the playerStatuses field and slot 1 the view model, matching the two
        // updateRegistration calls; each handler reacts only to field id 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlayerStatuses((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModel(fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlayerStatuses(androidx.databinding.ObservableField ViewModelPlayerStatuses, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0b1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0b10L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes made during binding are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
                DashboardViewModel viewModel = this.viewModel;
                androidx.databinding.ObservableField viewModelPlayerStatuses = null;
                hu.mibebex.spektrumkviz.model.PlayerStatus viewModelPlayerStatuses1 = null;
                java.lang.String levelViewResourcesGetStringViewModelPlayerStatusesLevelLevel = null;
                int viewModelPlayerStatusesLevelLevelInt = 0;

                if ((dirtyFlags & 0x7L) != 0) {


                            if (viewModel != null) {
                                // read viewModel.playerStatuses
                                viewModelPlayerStatuses = viewModel.playerStatuses;
                            }
                            // Re-registered on every pass, so observation follows whichever field
                            // object the current model holds; a null model registers null and the
                            // old field is no longer observed.
                            updateRegistration(0, viewModelPlayerStatuses);


                            if (viewModelPlayerStatuses != null) {
                                // read viewModel.playerStatuses.get()
                                viewModelPlayerStatuses1 = (PlayerStatus) viewModelPlayerStatuses.get();
                            }

                            // With no model, no field or no status the level stays 0, so the text
                            // is still rendered, formatted with 0.
                            if (viewModelPlayerStatuses1 != null) {
                                // read viewModel.playerStatuses.get().level
                                viewModelPlayerStatusesLevelLevelInt = viewModelPlayerStatuses1.getLevel();
                            }

                            // The resource string is used as a format pattern; for example a level
                            // of 7 is passed as Integer 7 and fills its format specifier.
                            levelViewResourcesGetStringViewModelPlayerStatusesLevelLevel = String.format(this.levelView.getResources().getString(R.string.statistics_section_levels_current_level), Integer.valueOf(viewModelPlayerStatusesLevelLevelInt));
                }
            if ((dirtyFlags & 0x7L) != 0) {
                TextViewBindingAdapter.setText(this.levelView, levelViewResourcesGetStringViewModelPlayerStatusesLevelLevel);
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 41 is accepted, and its value must be a DashboardViewModel or the cast
        // throws.
        if (41 == variableId) {
            setViewModel((DashboardViewModel) variable);
            return true;
        }
        return false;
    }
}
