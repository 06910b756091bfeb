/*
 * Binds one category-level row: the category's icon image, the level's name, its formatted quiz
 * count and points, a medal-coloured separator and the row's opacity. setCategory, setLevel and
 * invalidateAll each OR a bit (1, 2 or 4) into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the object lock and refreshes only the views whose mask
 * matches: 5 for the category icon and 6 for the level-driven views. Bits from 8 upward are set
 * only inside executeBindings, to record which branch a computed value took.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Category;
import hu.mibebex.spektrumkviz.model.Level;
import app.util.BindingAdaptersKt;

public final class CategoryLevelBinding extends LevelIconBindingBase {
    /**
     * Maps the layout ids of views with no binding expression to fixed slots 6 to 10 of the array
     * built by mapBindings; slots 0 to 5 are filled from the views tagged in the layout.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Holds the pending change bits; starts with all bits set and is replaced by 4 when the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View separatorView;
    public final TextView levelNameView;
    public final TextView quizCountView;
    public final TextView pointsView;

    static {
        sViewIds.put(R.id.view_separator, 6);
        sViewIds.put(R.id.row_content, 7);
        sViewIds.put(R.id.guideline_category_level_row, 8);
        sViewIds.put(R.id.left_side_guideline, 9);
        sViewIds.put(R.id.right_side_guideline, 10);
    }

    public CategoryLevelBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the size of the bindings array, one slot for each index 0 to 10 read below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewIds));
    }

    // Takes the views already mapped from the layout.
    private CategoryLevelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1]);
        Guideline rowGuideline = (Guideline) bindings[8];
        Guideline leftGuideline = (Guideline) bindings[9];
        Guideline rightGuideline = (Guideline) bindings[10];
        LinearLayout rowContent = (LinearLayout) bindings[7];
        View viewSeparator = (View) bindings[6];
        // Each tagged view has its tag cleared once it is held in a field.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.separatorView = (View) bindings[2];
        this.separatorView.setTag(null);
        this.levelNameView = (TextView) bindings[3];
        this.levelNameView.setTag(null);
        this.quizCountView = (TextView) bindings[4];
        this.quizCountView.setTag(null);
        this.pointsView = (TextView) bindings[5];
        this.pointsView.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets code that holds only the
        // view get this binding back; invalidateAll then schedules the first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Category category = this.category;
        Level level = this.level;
        // The icon name is read only when bit 1 or 4 is pending; with a null category it stays
        // null and loadImage below is still called, with null.
        String categoryIconName = (dirtyFlags & 5L) != 0L && category != null ? category.getIcon() : null;
        long levelDirtyFlags = dirtyFlags & 6L;
        boolean hasQuestionsLeft = true;
        int questionsLeft;
        int quizCount;
        String name;
        boolean noQuestionsLeft;
        String pointsText;
        String quizCountText;
        String icon;
        if (levelDirtyFlags != 0L) {
            int points;
            // With no level, counts and points fall back to 0 and name and icon to null, so both
            // texts below are still formatted, with the value 0.
            if (level != null) {
                questionsLeft = level.getQuestionsLeft();
                points = level.getPoints();
                quizCount = level.getQuizCount();
                icon = level.getIcon();
                name = level.getName();
            } else {
                questionsLeft = 0;
                points = 0;
                quizCount = 0;
                name = null;
                icon = null;
            }
            noQuestionsLeft = questionsLeft == 0;
            pointsText = String.format(this.pointsView.getResources().getString(R.string.points),
                    Integer.valueOf(points));
            quizCountText = String.format(this.quizCountView.getResources()
                    .getString(R.string.category_level_count_quizzes),
                    Integer.valueOf(quizCount));
            // Bit 0x40 records that no questions are left and 0x20 the opposite; only 0x40 is read
            // again, to decide emptyLevel.
            if (levelDirtyFlags != 0L) {
                if (noQuestionsLeft) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            questionsLeft = 0;
            quizCount = 0;
            noQuestionsLeft = false;
            name = null;
            pointsText = null;
            quizCountText = null;
            icon = null;
        }
        // emptyLevel means no questions left and no quizzes at all; it sets bit 0x10, otherwise
        // bit 8 lets the progress check below run.
        boolean emptyLevel = (0x40L & dirtyFlags) != 0L && quizCount == 0;
        long emptyDirtyFlags = dirtyFlags & 6L;
        if (emptyDirtyFlags != 0L) {
            if (!noQuestionsLeft) {
                emptyLevel = false;
            }
            if (emptyDirtyFlags != 0L) {
                if (emptyLevel) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }
        } else {
            emptyLevel = false;
        }
        long progressDirtyFlags = dirtyFlags & 8L;
        // 0.5 is the alpha an empty level keeps, because progressAlpha is left at 0.0 in that case
        // and is not used for it.
        float alpha = 0.5F;
        float progressAlpha;
        if (progressDirtyFlags != 0L) {
            if (questionsLeft <= 0) {
                hasQuestionsLeft = false;
            }
            if (progressDirtyFlags != 0L) {
                dirtyFlags |= hasQuestionsLeft ? 256L : 128L;
            }
            progressAlpha = hasQuestionsLeft ? 1.0F : 0.5F;
        } else {
            progressAlpha = 0.0F;
        }
        // Worked cases: questionsLeft 3 gives hasQuestionsLeft true and alpha 1.0; questionsLeft 0
        // with quizCount 5 is not empty, fails the above-zero test and gives 0.5; questionsLeft 0
        // with quizCount 0 is empty and keeps the 0.5 default. So the row is fully opaque only
        // when questionsLeft is above 0.
        long rowDirtyFlags = 6L & dirtyFlags;
        if (rowDirtyFlags != 0L) {
            if (!emptyLevel) {
                alpha = progressAlpha;
            }
        } else {
            alpha = 0.0F;
        }
        if ((dirtyFlags & 5L) != 0L) {
            BindingAdaptersKt.loadImage(this.iconView, categoryIconName, null);
        }
        if (rowDirtyFlags != 0L) {
            // setAlpha is called only on API level 11 and above.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(alpha);
            }
            View view = this.separatorView;
            int medalBackground;
            // Any icon other than "gold" or "silver", including null, gets the bronze background.
            if (icon != null) {
                switch (icon) {
                    case "gold":
                        medalBackground = R.drawable.bg_gold_medal;
                        break;
                    case "silver":
                        medalBackground = R.drawable.bg_silver_medal;
                        break;
                    case "bronze":
                    default:
                        medalBackground = R.drawable.bg_bronz_medal;
                        break;
                }
            } else {
                medalBackground = R.drawable.bg_bronz_medal;
            }
            view.setBackgroundResource(medalBackground);
            // Texts and the medal are set only when a level or full invalidation is pending, so a
            // category change alone leaves them as they were.
            TextViewBindingAdapter.setText(this.levelNameView, name);
            TextViewBindingAdapter.setText(this.quizCountView, quizCountText);
            TextViewBindingAdapter.setText(this.pointsView, pointsText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so a change reported through this path never marks a view
        // dirty; only the setters and invalidateAll do.
        return false;
    }

    @Override
    public final void setCategory(Category category) {
        this.category = category;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // 4 is the variable id that setVariable routes to setCategory.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set since the last pass, including one from a setter, counts as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 4 alone matches both masks 5 and 6 and so already
            // covers every earlier bit.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void setLevel(Level level) {
        this.level = level;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // 23 is the variable id that setVariable routes to setLevel.
        notifyPropertyChanged(23);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 4 and 23 return false; a value of the wrong type for either id fails the
        // cast with ClassCastException.
        if (4 == variableId) {
            setCategory((Category) variable);
        } else if (23 == variableId) {
            setLevel((Level) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
