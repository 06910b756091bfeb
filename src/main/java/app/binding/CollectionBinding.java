/*
 * Abstract base for a profile collection layout binding: it keeps two RecyclerViews, five
 * LinearLayout sections, two icons and two texts, plus a FriendProfileViewModel variable that a
 * subclass sets through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FriendProfileViewModel;

public abstract class CollectionBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final LinearLayout firstSection;

  public final LinearLayout secondSection;

  public final LinearLayout thirdSection;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final TextView subtitleText;

  public final TextView title;

  public final RecyclerView secondRecyclerView;
  public final LinearLayout footerSection;
  public final LinearLayout bottomSection;
  public FriendProfileViewModel viewModel;

  public CollectionBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
      LinearLayout firstSection, LinearLayout secondSection, TextView title,
      LinearLayout thirdSection, ImageView imageView, TextView subtitleText,
      ImageView rightIcon, RecyclerView secondRecyclerView, LinearLayout footerSection, LinearLayout bottomSection) {
    // The 2 reserves two local field ids for values a subclass observes.
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.title = title;
    this.thirdSection = thirdSection;
    // The imageView parameter is stored as leftIcon. Parameter order differs from field order, for
    // example title comes fourth and thirdSection fifth, so subclasses must follow the
    // constructor's sequence.
    this.leftIcon = imageView;
    this.subtitleText = subtitleText;
    this.rightIcon = rightIcon;
    this.secondRecyclerView = secondRecyclerView;
    this.footerSection = footerSection;
    this.bottomSection = bottomSection;
  }



  public abstract void setViewModel(@androidx.annotation.Nullable FriendProfileViewModel viewModel);


}
