/*
 * Declares the binding contract for a layout whose root is a ScrollView with a QuizViewModel
 * variable; a subclass implements setViewModel, and 2 is the local field count passed to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.ui.QuizViewModel;

public abstract class ScrollBinding extends ViewDataBinding {
	public ScrollBinding(Object component, View view, ScrollView rootScroll) {super(component, view, 2);this.rootScroll = rootScroll;}
	public final ScrollView rootScroll;
	public QuizViewModel viewModel;
	public abstract void setViewModel(QuizViewModel viewModel);
}
