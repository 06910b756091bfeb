/*
 * Holds the action button, avatar, name, points and rank views of one ranking row; a subclass
 * fills them from a UserRanking and a separately supplied rank number.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.model.UserRanking;

public abstract class UserRankingBinding extends ViewDataBinding {
    public static final int sDefault = 0;

    public final ImageButton mActionButton;
    public final ImageView mAvatarView;
    public final TextView mNameView;
    public final TextView mPointsView;
    public final TextView mRankView;
    /**
     * Boxed, so setRank can receive null; how a null rank shows depends on the subclass.
     */
    public Integer mRank;
    public UserRanking mRanking;

    public abstract void setRank(Integer num);
    public abstract void setRanking(UserRanking userRanking);

    public UserRankingBinding(Object obj, View view, ImageButton actionButton, ImageView avatarView, TextView nameView, TextView pointsView, TextView rankView) {
        // Passes zero observable local fields, so this base registers no change listeners.
        super(obj, view, 0);
        this.mActionButton = actionButton;
        this.mAvatarView = avatarView;
        this.mNameView = nameView;
        this.mPointsView = pointsView;
        this.mRankView = rankView;
    }
}
