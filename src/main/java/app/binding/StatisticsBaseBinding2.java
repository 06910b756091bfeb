/*
 * Declares an abstract binding that holds a DashboardViewModel for statistics layouts. Its
 * constructor takes the root view before the binding component and keeps no view fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.DashboardViewModel;

public abstract class StatisticsBaseBinding2 extends ViewDataBinding {

  public StatisticsBaseBinding2(View _root, Object _bindingComponent) {
    // Reorders the arguments for the superclass and reserves 2 observer slots.
    super(_bindingComponent, _root, 2);
  }

  public DashboardViewModel statistics;

  public abstract void setStatistics(DashboardViewModel statistics);

}
