/*
 * Binds one IncorrectAnswer to a row of three texts: the question, the correct answer wrapped in a
 * prefix string, and a category line. When the answer has a level name, the category line is a
 * formatted string holding the category, the level and one-based quiz and question numbers;
 * otherwise it shows the category name alone. setAnswer marks dirty bit 1 and invalidateAll marks
 * bit 2. executeBindings derives local bits 4 and 8 from these to choose which category text to
 * build.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.IncorrectAnswer;

public final class IncorrectAnswerBinding extends IncorrectAnswerBaseBinding {
    /**
     * The separator and guideline views at indices 4 and 5 are found by id only.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view_separator, 4);
        sViewsWithIds.put(R.id.guideline_incorrect_answer_row, 5);
    }

    public IncorrectAnswerBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, null, sViewsWithIds));
    }

    private IncorrectAnswerBinding(DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        // Bindings indices 3, 2 and 1 go to the correct-answer, category and question texts,
        // matching the parameter order of the base constructor.
        super(_bindingComponent, _root, (TextView)bindings[3], (TextView)bindings[2], (TextView)bindings[1]);
        // Replaced by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;

        Guideline guideline1 = (Guideline)bindings[5];                      // @id/guideline_incorrect_answer_row
        View view0 = (View)bindings[4];                                     // @id/view_separator
        this.correctAnswersText.setTag((Object)null);
        this.categoryText.setTag((Object)null);
        ConstraintLayout constraintLayout0 = (ConstraintLayout)bindings[0];
        constraintLayout0.setTag((Object)null);
        this.questionText.setTag((Object)null);

        _root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Bits 4 and 8 are never stored in mDirtyFlags; they exist only in the local copy of the flags
     * for this pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        IncorrectAnswer answer;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        answer = this.mAnswer;

        String answerCorrectAnswer = null;
        boolean levelNameIsNull = false;
        String answerQuestion = null;
        String answerLevelName = null;
        Integer answerQuizIndex = null;
        String answerCategoryName = null;
        Integer answerQuestionIndex = null;
        int quizNumber = 0;
        int questionNumber = 0;
        String incorrectAnswersInfoText = null;

        if ((dirtyFlags & 3L) != 0) {
            if (answer != null) {
                answerQuestion = answer.getQuestion();
                answerCorrectAnswer = answer.getCorrectAnswer();
                answerLevelName = answer.getLevelName();
            }

            String resourceString = this.correctAnswersText.getResources().getString(R.string.correct_answers_prefix_cell_info);
            answerCorrectAnswer = String.format(resourceString, answerCorrectAnswer);
            // A null level name, which includes the case where the answer itself is null, selects
            // the plain-category branch.
            levelNameIsNull = answerLevelName == null;

            // Bit 8: show only the category, bit 4: show the full info line
            if (((dirtyFlags & 3L) != 0)) {
                if(levelNameIsNull) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }

        // Indexes are zero-based and a null index counts as 0, so quiz index 2 and question index
        // 0 display as quiz 3, question 1.
        if ((dirtyFlags & 4L) != 0) {
            if (answer != null) {
                answerQuizIndex = answer.getQuizIndex();
                answerQuestionIndex = answer.getQuestionIndex();
            }

            int incorrectAnswersQuizIndex = answerQuizIndex == null ? 0 : answerQuizIndex.intValue();
            int incorrectAnswersQuestionIndex = answerQuestionIndex == null ? 0 : answerQuestionIndex.intValue();
            quizNumber = incorrectAnswersQuizIndex + 1;
            questionNumber = incorrectAnswersQuestionIndex + 1;
        }

        // The category name is needed on both branches, so it is read when either bit 4 or bit 8
        // is set.
        if ((dirtyFlags & 12L) != 0) {
            if (answer != null) {
                answerCategoryName = answer.getCategoryName();
            }

            // The formatted info line is built only on the level-name branch.
            if ((dirtyFlags & 4L) != 0) {
                String resourceString = this.categoryText.getResources().getString(R.string.incorrect_answers_cell_info);
                incorrectAnswersInfoText = String.format(resourceString, answerCategoryName, answerLevelName, quizNumber, questionNumber);
            }
        }

        String answerCategoryOrInfoText = null;

        if ((dirtyFlags & 3L) != 0) {
            // For example, with a null level name only the category is shown; otherwise the
            // four-part info string is shown.
            answerCategoryOrInfoText = levelNameIsNull ? answerCategoryName : incorrectAnswersInfoText;
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.correctAnswersText, answerCorrectAnswer);
            TextViewBindingAdapter.setText(this.categoryText, answerCategoryOrInfoText);
            TextViewBindingAdapter.setText(this.questionText, answerQuestion);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Marks bit 2, which executeBindings treats the same as a new answer, since both bits fall
     * under mask 3.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    /**
     * Nothing is observed, so every change notification is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Marks bit 1 and requests a rebind; the 26 passed to notifyPropertyChanged is the id matched
     * in setVariable.
     */
    @Override
    public final void setAnswer(IncorrectAnswer answer) {
        this.mAnswer = answer;

        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(26);
        requestRebind();
    }

    /**
     * Any id other than 26 returns false and leaves the answer unchanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (26 == variableId) {
            setAnswer((IncorrectAnswer) variable);
            return true;
        }
        return false;
    }
}
