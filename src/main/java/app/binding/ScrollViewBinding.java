/*
 * Abstract binding base whose one bound view is a ScrollView, with one observable slot and a
 * DashboardViewModel set by subclasses through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.ui.DashboardViewModel;

public abstract class ScrollViewBinding extends ViewDataBinding {

    public DashboardViewModel viewModel;
    public final ScrollView scrollView;

    public ScrollViewBinding(Object _bindingComponent, View _root, ScrollView scrollView) {
        super(_bindingComponent, _root, 1);
        this.scrollView = scrollView;
    }

    public abstract void setViewModel(DashboardViewModel viewModel);
}
