/*
 * Shows one answer of the current quiz question in a TextView and makes its container clickable,
 * choosing the answer by using count as an index into summary.currentQuestion's answers.
 * setSummary, setCount and changes to the observed currentQuestion field or answered list each OR
 * a dirtyFlags bit and request a rebind. executeBindings then clears the bits and refreshes only
 * the parts those bits affect. The bits are 1 for currentQuestion, 2 for answered, 4 for summary,
 * 8 for count and 16 for full invalidation. An answer whose id is in the answered list is disabled
 * and drawn at 20% opacity.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.QuizViewModel;
import app.ui.TagClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Answer;
import hu.mibebex.spektrumkviz.model.Question;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionAnswerBinding extends CountTextBinding {

	public long dirtyFlags = -1;
	public final ConstraintLayout container;
    /**
     * Maps the three guideline view ids to slots 2, 3 and 4 of the five-slot array built by
     * mapBindings; slot 0 is the container and slot 1 the text view.
     */
    public static final SparseIntArray guidelineIndices;
    static {
        guidelineIndices = new SparseIntArray();
        guidelineIndices.put(R.id.guideline_margin_top, 2);
        guidelineIndices.put(R.id.guideline_margin_left, 3);
        guidelineIndices.put(R.id.guideline_margin_right, 4);
    }
    public QuestionAnswerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, guidelineIndices));
    }

    private QuestionAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.countText.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
	}

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer count = this.count;
        QuizViewModel summary = this.summary;
        // 31 covers all five bits, so any change reevaluates the question and answer chain below.
        long flag = dirtyFlags & 31;
        int answerIdValue = 0;
        androidx.databinding.ObservableArrayList<Integer> summaryAnswered;
        java.lang.String answerText;
        TagClickListener summaryAnswerClick;
        if (flag != 0) {
            int countValue;
            // A null count is treated as index 0.
            if (count == null) {
                countValue = 0;
            } else {
                countValue = count;
            }
            androidx.databinding.ObservableField summaryQuestion;
            if (summary != null) {
                summaryQuestion = summary.currentQuestion;
                summaryAnswered = summary.answered;
            } else {
                summaryAnswered = null;
                summaryQuestion = null;
            }
            // Both observers are re-registered on every pass, so replacing the view model moves
            // them to the new objects; a null releases the slot.
            updateRegistration(0, summaryQuestion);
            updateRegistration(1, summaryAnswered);
            Question question;
            if (summaryQuestion != null) {
                question = (Question) summaryQuestion.get();
            } else {
                question = null;
            }
            List answers;
            if (question != null) {
                answers = question.getAnswers();
            } else {
                answers = null;
            }
            Answer answer;
            if (answers != null) {
                // Out-of-range indices give no answer rather than an exception. With four answers,
                // count 3 picks the last one, while count 4 or -1 yields null, leaving the text
                // null and the id 0.
                answer = (Answer) (countValue >= 0 && countValue < answers.size() ? answers.get(countValue) : null);
            } else {
                answer = null;
            }
            if (answer != null) {
                answerIdValue = answer.getAnswerId();
            }
            // Mask 29 is bits 1, 4, 8 and 16: the text follows question, view model and count
            // changes, but not edits of the answered list, which alter only the enabled state.
            answerText = (dirtyFlags & 29) != 0 && answer != null ? answer.getAnswer() : null;
            // Mask 20 is bits 4 and 16, so the listener is reread only when the view model is
            // replaced or everything is invalidated.
            summaryAnswerClick = (dirtyFlags & 20) != 0 && summary != null ? summary.answerClick : null;
        } else {
            summaryAnswerClick = null;
            summaryAnswered = null;
            answerText = null;
        }
        if ((dirtyFlags & 29) != 0) {
            TextViewBindingAdapter.setText(this.countText, answerText);
        }
        // Mask 24 is bits 8 and 16, so the container's tag is set to the current count whenever
        // count changes or all is invalidated.
        if ((dirtyFlags & 24) != 0) {
            this.container.setTag(count);
        }
        if ((dirtyFlags & 20) != 0) {
            this.container.setOnClickListener(summaryAnswerClick);
        }
        if (flag != 0) {
            View view = this.container;
            // Boxed from an int, so it is never null, and the reset branch below runs only when
            // the answered list is null. When no answer matched, id 0 is looked up.
            Number answerId = answerIdValue;
            Intrinsics.checkNotNullParameter(view, "view");
            Unit result;
            if (answerId != null && summaryAnswered != null) {
                // Answers that were already chosen are disabled and dimmed.
                boolean isAnswered = summaryAnswered.contains(answerId.intValue());
                view.setEnabled(!isAnswered);
                if (!isAnswered) {
                    view.setAlpha(1.0F);
                } else {
                    view.setAlpha(0.2F);
                }
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            // Without an answered list the container is left enabled and fully opaque, undoing any
            // dimming from an earlier bind.
            if (result == null) {
                view.setEnabled(true);
                view.setAlpha(1.0F);
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is currentQuestion, slot 1 the answered list and slot 2 the QuizViewModel itself;
        // each reports a change only for field id 0.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeQuestionViewModelAnswered(fieldId);
            case 2 :
                return onChangeQuestionViewModel(fieldId);
        }
        return false;
    }
    public final boolean onChangeQuestionViewModelAnswered(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeQuestionViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setSummary(QuizViewModel summary) { updateRegistration(2, summary);
        this.summary = summary;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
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
                // Replaces rather than ORs the flags with bit 16, which every mask in
                // executeBindings includes, so the next pass rebuilds all views.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final void setCount(java.lang.Integer count) {
        this.count = count;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable ids 41 and 36 match the ids these setters pass to notifyPropertyChanged; any
        // other id returns false.
        if (41 == variableId) {
            setSummary((QuizViewModel) variable);
            return true;
        } else if (36 == variableId) {
            setCount((Integer) variable);
            return true;
        }
        return false;
    }
}
