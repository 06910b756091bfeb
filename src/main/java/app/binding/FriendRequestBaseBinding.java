/*
 * Declares the abstract binding for a friend-request dialog. It holds nine views, from the
 * container and avatar to the accept button and the three texts, plus the FriendProfileViewModel
 * that subclasses receive through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.FriendProfileViewModel;

public abstract class FriendRequestBaseBinding extends ViewDataBinding {

  public FriendRequestBaseBinding(Object _bindingComponent, View _root, LinearLayout dialogContainer,
      ImageView avatarImage, ImageView iconImage, ConstraintLayout dialogLayout, Button acceptButton,
      TextView nameText, ImageView closeImage, TextView subtitleText, TextView titleText) {
    // The 3 passed here is the number of observer slots that subclasses may register fields in.
    super(_bindingComponent, _root, 3);
    this.dialogContainer = dialogContainer;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.dialogLayout = dialogLayout;
    this.acceptButton = acceptButton;
    this.nameText = nameText;
    this.closeImage = closeImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Holds the view model that setViewModel stores and executeBindings reads.
   */
  public FriendProfileViewModel viewModel;

  public final LinearLayout dialogContainer;

  public final ImageView avatarImage;

  public final ImageView iconImage;

  public final ConstraintLayout dialogLayout;

  public final Button acceptButton;

  public final TextView nameText;

  public final ImageView closeImage;

  public final TextView subtitleText;

  public final TextView titleText;

  public abstract void setViewModel(FriendProfileViewModel ViewModel);
}
