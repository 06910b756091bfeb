/*
 * Holds the RecyclerView taken from the layout and the current IncorrectAnswersViewModel, and
 * leaves setViewModel to subclasses. Two observable slots are given to the superclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.IncorrectAnswersViewModel;

public abstract class RecyclerBindingBase extends ViewDataBinding
{
    public final RecyclerView listView;
    public IncorrectAnswersViewModel viewModel;

    public RecyclerBindingBase(View root_, RecyclerView listView, Object bindingComponent)
    {
        super(bindingComponent, root_, 2);
        this.listView = listView;
    }

    public abstract void setViewModel(IncorrectAnswersViewModel viewModel);
}
