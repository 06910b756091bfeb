package app.ui;

/**
 * Reads viewModel.scope each time q() runs, not when constructed.
 */
public final class IncorrectAnswersScopeProvider extends xc.k_2 implements wc.a_2 {
    public final IncorrectAnswersViewModel viewModel;

    @Override
    public final Object q() {
        return ac.g_2.z(viewModel.scope);
    }

    public IncorrectAnswersScopeProvider(IncorrectAnswersViewModel incorrectAnswersViewModel) {
        super(0);
        viewModel = incorrectAnswersViewModel;
    }
}
