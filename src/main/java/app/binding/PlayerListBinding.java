/*
 * Declares the abstract binding for a player list screen. It holds the avatar image, name, status
 * and subtitle texts, and a RecyclerView, plus the LevelsViewModel item that subclasses receive
 * through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.LevelsViewModel;

public abstract class PlayerListBinding extends ViewDataBinding {
  public LevelsViewModel item;

  public final ImageView avatarImage;

  public final TextView nameText;

  public final TextView statusText;

  public final TextView subtitleText;

  public final RecyclerView recyclerView;

  public PlayerListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, ImageView avatarImage,
      TextView nameText, TextView subtitleText, TextView statusText) {
    // The 6 passed here is the number of observer slots available to subclasses.
    super(_bindingComponent, _root, 6);
    this.recyclerView = recyclerView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.statusText = statusText;
  }

  public abstract void setItem(LevelsViewModel item);
}
