/*
 * Binds a Badge and an icon Drawable onto a row layout that holds a title, a subtitle and an icon
 * view. Each setter stores its value, sets one bit in dirtyFlags and asks for a rebind.
 * executeBindings later copies and clears those bits and updates only the views whose inputs
 * changed. Bit 1 is the icon, bit 2 the badge and bit 4 a full refresh, so the constructor's
 * invalidateAll makes the first pass write every view.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Badge;

public final class BadgeItemBinding extends BadgeBinding3 {
    /**
     * Maps layout ids that carry no binding expression to slots 4 to 7 of the array that
     * mapBindings fills; slots 0 to 3 hold the root and the three bound views.
     */
    public static final SparseIntArray INCLUDED_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        INCLUDED_IDS.put(R.id.view_separator, 4);
        INCLUDED_IDS.put(R.id.guideline_margin_top, 5);
        INCLUDED_IDS.put(R.id.guideline_margin_left, 6);
        INCLUDED_IDS.put(R.id.guideline_margin_right, 7);
    }

    public BadgeItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 is the size of that array and must cover the highest slot in INCLUDED_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, INCLUDED_IDS));
    }

    private BadgeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[2], (ImageView) bindings[1]);
        Guideline guidelineLeft = (Guideline) bindings[6];
        Guideline guidelineRight = (Guideline) bindings[7];
        Guideline guidelineTop = (Guideline) bindings[5];
        View separator = (View) bindings[4];
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        ConstraintLayout layout = (ConstraintLayout) bindings[0];
        layout.setTag(null);
        // Tagging the root with this binding lets data binding find the existing binding for this
        // view instead of building a second one.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks a new rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable whatsNewIconValue = this.icon;
        Badge whatsNewBadgeNewValue = this.badge;
        String description = null;
        boolean whatsNewBadgeNewValueEarned = false;
        String name = null;
        float alpha = 0.0F;

        // Mask 6 is the badge bit or the full-refresh bit. With a null badge both texts become
        // null and earned stays false, so the icon is dimmed.
        if ((dirtyFlags & 6L) != 0L) {
            if (whatsNewBadgeNewValue != null) {
                description = whatsNewBadgeNewValue.getDescription();
                whatsNewBadgeNewValueEarned = whatsNewBadgeNewValue.getEarned();
                name = whatsNewBadgeNewValue.getName();
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (whatsNewBadgeNewValueEarned) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // An earned badge shows its icon fully opaque; an unearned one gives alpha 0.2.
            alpha = whatsNewBadgeNewValueEarned ? 1.0F : 0.2F;
        }

        if ((dirtyFlags & 6L) != 0L) {
            // The badge description goes to titleView and its name to subtitleView.
            TextViewBindingAdapter.setText(this.titleView, description);
            TextViewBindingAdapter.setText(this.subtitleView, name);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconView.setAlpha(alpha);
            }
        }

        // Mask 5 is the icon bit or full refresh, so changing only the badge leaves the drawable
        // in place.
        if ((dirtyFlags & 5L) != 0L) {
            this.iconView.setImageDrawable(whatsNewIconValue);
        }
    }

    @Override
    public final void setIcon(Drawable whatsNewIconValue) {
        this.icon = whatsNewIconValue;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    @Override
    public final void setBadge(Badge whatsNewBadgeNewValue) {
        this.badge = whatsNewBadgeNewValue;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int index, Object object, int dirtyFlag) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (35 == variableId) {
            setIcon((Drawable) variable);
        } else if (2 == variableId) {
            setBadge((Badge) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
