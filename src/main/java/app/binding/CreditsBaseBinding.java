/*
 * Base for the credits screen binding, exposing its root layout and the dashboard view model it
 * shows.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.DashboardViewModel;

public abstract class CreditsBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public DashboardViewModel mViewModel;

    public CreditsBaseBinding(Object _bindingComponent, View _root, LinearLayout rootLayout) {
        // Two observable slots, which the subclass uses for the user LiveData and the view model.
        super(_bindingComponent, _root, 2);
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(DashboardViewModel viewModel);
}
