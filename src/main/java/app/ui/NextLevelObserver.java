/*
 * Writes each received NextLevel into LevelsViewModel.nextLevel so that views bound to that field
 * refresh; a null value clears the field.
 */
package app.ui;

import hu.mibebex.spektrumkviz.model.NextLevel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NextLevelObserver extends Lambda implements Function1 {
    public final LevelsViewModel viewModel;

    @Override
    public final Object invoke(Object value) {
        NextLevel level = (NextLevel) value;
        viewModel.nextLevel.set(level);
        return Unit.INSTANCE;
    }

    public NextLevelObserver(LevelsViewModel levelsViewModel) {
        super(1);
        viewModel = levelsViewModel;
    }
}
