/*
 * Acts as a one-argument Kotlin callback. It stores each DuelWrapper it receives in the view
 * model's duels ObservableField, which notifies bound views, and returns Unit.
 */
package app.ui;

import hu.mibebex.spektrumkviz.model.DuelWrapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DuelSelectionHandler extends Lambda implements Function1 {
    public final DuelListViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        DuelWrapper duelWrapper = (DuelWrapper) obj;
        this.viewModel.duels.set(duelWrapper);
        return Unit.INSTANCE;
    }

    public DuelSelectionHandler(DuelListViewModel duelListViewModel) {
        super(1);
        this.viewModel = duelListViewModel;
    }
}
