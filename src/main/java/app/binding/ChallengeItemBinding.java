package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.model.ChallengeWrapper;

/**
 * Base of a challenge row (ChallengeItemBinding2): the status image, the name text and the time
 * text, bound from one ChallengeWrapper. Nothing is observed.
 */
public abstract class ChallengeItemBinding extends ViewDataBinding {
    public final ImageView statusImage;
    public final TextView nameText;
    public final TextView timeText;

    public ChallengeWrapper mChallenge;

    public ChallengeItemBinding(Object bindingComponent, View root, ImageView statusImage, TextView nameText, TextView timeText) {
        super(bindingComponent, root, 0);
        this.statusImage = statusImage;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    public abstract void setChallenge(ChallengeWrapper challenge);
}
