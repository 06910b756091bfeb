/*
 * Holds the quiz screen's answers container, scroll view and title, and the view model that a
 * subclass stores through setQuiz.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.QuizViewModel;

public abstract class QuizBaseBinding extends ViewDataBinding {

    public final LinearLayout answersLayout;
    public final ScrollView scrollView;
    public final TextView titleView;

    /**
     * The component comes last in this parameter list but first in the superclass call, which
     * reserves five observable-field slots.
     */
    public QuizBaseBinding(View view, LinearLayout linearLayout, ScrollView scrollView, TextView textView, Object component) {
        super(component, view, 5);
        this.answersLayout = linearLayout;
        this.scrollView = scrollView;
        this.titleView = textView;
    }

    public abstract void setQuiz(QuizViewModel quizViewModel);

    public QuizViewModel mQuiz;
}
