/*
 * Base for a row binding that shows one incorrectly answered question through three text views and
 * the IncorrectAnswer it displays.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.model.IncorrectAnswer;

public abstract class IncorrectAnswerBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX = 0;

    public final TextView categoryText;

    public final TextView correctAnswersText;

    public final TextView questionText;

    public IncorrectAnswer mAnswer;

    public IncorrectAnswerBaseBinding(Object _bindingComponent, View _root, TextView correctAnswersText, TextView categoryText, TextView questionText) {
        // No observable slots: the answer is a plain object, so a changed answer shows only after
        // setAnswer is called again.
        super(_bindingComponent, _root, 0);
        this.correctAnswersText = correctAnswersText;
        this.categoryText = categoryText;
        this.questionText = questionText;
    }

    public abstract void setAnswer(IncorrectAnswer answer);
}
