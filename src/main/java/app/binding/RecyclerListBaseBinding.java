/*
 * Holds a list screen's root layout, recycler view and separator view, fixed at construction, plus
 * the notifications view model that the subclass sets through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.NotificationsViewModel;

public abstract class RecyclerListBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final View separatorView;

    public NotificationsViewModel mViewModel;

    public RecyclerListBaseBinding(Object _bindingComponent, View _root, LinearLayout rootLayout, RecyclerView recyclerView, View separatorView) {
        // Reserves three observable slots for the subclass.
        super(_bindingComponent, _root, 3);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.separatorView = separatorView;
    }

    public abstract void setViewModel(NotificationsViewModel viewModel);
}
