/*
 * Writes each received PlayerStatus into LevelsViewModel.playerStatus so that views bound to that
 * field refresh; a null value clears the field.
 */
package app.ui;

import hu.mibebex.spektrumkviz.model.PlayerStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayerStatusObserver extends Lambda implements Function1 {
    public final LevelsViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        PlayerStatus status = (PlayerStatus) value;
        viewModel.playerStatus.set(status);
        return Unit.INSTANCE;
    }

    public PlayerStatusObserver(LevelsViewModel levelsViewModel) {
        super(1);
        viewModel = levelsViewModel;
    }
}
