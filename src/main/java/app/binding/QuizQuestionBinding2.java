package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.QuizViewModel;

/**
 * Base for the quiz question layout. The header has a nested binding of its own.
 */
public abstract class QuizQuestionBinding2 extends ViewDataBinding {

	public final ContentHeaderBinding headerBinding;
	
	public QuizViewModel viewModel;
	
    public QuizQuestionBinding2(Object bindingComponent, View root, ContentHeaderBinding headerBinding) {
        super(2, root, bindingComponent);
        this.headerBinding = headerBinding;
	}

	public abstract void setViewModel(QuizViewModel viewModel);
}
