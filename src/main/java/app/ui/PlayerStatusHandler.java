/*
 * Acts as a one-argument Kotlin callback. It stores each received PlayerStatus in the dashboard
 * view model's playerStatuses field, which notifies its bound views, and returns Unit.
 */
package app.ui;

import hu.mibebex.spektrumkviz.model.PlayerStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlayerStatusHandler extends Lambda implements Function1 {
    public final DashboardViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        PlayerStatus status = (PlayerStatus) obj;
        this.viewModel.playerStatuses.set(status);
        return Unit.INSTANCE;
    }

    public PlayerStatusHandler(DashboardViewModel dashboardViewModel) {
        super(1);
        this.viewModel = dashboardViewModel;
    }
}
