/*
 * Holds the views of an answer screen: a LinearLayout container, a primary Button and a next
 * Button, a RadioGroup of answers and a footer layout. A concrete subclass binds them from a
 * DuelListViewModel given through setViewModel. The base constructor gets 3 as its number of
 * observed-field slots.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.ui.DuelListViewModel;

public abstract class QuizAnswersBinding extends ViewDataBinding {

	public final LinearLayout container;
	public final Button primaryButton;
	public final RadioGroup answerGroup;
	public final Button nextButton;
	public final LinearLayout footer;
	
	public DuelListViewModel viewModel;
	
    public QuizAnswersBinding(Object bindingComponent, View root, LinearLayout container, Button primaryButton, RadioGroup answerGroup, Button nextButton, LinearLayout footer) {
        super(bindingComponent, root, 3);
        this.container = container;
        this.primaryButton = primaryButton;
        this.answerGroup = answerGroup;
        this.nextButton = nextButton;
        this.footer = footer;
	}

	public abstract void setViewModel(DuelListViewModel viewModel);
}
