/*
 * Holds three TextViews taken from the layout and the current QuizViewModel, and leaves
 * setViewModel to subclasses. The 4 passed to the superclass is the number of observable slots
 * subclasses can register, so slot ids 0 to 3 are valid.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.QuizViewModel;

public abstract class ThreeTextBindingBase extends ViewDataBinding
{
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public QuizViewModel viewModel;

    public ThreeTextBindingBase(Object bindingComponent, View root_, TextView firstText, TextView secondText, TextView thirdText)
    {
        super(bindingComponent, root_, 4);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setViewModel(QuizViewModel viewModel);
}
