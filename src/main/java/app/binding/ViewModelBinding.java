/*
 * Abstract binding base that keeps six view references, set once in the constructor, and a
 * FriendProfileViewModel field that concrete bindings supply through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.FriendProfileViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final TextView subtitleView;

  public FriendProfileViewModel mViewModel;

  public ViewModelBinding(Object _bindingComponent, View _root,
      ImageView iconView, ConstraintLayout contentLayout, Button actionButton, TextView titleView,
      ImageView badgeView, TextView subtitleView) {
    // The third argument is the number of local observable slots that subclasses may register,
    // here two.
    super(_bindingComponent, _root, 2);
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.badgeView = badgeView;
    this.subtitleView = subtitleView;
  }

  /**
   * The annotation allows null, and each concrete binding decides what a new view model rebinds.
   */
  public abstract void setViewModel(@Nullable FriendProfileViewModel viewModel);
}
