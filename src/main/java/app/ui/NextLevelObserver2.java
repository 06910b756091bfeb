package app.ui;

import hu.mibebex.spektrumkviz.model.NextLevel;

/**
 * Hands each received NextLevel to the owner's nextLevels.
 */
public final class NextLevelObserver2 extends xc.Lambda implements wc.Function1 {

    public final DashboardViewModel owner;

    public NextLevelObserver2(DashboardViewModel dashboardViewModel) {
        super(1);
        this.owner = dashboardViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        final NextLevel nextLevel = (NextLevel) obj;
        xc.Intrinsics.f(nextLevel, "it");
        this.owner.nextLevels.g(nextLevel);
        return kc.Unit.a;
    }
}
