/*
 * Abstract base for a binding driven by a DashboardViewModel that reserves two observed field
 * slots and leaves setViewModel to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.DashboardViewModel;

public abstract class ProfileHeaderBaseBinding extends ViewDataBinding {
    public DashboardViewModel viewModel;

    public ProfileHeaderBaseBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 2);
    }

    public abstract void setViewModel(DashboardViewModel viewModel);
}
