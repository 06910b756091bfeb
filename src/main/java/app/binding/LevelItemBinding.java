/*
 * Binds one UserLevelItem onto a level row. Its level and required points are formatted into two
 * text views through string resources, and the root layout's background is highlighted when the
 * item is the current level. setLevelItem sets dirty bit 1 and invalidateAll sets bit 2.
 * executeBindings takes both bits under the lock and refreshes all three views when either bit is
 * set.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.UserLevelItem;

public final class LevelItemBinding extends UserLevelItemBinding {

    /**
     * Guideline ids fill slots 3 to 5 of the 6-slot array. Slot 0 is the root layout, 1 the level
     * text and 2 the points text.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    static {
        VIEW_IDS.put(R.id.guideline_end_of_level, 3);
        VIEW_IDS.put(R.id.guideline_content_margin_left, 4);
        VIEW_IDS.put(R.id.guideline_content_margin_right, 5);
    }

    public LevelItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                null, VIEW_IDS));
    }

    private LevelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.levelView.setTag(null);
        this.pointsView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        UserLevelItem levelItem;
        long dirtyFlags;
        int dynamicLevelItemIsCurrentLevel = 0;
        String dynamicLevelItemRequiredPoints0;
        String dynamicLevelItemLevel0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        levelItem = this.levelItem;

        // Mask 3 covers the item bit and invalidate-all. Every bound view depends only on the
        // item, so no finer split is needed.
        long levelItemDirty = dirtyFlags & 3L;
        if (levelItemDirty != 0L) {
            int dynamicLevelItemRequiredPoints;
            int dynamicLevelItemLevel;
            boolean inBrLevelItem;
            // A null item formats both strings with 0 and gets the transparent background.
            if (levelItem != null) {
                dynamicLevelItemRequiredPoints = levelItem.getRequiredPoints();
                dynamicLevelItemLevel = levelItem.getLevel();
                inBrLevelItem = levelItem.isCurrentLevel();
            } else {
                inBrLevelItem = false;
                dynamicLevelItemRequiredPoints = 0;
                dynamicLevelItemLevel = 0;
            }
            if (levelItemDirty != 0L) {
                if (inBrLevelItem) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Each string resource serves as a String.format pattern with one integer argument;
            // for example, level 3 passes 3 into R.string.level.
            dynamicLevelItemRequiredPoints0 = String.format(pointsView.getResources().getString(R.string.points),
                    Integer.valueOf(dynamicLevelItemRequiredPoints));
            dynamicLevelItemLevel0 = String.format(levelView.getResources().getString(R.string.level),
                    Integer.valueOf(dynamicLevelItemLevel));
            // the current level gets a highlighted background
            ConstraintLayout layout;
            int colorRes;
            if (inBrLevelItem) {
                layout = this.rootLayout;
                colorRes = R.color.alphaMinLightPurple;
            } else {
                layout = this.rootLayout;
                colorRes = android.R.color.transparent;
            }
            // getColorFromResource resolves the chosen color id against rootLayout. The variable
            // keeps its initial 0 only when this branch is skipped, and in that case the views
            // below are skipped as well.
            dynamicLevelItemIsCurrentLevel = getColorFromResource(layout, colorRes);
        } else {
            dynamicLevelItemRequiredPoints0 = null;
            dynamicLevelItemLevel0 = null;
        }
        if ((dirtyFlags & 3L) != 0L) {
            // A new ColorDrawable is built on every pass that touches the item.
            rootLayout.setBackground(new ColorDrawable(dynamicLevelItemIsCurrentLevel));
            TextViewBindingAdapter.setText(this.levelView, dynamicLevelItemLevel0);
            TextViewBindingAdapter.setText(this.pointsView, dynamicLevelItemRequiredPoints0);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void setLevelItem(UserLevelItem levelItem) {
        this.levelItem = levelItem;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(22);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 22 matches the id that setLevelItem passes to notifyPropertyChanged; other ids return
        // false.
        if (22 == variableId) {
            setLevelItem((UserLevelItem) variable);
            return true;
        }
        return false;
    }
}
