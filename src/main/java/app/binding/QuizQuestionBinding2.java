/*
 * Binds a QuizViewModel to a layout whose header is a nested ThreeTextBindingBase; the base
 * constructor reserves two observed-field slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.QuizViewModel;

public abstract class QuizQuestionBinding2 extends ViewDataBinding {

	public final ThreeTextBindingBase header;
	
	public QuizViewModel viewModel;
	
    public QuizQuestionBinding2(Object bindingComponent, View root, ThreeTextBindingBase headerBinding) {
        super(bindingComponent, root, 2);
        this.header = headerBinding;
	}

	public abstract void setViewModel(QuizViewModel viewModel);
}
