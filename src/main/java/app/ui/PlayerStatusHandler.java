package app.ui;

import hu.mibebex.spektrumkviz.model.PlayerStatus;

/**
 * Pushes each received player status into the dashboard's observable field, replacing the previous
 * value.
 */
public final class PlayerStatusHandler extends xc.k_2 implements wc.l_2 {
    public final DashboardViewModel viewModel;

    @Override
    public final Object j(Object obj) {
        PlayerStatus status = (PlayerStatus) obj;
        this.viewModel.playerStatuses.g(status);
        return kc.l_2.a;
    }

    public PlayerStatusHandler(DashboardViewModel dashboardViewModel) {
        super(1);
        this.viewModel = dashboardViewModel;
    }
}
