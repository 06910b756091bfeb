/*
 * Holds the action button, name and status views of a friend row and the bound Friend; a subclass
 * fills them by implementing setFriend.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.model.Friend;

public abstract class FriendItemBinding extends ViewDataBinding {
    public static final int sDefault = 0;

    public final ImageButton mActionButton;
    public final TextView mNameView;
    public final TextView mStatusView;
    public Friend mFriend;

    public abstract void setFriend(Friend friend);

    public FriendItemBinding(Object obj, View view, ImageButton actionButton, TextView nameView, TextView statusView) {
        // Passes zero observable local fields, so this base registers no change listeners.
        super(obj, view, 0);
        this.mActionButton = actionButton;
        this.mNameView = nameView;
        this.mStatusView = statusView;
    }
}
