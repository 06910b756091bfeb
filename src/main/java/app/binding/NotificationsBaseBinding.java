/*
 * Abstract base for a binding that exposes one RecyclerView and a NotificationsViewModel; it
 * reserves one observed field slot and leaves setting the view model to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.NotificationsViewModel;

public abstract class NotificationsBaseBinding extends ViewDataBinding {
    public NotificationsViewModel viewModel;
    public final RecyclerView recyclerView;

    public NotificationsBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(NotificationsViewModel viewModel);
}
