/*
 * Binds a quiz header of three texts: the category name or a duel label, the selected level's name
 * with its medal drawable, and a formatted question count. Change bits 1, 2, 4 and 8 are 1 << n
 * for local observer ids 0 to 3 (category LiveData, view model, selected level, question count),
 * and 16 marks a full invalidation. onFieldChange and setViewModel set these bits, and
 * executeBindings clears them under the lock and recomputes only the parts whose mask includes a
 * pending bit. In challenge mode the level line and count are hidden and the title comes from a
 * string resource instead of the category.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Category;
import hu.mibebex.spektrumkviz.model.Level;
import app.ui.QuizViewModel;

public final class QuizHeaderBinding extends ThreeTextBindingBase {
    /**
     * Maps the three guideline ids to slots 4 to 6 of the seven-slot array from mapBindings.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Starts with every bit set until the constructor's invalidateAll() call replaces it with 16.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewIds.put(R.id.guideline_margin_top, 4);
        sViewIds.put(R.id.guideline_margin_left, 5);
        sViewIds.put(R.id.guideline_margin_right, 6);
    }

    public QuizHeaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewIds));
    }

    // Takes the views already mapped from the layout.
    private QuizHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 become the three texts passed to the base class; slot 0 is the root
        // ConstraintLayout.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        Guideline guidelineLeft = (Guideline) bindings[5];
        Guideline guidelineRight = (Guideline) bindings[6];
        Guideline guidelineTop = (Guideline) bindings[4];
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.thirdText.setTag(null);
        // The root keeps this binding under R.id.dataBinding, then invalidateAll schedules the
        // first full pass.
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
        QuizViewModel viewModel = this.viewModel;
        boolean challengeMode;
        String icon;
        String levelName;
        String questionIndexText;
        int levelVisibility;
        // 0x1f covers bits 1 to 16, so any pending change enters here; the sub-masks are 0x13
        // (category, view model, all) for challenge mode, 0x12 (view model, all) for visibility,
        // 0x16 (view model, level, all) for the level and 0x1a (view model, count, all) for the
        // count.
        if ((0x1fL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x13L) != 0L) {
                if (viewModel != null) {
                    challengeMode = viewModel.challengeMode;
                } else {
                    challengeMode = false;
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    // Bits 64/32 and 256/128 record the mode; only 128, set outside challenge
                    // mode, is read again, to decide whether the category LiveData is read.
                    dirtyFlags |= challengeMode ? 64L : 32L;
                }
                if ((dirtyFlags & 0x13L) != 0L) {
                    dirtyFlags |= challengeMode ? 256L : 128L;
                }
                // 4 and 0 are View.INVISIBLE and View.VISIBLE, so challenge mode hides the level
                // and count texts but keeps their space.
                levelVisibility = (dirtyFlags & 0x12L) != 0L && challengeMode ? 4 : 0;
            } else {
                challengeMode = false;
                levelVisibility = 0;
            }
            if ((dirtyFlags & 0x16L) != 0L) {
                ObservableField selectedLevel = viewModel != null ? viewModel.selectedLevel : null;
                // Re-registers local slot 2 on the current view model's selectedLevel, so a new
                // view model's field replaces the old observer and a null removes it.
                updateRegistration(2, selectedLevel);
                Level level = selectedLevel != null ? (Level) selectedLevel.get() : null;
                if (level != null) {
                    icon = level.getIcon();
                    levelName = level.getName();
                } else {
                    levelName = null;
                    icon = null;
                }
            } else {
                levelName = null;
                icon = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                ObservableInt questionCount = viewModel != null ? viewModel.questionCount : null;
                updateRegistration(3, questionCount);
                // With no view model or field the count is 0; a questionCount of 7 is formatted
                // into quiz_header_quiz_index as 7.
                int questionIndex = questionCount != null ? questionCount.get() : 0;
                questionIndexText = String.format(this.thirdText.getResources().getString(R.string.quiz_header_quiz_index),
                        Integer.valueOf(questionIndex));
            } else {
                questionIndexText = null;
            }
        } else {
            challengeMode = false;
            levelVisibility = 0;
            questionIndexText = null;
            levelName = null;
            icon = null;
        }
        String title;
        // The category LiveData is observed and read only outside challenge mode; in challenge
        // mode its registration is not touched and the title is replaced by the duel string below.
        if ((0x80L & dirtyFlags) != 0L) {
            LiveData<Category> liveDataCategory = viewModel != null ? viewModel.category : null;
            updateLiveDataRegistration(0, liveDataCategory);
            Category category = liveDataCategory != null ? liveDataCategory.getValue() : null;
            title = category != null ? category.getName() : null;
        } else {
            title = null;
        }
        // Example: a category change alone sets bit 1, which matches 0x13, so only the title is
        // recomputed; level texts, visibility and count stay as they were because 0x12, 0x16 and
        // 0x1a lack bit 1.
        long titleDirtyFlags = dirtyFlags & 0x13L;
        if (titleDirtyFlags != 0L) {
            if (challengeMode) {
                title = this.firstText.getResources().getString(R.string.duel);
            }
        } else {
            title = null;
        }
        if (titleDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.firstText, title);
        }
        if ((0x16L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.secondText, levelName);
            // Any icon other than "gold" or "silver", including null, shows the bronze medal as
            // the start drawable, which sits on the left in a left-to-right layout.
            TextView view = this.secondText;
            int medalDrawable;
            if (icon != null) {
                switch (icon) {
                    case "gold":
                        medalDrawable = R.drawable.bg_gold_medal;
                        break;
                    case "silver":
                        medalDrawable = R.drawable.bg_silver_medal;
                        break;
                    case "bronze":
                    default:
                        medalDrawable = R.drawable.bg_bronz_medal;
                        break;
                }
            } else {
                medalDrawable = R.drawable.bg_bronz_medal;
            }
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(medalDrawable, 0, 0, 0);
        }
        // Visibility follows mask 0x12, so it changes on a new view model or full invalidation but
        // not on a category, level or count change.
        if ((0x12L & dirtyFlags) != 0L) {
            this.secondText.setVisibility(levelVisibility);
            this.thirdText.setVisibility(levelVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.thirdText, questionIndexText);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local ids route as 0 category LiveData, 1 view model, 2 selected level, 3 question
        // count; any other id returns false. Only fieldId 0 sets a bit, and returning true makes
        // the framework request a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false;
                    }
                    ObservableInt questionCount = (ObservableInt) object;
                    return onIndexChanged(fieldId);
                }
                ObservableField selectedLevel = (ObservableField) object;
                return onLevelChanged(fieldId);
            }
            QuizViewModel quizViewModel = (QuizViewModel) object;
            return onQuizChanged(fieldId);
        }
        LiveData liveDataCategory = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    public final boolean onQuizChanged(int fieldId) {
        // Bit 2 is the same bit setViewModel sets, and every sub-mask includes it, so a
        // whole-object change on the view model recomputes every part of the header.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 matches every mask used in executeBindings(), so one pass redraws the whole header.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    public final boolean onIndexChanged(int fieldId) {
        // Bit 8 matches only 0x1a among the sub-masks, so a count change rewrites just the third
        // text.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(QuizViewModel quizViewModel) {
        // Registering slot 1 routes change notifications from this view model to onQuizChanged;
        // passing null drops the previous view model's observer.
        updateRegistration(1, quizViewModel);
        this.viewModel = quizViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        // 28 is the variable id that setVariable routes to setViewModel.
        notifyPropertyChanged(28);
        requestRebind();
    }

    public final boolean onLevelChanged(int fieldId) {
        // Bit 4 matches only 0x16 among the sub-masks, so a new selected level updates its name
        // and medal without touching title, visibility or count.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 28 is accepted; a value that is not a QuizViewModel fails the cast with
        // ClassCastException.
        if (28 == variableId) {
            setViewModel((QuizViewModel) variable);
            return true;
        }
        return false;
    }
}
