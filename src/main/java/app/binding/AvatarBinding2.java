/*
 * Binds an Avatar, given directly or through an ObservableField, to one ImageView by passing both
 * to BindingAdaptersKt.loadAvatar. Setters and field callbacks only OR bits into dirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits, and runs the adapter when
 * any of them is set. Bit 1 marks a change inside the field, bit 2 a new direct avatar, and bit 4
 * a full invalidation.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdaptersKt;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Avatar;

public final class AvatarBinding2 extends AvatarBinding {

	/**
	 * Starts with every bit set until the constructor's invalidateAll replaces it with 4; it is
	 * touched only under synchronized(this).
	 */
	public long dirtyFlags = -1;
	
    public AvatarBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot 0 of the mapped array is the ConstraintLayout root and slot 1 is the avatar
        // ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private AvatarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, (ImageView) bindings[1]);
		this.avatarImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
	}

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing in one locked step lets changes that arrive during the view
            // update set bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Avatar avatarValue = this.avatar;
        ObservableField avatarLiveData = this.avatarLiveData;
        long flag = dirtyFlags & 7;
        // With no field set, the adapter receives null as its second argument.
        Avatar avatarLiveDataGetValue = flag != 0 && avatarLiveData != null ? (Avatar) avatarLiveData.get() : null;
        if (flag != 0) {
            BindingAdaptersKt.loadAvatar(this.avatarImage, avatarValue, avatarLiveDataGetValue);
        }
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the field registered in setAvatarLiveData, is observed, and only field id 0
        // counts as a change; anything else is reported as unhandled.
        if (localFieldId != 0) { return false; }
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setAvatarLiveData(ObservableField<Avatar> avatarLiveData) {
        // Moves the slot-0 observer from the old field to the new one, so later set() calls on the
        // new field set bit 1 through onFieldChange.
        updateRegistration(0, avatarLiveData);
        this.avatarLiveData = avatarLiveData;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void setAvatar(Avatar avatar) {
        this.avatar = avatar;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (33 == variableId) {
            setAvatarLiveData((ObservableField<Avatar>) variable);
        } else if (26 == variableId) {
            setAvatar((Avatar) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
