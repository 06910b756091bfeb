/*
 * Abstract data binding base for a layout with a button, a constraint container and a label, tied
 * to a DataViewModel that subclasses store and rebind through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.DataViewModel;

public abstract class BaseButtonBinding extends ViewDataBinding {

    public DataViewModel viewModel;
    public final Button button;
    public final ConstraintLayout container;
    public final TextView label;

    public BaseButtonBinding(Object _bindingComponent, View _root, Button button,
            ConstraintLayout container, TextView label) {
        // Reserves one observable slot, which the subclass fills with the view model at index 0.
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.container = container;
        this.label = label;
    }

    public abstract void setViewModel(DataViewModel viewModel);
}
