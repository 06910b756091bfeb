package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.DashboardViewModel;

public abstract class StatusBaseBinding extends ViewDataBinding {

    public DashboardViewModel viewModel;

    /**
     * Takes the root before the binding component, the reverse of the superclass order, and
     * reserves three observable slots.
     */
    public StatusBaseBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 3);
    }

    public abstract void setViewModel(DashboardViewModel viewModel);
}
