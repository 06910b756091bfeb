/*
 * Base for the statistics binding, holding the dashboard view model. Its constructor takes the
 * root before the binding component and reserves two observable slots.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.DashboardViewModel;

public abstract class StatisticsBaseBinding extends ViewDataBinding {
    public DashboardViewModel mViewModel;

    public StatisticsBaseBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 2);
    }

    public abstract void setViewModel(DashboardViewModel viewModel);
}
