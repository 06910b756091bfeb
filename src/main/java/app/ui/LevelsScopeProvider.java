package app.ui;

/**
 * Reads viewModel.scope each time q() runs, not at construction.
 */
public final class LevelsScopeProvider extends xc.k_2 implements wc.a_2 {
    public final LevelsViewModel viewModel;

    @Override
    public final Object q() {
        return ac.g_2.z(viewModel.scope);
    }

    public LevelsScopeProvider(LevelsViewModel levelsViewModel) {
        super(0);
        viewModel = levelsViewModel;
    }
}
