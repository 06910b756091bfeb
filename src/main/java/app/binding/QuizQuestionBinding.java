/*
 * Binds a QuizViewModel onto a question screen: the question text, a numbered title, a submit
 * button and two included layouts, a timer and a free-word input. setViewModel and the observable
 * callbacks set bits in dirtyFlags: 1 for free-word state, 2 for the view model, 4 for time
 * remaining, 8 for the current question and 16 for a full refresh. executeBindings reads only the
 * view model parts whose bits are set, writes the matching views, then runs the included bindings.
 * Registration slots 0 to 3 match the first four bits, and onFieldChange turns a change in a slot
 * back into its bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.state.ButtonState;
import app.ui.QuizViewModel;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Question;

import java.util.List;

import kotlin.reflect.KProperty;

public final class QuizQuestionBinding extends ListBinding {
    /**
     * There are ten binding slots: the root and the bound views in 0 to 4, the included timer and
     * input in 5 and 6, and the guidelines in 7 to 9.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray SPARSE_IDS;
    public final TextView questionText;
    public final Button submitButton;
    public final DoubleValueBinding timerInclude;
    public final InputBinding inputInclude;
    public long dirtyFlags = -1L;
    public app.binding.QuizQuestionBinding.QuizClickHandler clickHandler;

    static {
        String[] includeLayouts = {"quiz_timer", "layout_input"};
        // Both includes sit inside the view in slot 1 and go into slots 5 and 6, in the same order
        // as the layout names.
        INCLUDES.setIncludes(1, includeLayouts, new int[]{5, 6},
                new int[]{R.layout.quiz_timer, R.layout.layout_input});
        SPARSE_IDS = new SparseIntArray();
        SPARSE_IDS.put(R.id.guideline_margin_top, 7);
        SPARSE_IDS.put(R.id.guideline_margin_left, 8);
        SPARSE_IDS.put(R.id.guideline_margin_right, 9);
    }

    public QuizQuestionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, SPARSE_IDS));
    }

    private QuizQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (LinearLayout) bindings[1], (ScrollView) bindings[0], (TextView) bindings[4], bindingComponent);
        Guideline guidelineLeft = (Guideline) bindings[8];
        Guideline guidelineRight = (Guideline) bindings[9];
        Guideline guidelineTop = (Guideline) bindings[7];
        TextView numberView = (TextView) bindings[4];
        this.timerInclude = (DoubleValueBinding) bindings[5];
        // setContainedBinding attaches each included binding to this one, so the child's rebinds
        // go through this binding's pass.
        if (this.timerInclude != null) {
            setContainedBinding(this.timerInclude);
        }
        this.inputInclude = (InputBinding) bindings[6];
        if (this.inputInclude != null) {
            setContainedBinding(this.inputInclude);
        }
        this.questionText = (TextView) bindings[2];
        this.questionText.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.titleView.setTag(null);
        this.itemsLayout.setTag(null);
        this.scrollView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String questionTextTextQuestion = null;
        double quizTimeRemainingValue = 0.0D;
        String viewModelSubmitFormatAnswerP = null;
        QuizClickHandler clickHandler = null;
        ButtonState inputViewModelFreeWordsButtonState = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Each mask joins bit 2 and bit 16 with one source: 18 covers the title and click handler,
        // 19 adds the free-word state, 22 the timer and 26 the question.
        QuizViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 31L) != 0L) {

            if ((dirtyFlags & 18L) != 0L) {
                List answers = null;

                if (viewModel != null) {
                    // One click handler is created lazily and reused, with its view model replaced
                    // on each pass. With a null view model it stays null, and the submit button's
                    // listener is cleared.
                    clickHandler = this.clickHandler;
                    if (clickHandler == null) {
                        clickHandler = new QuizClickHandler();
                        this.clickHandler = clickHandler;
                    }

                    clickHandler.quizViewModel = viewModel;
                    answers = viewModel.answerRequests;
                }

                // The title numbers the next answer: two recorded answers give "3.", and a null
                // view model or answer list gives "1.".
                int answerNumber = (answers != null ? answers.size() : 0) + 1;
                viewModelSubmitFormatAnswerP = String.format("%d.", answerNumber);
            }

            if ((dirtyFlags & 19L) != 0L) {
                if (viewModel != null) {
                    KProperty<Object> property = QuizViewModel.properties[0];
                    inputViewModelFreeWordsButtonState = (ButtonState) viewModel.freeWordsState;
                    inputViewModelFreeWordsButtonState.getValue(viewModel, property);
                }

                // This runs even when the state is null, so the old registration in slot 0 is
                // dropped.
                updateRegistration(0, inputViewModelFreeWordsButtonState);
            }

            if ((dirtyFlags & 22L) != 0L) {
                ObservableDouble timeRemaining = viewModel != null ? viewModel.timeRemaining : null;
                // Registering slot 2 makes later changes to the remaining time arrive through
                // onFieldChange as bit 4.
                updateRegistration(2, timeRemaining);
                if (timeRemaining != null) {
                    quizTimeRemainingValue = timeRemaining.get();
                }
            }

            if ((dirtyFlags & 26L) != 0L) {
                ObservableField questionTextTextQuestionNewValue = viewModel != null ? viewModel.currentQuestion : null;
                updateRegistration(3, questionTextTextQuestionNewValue);
                // A null field or a null question leaves the text null, which clears questionText.
                Question question = questionTextTextQuestionNewValue != null ? (Question) questionTextTextQuestionNewValue.get() : null;
                if (question != null) {
                    questionTextTextQuestion = question.getQuestion();
                }
            }
        }

        if ((dirtyFlags & 22L) != 0L) {
            this.timerInclude.setValue(quizTimeRemainingValue);
        }

        if ((dirtyFlags & 19L) != 0L) {
            this.inputInclude.setViewModel(inputViewModelFreeWordsButtonState);
        }

        if ((dirtyFlags & 26L) != 0L) {
            TextViewBindingAdapter.setText(this.questionText, questionTextTextQuestion);
        }

        if ((dirtyFlags & 18L) != 0L) {
            this.submitButton.setOnClickListener(clickHandler);
            TextViewBindingAdapter.setText(this.titleView, viewModelSubmitFormatAnswerP);
        }

        // The included bindings run after their inputs are set, so the timer and input show the
        // new values in this same pass.
        executeBindingsOn(this.timerInclude);
        executeBindingsOn(this.inputInclude);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The includes are checked too, since their own pending changes also need a pass.
        if (this.timerInclude.hasPendingBindings()) {
            return true;
        } else if (this.inputInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting only bit 16 satisfies every mask in executeBindings; the includes are
            // invalidated as well.
            this.dirtyFlags = 16L;
        }

        this.timerInclude.invalidateAll();
        this.inputInclude.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object object, int dirtyFlag) {
        // Index is the registration slot. A field id of 0 means the whole observable changed;
        // other field ids are ignored and return false.
        switch (index) {
            case 0:
                if (dirtyFlag == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        return true;
                    }
                }
                return false;
            case 1:
                return this.onChangeViewModel(dirtyFlag);
            case 2:
                return this.onChangeViewModelTimerTimeRemaining(dirtyFlag);
            case 3:
                return this.onChangeViewModelCurrentQuestion(dirtyFlag);
            default:
                return false;
        }
    }

    public final boolean onChangeViewModel(int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onChangeViewModelTimerTimeRemaining(int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onChangeViewModelCurrentQuestion(int dirtyFlag) {
        if (dirtyFlag == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed down so that LiveData in the includes is observed with the
        // same owner.
        this.timerInclude.setLifecycleOwner(lifecycleOwner);
        this.inputInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(QuizViewModel viewModel) {
        // Registering before storing lets property changes on the view model reach onFieldChange
        // in slot 1.
        this.updateRegistration(1, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(28);
        this.requestRebind();
    }

    public static final class QuizClickHandler implements View.OnClickListener {
        public QuizViewModel quizViewModel;

        public QuizClickHandler() {
        }

        @Override
        public final void onClick(View view) {
            // Passes the submit tap to the view model set at the last pass.
            this.quizViewModel.onFreeWordsSubmit(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 28, the view model, is accepted.
        if (28 == variableId) {
            setViewModel((QuizViewModel) variable);
            return true;
        }
        return false;
    }
}
