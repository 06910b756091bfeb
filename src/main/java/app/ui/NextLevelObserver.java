package app.ui;

import hu.mibebex.spektrumkviz.model.NextLevel;

/**
 * Writes each emitted NextLevel straight into viewModel.nextLevel; nothing else in the view model
 * changes.
 */
public final class NextLevelObserver extends xc.k_2 implements wc.l_2 {
    public final LevelsViewModel viewModel;

    @Override
    public final Object j(Object value) {
        NextLevel level = (NextLevel) value;
        viewModel.nextLevel.g(level);
        return kc.l_2.a;
    }

    public NextLevelObserver(LevelsViewModel levelsViewModel) {
        super(1);
        viewModel = levelsViewModel;
    }
}
