/*
 * Fills one challenge list row from a ChallengeWrapper. setChallenge stores the wrapper and marks
 * flag 0x1, while invalidateAll marks 0x2. Either call requests a rebind, and executeBindings then
 * writes the status icon, the name text and the time. The row observes nothing, so a changed
 * wrapper only shows after setChallenge or invalidateAll is called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.ChallengeWrapper;
import hu.mibebex.spektrumkviz.model.DuelState;

public final class ChallengeItemBinding2 extends ChallengeItemBinding {

    /**
     * Views that have ids but no bound values. Indexes 4 and 5 come after the root layout (0),
     * status image (1), name (2) and time (3), which is why mapBindings gets 6 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.accessory_image, 4);
        sViewsWithIds.put(R.id.separator_view, 5);
    }

    public ChallengeItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ChallengeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        // Clearing the tags removes the markers the layout used to identify these views for
        // binding.
        this.statusImage.setTag(null);
        this.nameText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.timeText.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up again from the root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 alone is enough for a full pass, because executeBindings tests the mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setChallenge(ChallengeWrapper Challenge) {
        this.mChallenge = Challenge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 6 is the same variable id that setVariable accepts.
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can ever call for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means that a setChallenge arriving
            // during the pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Zero stands for no resource. With a null challenge or a null status, both ids stay 0.
        int challengeGetImageId = 0;
        int challengeGetStringId = 0;
        ChallengeWrapper challenge = mChallenge;
        String challengeGetTime = null;
        String challengeGetName = null;
        DuelState challengeGetStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (challenge != null) {
                    // read challenge.time
                    challengeGetTime = challenge.getTime();
                    // read challenge.status
                    challengeGetStatus = challenge.getStatus();
                    // read challenge.name
                    challengeGetName = challenge.getName();
                }


                if (challengeGetStatus != null) {
                    // read challenge.status.imageId
                    challengeGetImageId = challengeGetStatus.getImageId();
                    // read challenge.status.stringId
                    challengeGetStringId = challengeGetStatus.getStringId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // an image id of 0 leaves the current image in place
                if (challengeGetImageId != 0) {
                    this.statusImage.setImageResource(challengeGetImageId);
                }
                // There are three cases. With no string id, the raw name is shown. With a string
                // id and a name, the name is formatted into that resource: a template with one %s
                // and the name X gives that text with X in its place. With a string id but no
                // name, the resource is shown unformatted.
                if (challengeGetStringId == 0) {
                    this.nameText.setText(challengeGetName);
                } else if (challengeGetName != null) {
                    String string = this.nameText.getContext().getString(challengeGetStringId, challengeGetName);
                    this.nameText.setText(string);
                } else {
                    this.nameText.setText(this.nameText.getContext().getString(challengeGetStringId));
                }
                // The adapter skips the write when the text is unchanged.
                TextViewBindingAdapter.setText(this.timeText, challengeGetTime);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): challenge
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 6 is accepted; any other id returns false and leaves the row untouched.
        boolean variableSet = true;
        if (6 == variableId) {
            setChallenge((ChallengeWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
