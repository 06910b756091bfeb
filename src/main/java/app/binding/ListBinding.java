/*
 * Abstract binding for a quiz list layout: a title TextView, a ScrollView and an item
 * LinearLayout, bound to a QuizViewModel through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.QuizViewModel;

public abstract class ListBinding extends ViewDataBinding {

    public final LinearLayout itemsLayout;

    public final ScrollView scrollView;

    public final TextView titleView;

    public QuizViewModel viewModel;

    /**
     * The binding component comes last here but goes first to the superclass, which reserves four
     * observable-field slots.
     */
    public ListBinding(View view, LinearLayout linearLayout, ScrollView scrollView2, TextView textView, Object obj) {
        super(obj, view, 4);
        this.titleView = textView;
        this.itemsLayout = linearLayout;
        this.scrollView = scrollView2;
    }

    public abstract void setViewModel(QuizViewModel quizViewModel);
}
