/*
 * Holds the title TextView and the level RecyclerView taken from the layout, plus the current
 * QuizLevelViewModel, and leaves setViewModel to subclasses. The 3 passed to the superclass is the
 * number of observable slots; the subclass uses slots 0 to 2.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.QuizLevelViewModel;

public abstract class CategoryLevelsBindingBase extends ViewDataBinding
{
    public final TextView titleText;
    public final RecyclerView levelsList;
    public QuizLevelViewModel viewModel;

    public CategoryLevelsBindingBase(View root_, TextView titleText, RecyclerView levelsList, Object bindingComponent)
    {
        super(bindingComponent, root_, 3);
        this.titleText = titleText;
        this.levelsList = levelsList;
    }

    public abstract void setViewModel(QuizLevelViewModel viewModel);
}
