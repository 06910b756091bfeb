/*
 * Binds the quiz screen to a QuizViewModel and to five included child bindings: a timer and four
 * answer buttons. setQuiz and the change callbacks set dirty bits (0x1 credits, 0x2 view model,
 * 0x4 timer progress, 0x8 current question, 0x10 help enabled, 0x20 full refresh). executeBindings
 * takes those bits under the lock, re-registers the observables it reads and writes only the views
 * whose inputs changed. Every pass then runs the children's pending bindings. invalidateAll,
 * setLifecycleOwner and hasPendingBindings reach every child as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.HelpClickListener;
import app.ui.QuizViewModel;
import app.util.BindingAdaptersKt;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Question;

import java.util.List;

public final class QuizBinding extends QuizBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray viewIdIndex;

    public final CountTextBinding answer1;
    public final CountTextBinding answer2;
    public final CountTextBinding answer3;
    public final CountTextBinding answer4;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x20.
     */
    public long dirtyFlags = -1L;
    public final LinearLayout helpLayout;
    public final TextView helpText;
    public final DoubleValueBinding downloadTimerBinding;
    public final TextView questionText;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        // Declares that view slot 1, the answers container, hosts the included timer and four
        // answer layouts, whose bindings land in slots 6 to 10 of the 14-slot array.
        QuizBinding.INCLUDES.setIncludes(1, new String[]{"quiz_timer", "item_quiz_question_answer_button", "item_quiz_question_answer_button", "item_quiz_question_answer_button", "item_quiz_question_answer_button"}, new int[]{6, 7, 8, 9, 10}, new int[]{R.layout.quiz_timer, R.layout.item_quiz_question_answer_button, R.layout.item_quiz_question_answer_button, R.layout.item_quiz_question_answer_button, R.layout.item_quiz_question_answer_button});
        viewIdIndex = new SparseIntArray();
        // Guideline views get slots 11 to 13 so that mapBindings finds them; the constructor reads
        // none of those slots.
        QuizBinding.viewIdIndex.put(R.id.guideline_margin_top, 11);
        QuizBinding.viewIdIndex.put(R.id.guideline_margin_left, 12);
        QuizBinding.viewIdIndex.put(R.id.guideline_margin_right, 13);
    }

    public QuizBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, QuizBinding.INCLUDES, QuizBinding.viewIdIndex));
    }

    @Override
    public final void executeBindings() {
        long tempFlags;
        // Swapping the bits to zero under the lock means a change that arrives during a pass sets
        // its bit again and is bound on the next pass.
        synchronized (((Object)this)) {
            tempFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final QuizViewModel viewModel = mQuiz;
        double progress = 0.0;
        float helpAlpha = 0.0f;
        int credits;
        boolean noCredits;
        HelpClickListener helpClickListener;
        boolean helpVisible;
        String format;
        String questionString;
        boolean helpEnabled;
        // 0x3f covers every input bit; with none set, only the child bindings at the end run.
        if ((tempFlags & 0x3fL) != 0L) {
            // Credits are re-read when their observable fired, the view model was replaced or
            // everything is invalid; the same mask 0x23 later gates the help text.
            long creditsFlags = tempFlags & 0x23L;
            if (creditsFlags != 0L) {
                ObservableInt bisectingCredits;
                if (viewModel != null) {
                    bisectingCredits = viewModel.bisectingCredits;
                } else {
                    bisectingCredits = null;
                }
                // Re-registering slot 0 moves the listener to the new view model's observable, or
                // drops it when the view model is null, so later credit changes arrive as
                // onFieldChange with mapKey 0.
                this.updateRegistration(0, bisectingCredits);
                if (bisectingCredits != null) {
                    credits = bisectingCredits.get();
                } else {
                    credits = 0;
                }
                // Records which help text to show: 0x80 picks the no-credit message and 0x40 the
                // formatted count; for example, 3 credits set 0x40, and 3 is later formatted into
                // the bisecting description.
                noCredits = credits == 0;
                if (creditsFlags != 0L) {
                    if (noCredits) {
                        tempFlags |= 0x80L;
                    } else {
                        tempFlags |= 0x40L;
                    }
                }
            } else {
                credits = 0;
                noCredits = false;
            }
            if ((tempFlags & 0x22L) != 0L) {
                List<?> answers;
                boolean hideHelp;
                if (viewModel != null) {
                    answers = viewModel.answers;
                    hideHelp = viewModel.challengeMode;
                    helpClickListener = viewModel.helpClickListener;
                } else {
                    hideHelp = false;
                    answers = null;
                    helpClickListener = null;
                }
                // The title is the answer count plus one; for example, two answers give "3.", and
                // a null view model or list gives "1.".
                int size = answers != null ? answers.size() : 0;
                // Help is shown only outside challenge mode.
                helpVisible = !hideHelp;
                final int number = size + 1;
                format = String.format("%d.", Integer.valueOf(number));
            } else {
                helpVisible = false;
                format = null;
                helpClickListener = null;
            }
            if ((tempFlags & 0x26L) != 0L) {
                ObservableDouble timerProgress;
                if (viewModel != null) {
                    timerProgress = viewModel.timerProgress;
                } else {
                    timerProgress = null;
                }
                // Slot 2 follows the timer progress; without an observable, progress stays 0.0.
                this.updateRegistration(2, timerProgress);
                if (timerProgress != null) {
                    progress = timerProgress.get();
                }
            }
            if ((tempFlags & 0x2aL) != 0L) {
                ObservableField currentQuestion;
                if (viewModel != null) {
                    currentQuestion = viewModel.currentQuestion;
                } else {
                    currentQuestion = null;
                }
                // A null view model, observable or question each leave the question text null.
                this.updateRegistration(3, currentQuestion);
                Question question;
                if (currentQuestion != null) {
                    question = (Question) currentQuestion.get();
                } else {
                    question = null;
                }
                if (question != null) {
                    questionString = question.getQuestion();
                } else {
                    questionString = null;
                }
            } else {
                questionString = null;
            }
            long helpEnabledFlags = tempFlags & 0x32L;
            if (helpEnabledFlags != 0L) {
                ObservableBoolean isHelpEnabled;
                if (viewModel != null) {
                    isHelpEnabled = viewModel.helpEnabled;
                } else {
                    isHelpEnabled = null;
                }
                // Slot 4 follows whether help may be used; a disabled help layout is dimmed to 0.2
                // alpha, while its visibility is decided separately by challenge mode.
                this.updateRegistration(4, isHelpEnabled);
                if (isHelpEnabled != null) {
                    helpEnabled = isHelpEnabled.get();
                } else {
                    helpEnabled = false;
                }
                if (helpEnabledFlags != 0L) {
                    tempFlags |= helpEnabled ? 512L : 256L;
                }
                helpAlpha = helpEnabled ? 1.0f : 0.2f;
            } else {
                helpEnabled = false;
            }
        } else {
            credits = 0;
            helpEnabled = false;
            helpVisible = false;
            noCredits = false;
            helpAlpha = 0.0f;
            format = null;
            questionString = null;
            helpClickListener = null;
        }
        // Built only when credits are nonzero (bit 0x40), so the string resource is formatted only
        // when it will be shown.
        String creditsText = (tempFlags & 0x40L) != 0L
                ? String.format(this.helpText.getResources().getString(R.string.quiz_help_bisecting_desc), Integer.valueOf(credits))
                : null;
        long helpTextFlags = tempFlags & 0x23L;
        // Zero credits pick the fixed no-credit message instead of formatting a count of 0.
        String helpDescription = helpTextFlags != 0L
                ? noCredits ? this.helpText.getResources().getString(R.string.quiz_help_bisecting_no_credit_desc) : creditsText
                : null;
        if ((tempFlags & 0x26L) != 0L) {
            this.downloadTimerBinding.setProgress(progress);
        }
        if ((tempFlags & 0x22L) != 0L) {
            // All four answer bindings receive the same view model whenever it is replaced.
            this.answer1.setSummary(viewModel);
            this.answer2.setSummary(viewModel);
            this.answer3.setSummary(viewModel);
            this.answer4.setSummary(viewModel);
            this.helpLayout.setOnClickListener(helpClickListener);
            BindingAdaptersKt.setVisible(this.helpLayout, helpVisible);
            TextViewBindingAdapter.setText(this.titleView, format);
        }
        // The answer indexes 0 to 3 never change, so they are set only on a full refresh (0x20).
        if ((tempFlags & 0x20L) != 0L) {
            this.answer1.setCount(0);
            this.answer2.setCount(1);
            this.answer3.setCount(2);
            this.answer4.setCount(3);
        }
        if ((tempFlags & 0x2aL) != 0L) {
            TextViewBindingAdapter.setText(this.questionText, questionString);
        }
        if ((tempFlags & 0x32L) != 0L) {
            // Enabled state and alpha follow the same value, so a disabled help layout handles no
            // clicks and looks faded.
            this.helpLayout.setEnabled(helpEnabled);
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.helpLayout.setAlpha(helpAlpha);
            }
        }
        if (helpTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.helpText, helpDescription);
        }
        // Child bindings flush their own pending changes at the end of every pass, including
        // passes where nothing here changed.
        executeBindingsOn(this.downloadTimerBinding);
        executeBindingsOn(this.answer1);
        executeBindingsOn(this.answer2);
        executeBindingsOn(this.answer3);
        executeBindingsOn(this.answer4);
    }

    @Override
    public final void invalidateAll() {
        synchronized (((Object)this)) {
            // 0x20 matches every mask in executeBindings; the children are invalidated too,
            // because their dirty flags are their own.
            this.dirtyFlags = 32L;
        }
        this.downloadTimerBinding.invalidateAll();
        this.answer1.invalidateAll();
        this.answer2.invalidateAll();
        this.answer3.invalidateAll();
        this.answer4.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner component) {
        super.setLifecycleOwner(component);
        this.downloadTimerBinding.setLifecycleOwner(component);
        this.answer1.setLifecycleOwner(component);
        this.answer2.setLifecycleOwner(component);
        this.answer3.setLifecycleOwner(component);
        this.answer4.setLifecycleOwner(component);
    }

    @Override
    public final void setQuiz(QuizViewModel quiz) {
        // Slot 1 observes the view model object itself, so a whole-object notification (field id
        // 0) from it later sets 0x2 through onQuiz.
        this.updateRegistration(1, quiz);
        this.mQuiz = quiz;
        synchronized (((Object)this)) {
            this.dirtyFlags |= 2L;
        }
        // 28 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(28);
        this.requestRebind();
    }

    private QuizBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot indexes come from mapBindings: 0 is the scroll view, 1 the answers container, 2 the
        // question text, 3 the title, 4 the help layout, 5 the help text, and 6 to 10 the included
        // bindings.
        super(((View)view), ((LinearLayout)objects[1]), ((ScrollView)objects[0]), ((TextView)objects[3]), component);
        this.downloadTimerBinding = (DoubleValueBinding) objects[6];
        // Each included binding is registered with this binding as its container.
        if (this.downloadTimerBinding != null) {
            setContainedBinding(this.downloadTimerBinding);
        }
        this.answer1 = (CountTextBinding) objects[7];
        if (this.answer1 != null) {
            setContainedBinding(this.answer1);
        }
        this.answer2 = (CountTextBinding) objects[8];
        if (this.answer2 != null) {
            setContainedBinding(this.answer2);
        }
        this.answer3 = (CountTextBinding) objects[9];
        if (this.answer3 != null) {
            setContainedBinding(this.answer3);
        }
        this.answer4 = (CountTextBinding) objects[10];
        if (this.answer4 != null) {
            setContainedBinding(this.answer4);
        }
        this.questionText = (TextView) objects[2];
        this.questionText.setTag(null);
        this.helpLayout = (LinearLayout) objects[4];
        this.helpLayout.setTag(null);
        this.helpText = (TextView) objects[5];
        this.helpText.setTag(null);
        this.titleView.setTag(null);
        this.answersLayout.setTag(null);
        this.scrollView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    /**
     * Only field id 0, a change of the whole observable, marks the timer progress dirty; other ids
     * return false and cause no rebind.
     */
    public final boolean onDownloadTimeChange(int field) {
        if (field == 0) {
            synchronized (((Object)this)) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int mapKey, Object object, int fieldId) {
        // mapKey is the slot given to updateRegistration: 0 credits, 1 view model, 2 timer, 3
        // question, 4 help enabled. Returning true asks the framework for a rebind.
        switch (mapKey) {
            default: {
                return false;
            }
            case 4: {
                return this.onHelpEnabledChange(fieldId);
            }
            case 3: {
                return this.onViewModelCurrentQuestionChange(fieldId);
            }
            case 2: {
                return this.onDownloadTimeChange(fieldId);
            }
            case 1: {
                return this.onQuiz(fieldId);
            }
            case 0: {
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (((Object)this)) {
                        this.dirtyFlags |= 1L;
                        changed = true;
                    }
                }
                return changed;
            }
        }
    }

    public final boolean onHelpEnabledChange(int field) {
        if (field == 0) {
            synchronized (((Object)this)) {
                this.dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    public final boolean onQuiz(int field) {
        if (field == 0) {
            synchronized (((Object)this)) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onViewModelCurrentQuestionChange(int field) {
        if (field == 0) {
            synchronized (((Object)this)) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock; the children are checked outside it,
        // and pending work in any one of them counts.
        synchronized (((Object)this)) {
        if (this.dirtyFlags != 0L) {
            return true;
        }
    }
        if (this.downloadTimerBinding.hasPendingBindings()) {
            return true;
        }
        if (this.answer1.hasPendingBindings()) {
            return true;
        }
        if (this.answer2.hasPendingBindings()) {
            return true;
        }
        if (this.answer3.hasPendingBindings()) {
            return true;
        }
        if (this.answer4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (28 == variableId) {
            setQuiz((QuizViewModel) variable);
            return true;
        }
        return false;
    }
}
