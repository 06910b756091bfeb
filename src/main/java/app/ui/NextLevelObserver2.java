/*
 * Stores each emitted NextLevel in the dashboard's nextLevels field, so views bound to that
 * ObservableField update.
 */
package app.ui;

import hu.mibebex.spektrumkviz.model.NextLevel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NextLevelObserver2 extends Lambda implements Function1 {

    public final DashboardViewModel owner;

    public NextLevelObserver2(DashboardViewModel dashboardViewModel) {
        super(1);
        this.owner = dashboardViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        final NextLevel nextLevel = (NextLevel) obj;
        // A null value throws here instead of clearing nextLevels.
        Intrinsics.checkNotNullParameter(nextLevel, "it");
        this.owner.nextLevels.set(nextLevel);
        return Unit.INSTANCE;
    }
}
