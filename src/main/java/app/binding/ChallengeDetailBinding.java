/*
 * Declares the view fields of a duel detail layout and leaves the binding setup to
 * ViewDataBinding. A concrete subclass must implement setChallengeDetail to fill these views from
 * a ChallengeDetail.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.model.ChallengeDetail;

public abstract class ChallengeDetailBinding extends ViewDataBinding {
    public ChallengeDetail mChallengeDetail;
    public final TextView detailText;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final ImageView photoImage;
    public final TextView pointsText;
    public final TextView scoreText;
    public final ImageView secondAvatarImage;
    public final TextView secondNameText;
    public final TextView secondPointsText;

    /** The shown duel, set by setChallengeDetail. */
    public ChallengeDetail challengeDetail;

    /**
     * Each view argument is stored once in a final field, so the references stay fixed for the
     * binding's life. The caller passes the views already resolved from the layout.
     */
    public ChallengeDetailBinding(Object _bindingComponent, View _root
        , TextView detailText, ImageView avatarImage, TextView nameText, ImageView photoImage
        , TextView pointsText, TextView scoreText, ImageView secondAvatarImage, TextView secondNameText
        , TextView secondPointsText) {
        // The 0 tells ViewDataBinding that this class registers no observable fields of its own.
        super(_bindingComponent, _root, 0);
        this.detailText = detailText;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.photoImage = photoImage;
        this.pointsText = pointsText;
        this.scoreText = scoreText;
        this.secondAvatarImage = secondAvatarImage;
        this.secondNameText = secondNameText;
        this.secondPointsText = secondPointsText;
    }

    public abstract void setChallengeDetail(ChallengeDetail challengeDetail);
}
