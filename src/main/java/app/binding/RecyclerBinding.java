/*
 * Abstract base for a layout with one RecyclerView and a BadgesViewModel variable set through
 * setItems, reserving two local field ids for a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BadgesViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public BadgesViewModel items;

  public RecyclerBinding(View _root, RecyclerView recyclerView, Object _bindingComponent) {
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
  }

  public abstract void setItems(BadgesViewModel items);

}
