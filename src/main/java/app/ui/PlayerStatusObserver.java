package app.ui;

import hu.mibebex.spektrumkviz.model.PlayerStatus;

/**
 * Writes each emitted PlayerStatus straight into viewModel.playerStatus; no other field is
 * touched.
 */
public final class PlayerStatusObserver extends xc.k_2 implements wc.l_2 {
    public final LevelsViewModel viewModel;

    @Override
    public final Object j(Object value) {
        PlayerStatus status = (PlayerStatus) value;
        viewModel.playerStatus.g(status);
        return kc.l_2.a;
    }

    public PlayerStatusObserver(LevelsViewModel levelsViewModel) {
        super(1);
        viewModel = levelsViewModel;
    }
}
