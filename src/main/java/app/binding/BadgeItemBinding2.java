/*
 * Binds one badge row to a Badge and an icon drawable. setBadge and setIcon store their value, set
 * a dirty bit and request a rebind; executeBindings later takes those bits and writes only the
 * views whose inputs changed. Bit 0x1 tracks the icon, 0x2 the badge and 0x4 a full refresh from
 * invalidateAll. The constructor ends with invalidateAll, so the first pass writes every view.
 * setVariable routes the generic variable ids 2 and 35 to the two setters.
 */
package app.binding;

import android.content.Context;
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

public final class BadgeItemBinding2 extends BadgeBaseBinding {

    /**
     * Maps the ids of layout views that have no binding expressions to slots 7 to 10 of the 11
     * slots filled by mapBindings; the constructor reads only slots 0 to 6.
     */
    public static final SparseIntArray viewIdIndex;

    /**
     * Read and written only inside synchronized (this) blocks, so a setter on another thread
     * cannot lose a bit while executeBindings swaps it to zero.
     */
    public long dirtyFlags = 0L;
    static {
        viewIdIndex = new SparseIntArray();
        BadgeItemBinding2.viewIdIndex.put(R.id.guideline_margin_top, 7);
        BadgeItemBinding2.viewIdIndex.put(R.id.guideline_margin_left, 8);
        BadgeItemBinding2.viewIdIndex.put(R.id.guideline_margin_parent_left, 9);
        BadgeItemBinding2.viewIdIndex.put(R.id.guideline_margin_right, 10);
    }

    public BadgeItemBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 11, null, BadgeItemBinding2.viewIdIndex));
    }

    @Override
    public final void executeBindings() {
        long tempFlags;
        // Takes and clears the pending bits in one locked step; a setter that runs after this
        // point sets its bit again and causes another pass.
        synchronized (((Object)this)) {
            tempFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Drawable iconDrawable = this.mIconDrawable;
        final Badge mBadge = this.mBadge;
        // Nonzero when the badge changed or a full refresh is pending (0x2 or 0x4); an icon-only
        // change (0x1) skips all badge-derived work.
        long badgeFlags = tempFlags & 0x6L;
        Drawable arrowDrawable = null;
        int arrowVisibility = 0;
        String name;
        String description;
        Drawable lineDrawable;
        float iconAlpha;
        int continueVisibility;
        if (badgeFlags != 0x0L) {
            boolean parentLast;
            boolean canBeOpen;
            boolean last;
            boolean earned;
            boolean opened;
            // A null badge binds as empty: null texts and every flag false, which gives an
            // invisible arrow pointing down, a visible continue line, the common line drawable and
            // an icon at 0.2 alpha.
            if (mBadge != null) {
                parentLast = mBadge.isParentLast();
                name = mBadge.getName();
                canBeOpen = mBadge.getCanBeOpen();
                last = mBadge.isLast();
                description = mBadge.getDescription();
                earned = mBadge.getEarned();
                opened = mBadge.isOpened();
            } else {
                name = null;
                description = null;
                opened = false;
                parentLast = false;
                canBeOpen = false;
                last = false;
                earned = false;
            }
            if (badgeFlags != 0x0L) {
                tempFlags |= parentLast ? 0x1000L : 0x800L;
            }
            if ((tempFlags & 0x6L) != 0x0L) {
                tempFlags |= canBeOpen ? 0x100L : 0x80L;
            }
            if ((tempFlags & 0x6L) != 0x0L) {
                tempFlags |= last ? 0x10L : 0x8L;
            }
            if ((tempFlags & 0x6L) != 0x0L) {
                tempFlags |= earned ? 0x400L : 0x200L;
            }
            if ((tempFlags & 0x6L) != 0x0L) {
                tempFlags |= opened ? 0x40L : 0x20L;
            }
            // 4 is View.INVISIBLE and 0 is View.VISIBLE, so hidden views keep their layout space;
            // a badge whose parent is last hides the continue line.
            continueVisibility = parentLast ? 4 : 0;
            if (!canBeOpen) {
                arrowVisibility = 4;
            }
            lineDrawable = AppCompatResources.getDrawable(this.lineView.getContext(),
                    last ? R.drawable.ic_end_line : R.drawable.ic_common_line);
            iconAlpha = earned ? 1.0f : 0.2f;
            Context context;
            int arrowRes;
            if (opened) {
                context = this.arrowView.getContext();
                arrowRes = R.drawable.ic_arrow_up;
            } else {
                context = this.arrowView.getContext();
                arrowRes = R.drawable.ic_arrow_down;
            }
            arrowDrawable = AppCompatResources.getDrawable(context, arrowRes);
        } else {
            iconAlpha = 0.0f;
            lineDrawable = null;
            name = null;
            description = null;
            continueVisibility = 0;
        }
        if ((tempFlags & 0x6L) != 0x0L) {
            this.arrowView.setImageDrawable(arrowDrawable);
            this.arrowView.setVisibility(arrowVisibility);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            TextViewBindingAdapter.setText(this.nameView, name);
            this.lineView.setImageDrawable(lineDrawable);
            this.continueView.setVisibility(continueVisibility);
            // View.setAlpha exists only from API level 11, hence the runtime guard.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.iconView.setAlpha(iconAlpha);
            }
        }
        // The icon is rebound on its own change (0x1) or on a full refresh (0x4), independently of
        // the badge.
        if ((tempFlags & 0x5L) != 0x0L) {
            this.iconView.setImageDrawable(iconDrawable);
        }
        // The continue-line image depends on no variable, so it is set only on a full refresh,
        // such as the first pass after construction.
        if ((tempFlags & 0x4L) != 0x0L) {
            ImageView view = this.continueView;
            view.setImageDrawable(AppCompatResources.getDrawable(view.getContext(), R.drawable.ic_continue_line));
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (((Object)this)) {
            // Replaces all bits with 0x4 rather than OR-ing; the masks 0x6, 0x5 and 0x4 in
            // executeBindings all match it, so every view is rewritten.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    private BadgeItemBinding2(DataBindingComponent component, View view, Object[] objArray) {
        // Slot order comes from mapBindings: 0 is the root ConstraintLayout, and 1 to 6 are the
        // continue, line, icon, arrow, name and description views.
        super(component, view, ((ImageView)objArray[4]), ((TextView)objArray[6]), ((TextView)objArray[5]), ((ImageView)objArray[3]), ((ImageView)objArray[2]), ((ImageView)objArray[1]));
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to find the views; the root view then gets this
        // binding under R.id.dataBinding.
        this.arrowView.setTag(null);
        this.descriptionView.setTag(null);
        this.nameView.setTag(null);
        this.iconView.setTag(null);
        this.lineView.setTag(null);
        ((ConstraintLayout)objArray[0]).setTag(null);
        this.continueView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void setBadge(Badge badge) {
        this.mBadge = badge;
        synchronized (((Object)this)) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public final void setIcon(Drawable drawable) {
        this.mIconDrawable = drawable;
        synchronized (((Object)this)) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(35);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (((Object)this)) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 2 and 35 are the ones passed to notifyPropertyChanged in setBadge and setIcon; any
        // other id returns false, meaning the variable is not bound here.
        if (2 == variableId) {
            setBadge((Badge) variable);
        } else if (35 == variableId) {
            setIcon((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
