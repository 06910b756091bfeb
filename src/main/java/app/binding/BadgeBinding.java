/*
 * Abstract base for a badge layout binding: it holds the title and subtitle texts and four icon
 * views, plus nullable icon and badge variables whose setters a subclass implements.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.model.Badge;

public abstract class BadgeBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  public final ImageView centerIcon;

  public final ImageView extraIcon;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView subtitleText;

  public final TextView titleText;

  @androidx.annotation.Nullable
  public Drawable icon;

  @androidx.annotation.Nullable
  public Badge badge;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Views arrive as title, subtitle, then left, center, right and extra icons, so subclasses must
   * pass them in this order.
   */
  public BadgeBinding(Object _bindingComponent, View _root, TextView titleText, TextView subtitleText,
      ImageView leftIcon, ImageView centerIcon, ImageView rightIcon, ImageView extraIcon) {
    // The 0 declares that this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.centerIcon = centerIcon;
    this.extraIcon = extraIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setIcon(@androidx.annotation.Nullable Drawable icon);

  public abstract void setBadge(@androidx.annotation.Nullable Badge badge);

}
