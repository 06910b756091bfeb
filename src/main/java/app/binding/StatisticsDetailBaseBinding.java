/*
 * Declares the abstract binding for a statistics detail section. It holds the wins, losses and
 * points texts, a container, an icon and a title, plus the DashboardViewModel set through
 * setStatistics.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.DashboardViewModel;

public abstract class StatisticsDetailBaseBinding extends ViewDataBinding {

  public StatisticsDetailBaseBinding(Object _bindingComponent, View _root, TextView winsText, TextView lossesText,
      TextView pointsText, LinearLayout detailsContainer, ImageView iconImage, TextView titleText) {
    // The 6 passed here is the number of observer slots available to subclasses.
    super(_bindingComponent, _root, 6);
    this.winsText = winsText;
    this.lossesText = lossesText;
    this.pointsText = pointsText;
    this.detailsContainer = detailsContainer;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  /**
   * Holds the view model that setStatistics stores.
   */
  public DashboardViewModel statistics;

  public abstract void setStatistics(DashboardViewModel statistics);

  public final TextView winsText;

  public final TextView lossesText;

  public final TextView pointsText;

  public final LinearLayout detailsContainer;

  public final ImageView iconImage;

  public final TextView titleText;
}
