package app.handler;

import android.view.View;

import app.ui.ChallengeViewModel;
import app.ui.ClickHandler;

/**
 * Click listener of the challenge screen built as {@code new ChallengeActionHandler(4, vm)}. Of
 * the challenge screen's actions, only app.ui.ClickHandler's two (0 accept, any other kind share)
 * take a ChallengeViewModel as a plain click listener, so kind 4 runs ClickHandler's share branch:
 * it renders fragment_challenge_share and shares the challenge result.
 */
public final class ChallengeActionHandler implements View.OnClickListener {
    public final int kind;
    public final ChallengeViewModel owner;

    @Override
    public final void onClick(View view) {
        new ClickHandler(this.owner, this.kind).onClick(view);
    }

    public ChallengeActionHandler(int kind, ChallengeViewModel owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
