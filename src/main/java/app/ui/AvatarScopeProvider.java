package app.ui;

/**
 * Reads viewModel.scope each time q() runs, not at construction.
 */
public final class AvatarScopeProvider extends xc.k_2 implements wc.a_2 {
    public final AvatarViewModel viewModel;

    @Override
    public final Object q() {
        return ac.g_2.z(viewModel.scope);
    }

    public AvatarScopeProvider(AvatarViewModel avatarViewModel) {
        super(0);
        viewModel = avatarViewModel;
    }
}
