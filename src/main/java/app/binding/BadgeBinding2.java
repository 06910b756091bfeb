/*
 * Binds one Badge and an icon Drawable onto a badge row. The badge's description and name go to
 * two text views, its isLast flag picks the line drawable, and its earned flag sets the icon's
 * alpha; the icon Drawable goes into the icon view. Each setter stores its value, sets a bit in
 * dirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and refreshes only the views tied to them. Bit 1 marks the icon, bit 2 the badge, and
 * bit 4, set by invalidateAll, forces every view.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Badge;

public final class BadgeBinding2 extends BadgeItemBinding3 {

    /**
     * Maps the layout's guideline ids to slots 5 to 7 of the 8-slot array built by mapBindings;
     * slots 0 to 4 hold the views that receive bound values.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.guideline_margin_top, 5);
        VIEW_IDS.put(R.id.guideline_margin_left, 6);
        VIEW_IDS.put(R.id.guideline_margin_right, 7);
    }

    public BadgeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                null, VIEW_IDS));
    }

    private BadgeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order from the layout: 4 is the title text, 3 the subtitle text, 2 the icon image
        // and 1 the badge line image; slot 0 is the root ConstraintLayout cast below.
        super(bindingComponent, root, (TextView) bindings[4], (TextView) bindings[3],
                (ImageView) bindings[2], (ImageView) bindings[1]);

        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);

        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        constraintLayout0.setTag(null);
        // After the root is tagged with this binding, invalidateAll replaces the initial all-ones
        // flags with 4, so the first pass fills every view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        Badge badge;
        long dirtyFlags;
        String badgeDescription = null;
        String dynamicBadgeName;
        float alpha0;
        Drawable dynamicIconL2;
        Drawable dynamicIcon;

        // Flags are read and zeroed in one locked step, so a setter running meanwhile adds its bit
        // for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        dynamicIcon = this.icon;
        badge = this.badge;

        // Mask 6 covers the badge bit and the invalidate-all bit. A lone setIcon leaves the flags
        // at 1, and 1 & 6 is 0, so the badge views keep their values.
        long badgeDirty = dirtyFlags & 6L;
        if (badgeDirty != 0L) {
            boolean dynamicBadgeIsLast;
            boolean inBrBadge;
            // A null badge yields null texts, the common line drawable and a not-earned state, so
            // the icon fades to 0.2.
            if (badge != null) {
                dynamicBadgeIsLast = badge.isLast();
                badgeDescription = badge.getDescription();
                inBrBadge = badge.getEarned();
                dynamicBadgeName = badge.getName();
            } else {
                inBrBadge = false;
                badgeDescription = null;
                dynamicBadgeName = null;
                dynamicBadgeIsLast = false;
            }

            if (badgeDirty != 0L) {
                if (dynamicBadgeIsLast) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
            if ((dirtyFlags & 6L) != 0L) {
                if (inBrBadge) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            dynamicIconL2 = AppCompatResources.getDrawable(this.badgeView.getContext(),
                    dynamicBadgeIsLast ? R.drawable.ic_end_line : R.drawable.ic_common_line);
            // earned badges are shown opaque, the others faded
            alpha0 = inBrBadge ? 1.0F : 0.2F;
        } else {
            alpha0 = 0.0F;
            dynamicBadgeName = null;
            dynamicIconL2 = null;
        }

        if ((6L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(titleView, badgeDescription);
            TextViewBindingAdapter.setText(this.subtitleView, dynamicBadgeName);
            this.badgeView.setImageDrawable(dynamicIconL2);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                iconView.setAlpha(alpha0);
            }
        }
        // Mask 5 covers the icon bit and invalidate-all. A lone setBadge gives 2 & 5 = 0, which
        // leaves the current icon in place.
        if ((dirtyFlags & 5L) != 0L) {
            this.iconView.setImageDrawable(dynamicIcon);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never needs a rebind.
        return false;
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setBadge(Badge badge) {
        this.badge = badge;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 35 and 2 are the ids that setIcon and setBadge pass to notifyPropertyChanged; any
        // other id returns false and changes nothing.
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
