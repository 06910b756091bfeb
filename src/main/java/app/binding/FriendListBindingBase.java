/*
 * Holds the friend RecyclerView and the info-holder LinearLayout taken from the layout, plus the
 * current FriendsViewModel, and leaves setViewModel to subclasses. The 2 passed to the superclass
 * is the number of observable slots, here the view model and its friends field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FriendsViewModel;

public abstract class FriendListBindingBase extends ViewDataBinding
{
    public final RecyclerView friendList;
    public final LinearLayout infoHolder;
    public FriendsViewModel viewModel;

    public FriendListBindingBase(Object bindingComponent, View root_, RecyclerView friendList, LinearLayout infoHolder)
    {
        super(bindingComponent, root_, 2);
        this.friendList = friendList;
        this.infoHolder = infoHolder;
    }

    public abstract void setViewModel(FriendsViewModel viewModel);
}
