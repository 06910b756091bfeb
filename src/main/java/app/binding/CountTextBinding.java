/*
 * Abstract data-binding holder for a layout with one TextView, taking a QuizViewModel and an
 * Integer count as variables that concrete subclasses apply.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.QuizViewModel;

public abstract class CountTextBinding extends ViewDataBinding {

    public final TextView countText;

    public QuizViewModel summary;

    public Integer count;

    public CountTextBinding(Object bindingComponent, View root, TextView countText) {
        // Reserves three observable slots.
        super( bindingComponent, root, 3);
        this.countText = countText;
    }

    public abstract void setSummary(QuizViewModel summary);

    public abstract void setCount(Integer count);

}
