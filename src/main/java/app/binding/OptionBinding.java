/*
 * Abstract base for an option row binding: it holds container, icon, title and description views,
 * plus five nullable variables (selected flag, selection state, label, dashboard model and click
 * handler), each set through an abstract setter that a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.state.TextViewState;
import app.ui.DashboardViewModel;

public abstract class OptionBinding extends ViewDataBinding {

  public final LinearLayout container;

  public final ImageView icon;

  public final TextView titleText;
  @androidx.annotation.Nullable
  public Boolean selected;

  @androidx.annotation.Nullable
  public TextViewState selection;

  @androidx.annotation.Nullable
  public String label;

  @androidx.annotation.Nullable
  public DashboardViewModel model;

  @androidx.annotation.Nullable
  public View.OnClickListener clickHandler;

  public OptionBinding(Object _bindingComponent, View _root, LinearLayout container,
      TextView titleText, TextView descriptionText, ImageView icon) {
    // Three local field ids are reserved for values a subclass observes.
    super(_bindingComponent, _root, 3);
    this.container = container;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.icon = icon;
  }

  /**
   * Declared after the constructor but assigned inside it, as Java requires for a final field.
   */
  public final TextView descriptionText;


  public abstract void setSelected(@androidx.annotation.Nullable Boolean selected);

  public abstract void setSelection(@androidx.annotation.Nullable TextViewState selection);

  public abstract void setLabel(@androidx.annotation.Nullable String label);

  public abstract void setModel(@androidx.annotation.Nullable DashboardViewModel model);

  public abstract void setClickHandler(@androidx.annotation.Nullable View.OnClickListener clickHandler);


}
