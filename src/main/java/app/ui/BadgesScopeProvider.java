package app.ui;

/**
 * Reads viewModel.scope each time q() runs, not at construction.
 */
public final class BadgesScopeProvider extends xc.k_2 implements wc.a_2 {
    public final BadgesViewModel viewModel;

    @Override
    public final Object q() {
        return ac.g_2.z(viewModel.scope);
    }

    public BadgesScopeProvider(BadgesViewModel badgesViewModel) {
        super(0);
        viewModel = badgesViewModel;
    }
}
