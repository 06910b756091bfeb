package app.ui;

import hu.mibebex.spektrumkviz.model.DuelWrapper;

/**
 * Stores each received duel in the list view model's duels field, replacing the previous one.
 */
public final class DuelSelectionHandler extends xc.k_2 implements wc.l_2 {
    public final DuelListViewModel viewModel;

    @Override
    public final Object j(Object obj) {
        DuelWrapper duelWrapper = (DuelWrapper) obj;
        this.viewModel.duels.g(duelWrapper);
        return kc.l_2.a;
    }

    public DuelSelectionHandler(DuelListViewModel duelListViewModel) {
        super(1);
        this.viewModel = duelListViewModel;
    }
}
