/*
 * Binds a Friend to one list row: executeBindings copies the friend's name, its points as decimal
 * text and its challengeable flag onto two text views and an action button. setFriend, or
 * setVariable with id 26, stores the friend, sets a dirty bit and requests a rebind. The
 * constructor maps the views and calls invalidateAll so that a first bind is scheduled.
 * mDirtyFlags is the state shared by the setters and executeBindings, and it is always read or
 * changed under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Friend;

public final class FriendItemBindingImpl extends FriendItemBinding {

    /**
     * Views that have ids but no bound data go in slots 4 to 6 of the seven mapBindings slots, so
     * mapBindings still finds them. Slots 0 to 3 hold the root and the three bound views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new friend and bit 2 a full invalidation. executeBindings acts when either bit
     * is set, which is mask 3.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.separator, 4);
        sViewsWithIds.put(R.id.left_side_guideline, 5);
        sViewsWithIds.put(R.id.right_side_guideline, 6);
    }

    public FriendItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // The views are mapped first so that they can be handed to the superclass.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FriendItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (ImageButton) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        this.mActionButton.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag((Object) null);
        this.mNameView.setTag((Object) null);
        this.mStatusView.setTag((Object) null);
        // Storing the binding under dataBinding lets code that holds only the root view find this
        // binding later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        boolean challengeable;
        int visibility;
        String name;
        String pointsText;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A setFriend on another thread
            // during the bind then sets its bit afterwards and leads to another pass, so the
            // change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Friend friend = this.mFriend;
        if ((dirtyFlags & 3) != 0) {
            int points;
            challengeable = false;
            if (friend != null) {
                name = friend.getName();
                points = friend.getPoints();
                challengeable = friend.getChallengeable();
            } else {
                name = null;
                points = 0;
            }
            if ((dirtyFlags & 3) != 0) {
                if (challengeable) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // Visibility 0 is View.VISIBLE and 4 is View.INVISIBLE, so a friend who cannot be
            // challenged still keeps the button's space in the row. A null friend gives a null
            // name, points 0 shown as "0", and a hidden, unclickable button.
            if (challengeable) {
                visibility = 0;
            } else {
                visibility = 4;
            }
            Object[] args = {Integer.valueOf(points)};
            pointsText = String.format("%d", args);
        } else {
            name = null;
            pointsText = null;
            visibility = 0;
            challengeable = false;
        }
        if ((dirtyFlags & 3) != 0) {
            View view = this.mActionButton;
            view.setClickable(challengeable);
            this.mActionButton.setVisibility(visibility);
            TextViewBindingAdapter.setText(this.mNameView, name);
            TextViewBindingAdapter.setText(this.mStatusView, pointsText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setFriend(Friend friend) {
        this.mFriend = friend;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (26 == variableId) {
            setFriend((Friend) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
