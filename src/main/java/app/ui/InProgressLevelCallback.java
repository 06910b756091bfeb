/*
 * One-argument callback that stores each in-progress level it receives into the owning
 * LevelsViewModel's inProgressLevel field.
 */
package app.ui;

import hu.mibebex.spektrumkviz.model.InProgressUserLevel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InProgressLevelCallback extends Lambda implements Function1 {
    public final LevelsViewModel owner;

    public InProgressLevelCallback(LevelsViewModel levelsViewModel) {
        super(1);
        this.owner = levelsViewModel;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        InProgressUserLevel inProgressUserLevel = (InProgressUserLevel) obj;
        // A null argument throws before anything is stored, so this path never writes null into
        // the field.
        Intrinsics.checkNotNullParameter(inProgressUserLevel, "it");
        this.owner.inProgressLevel.set(inProgressUserLevel);
        // Returns Unit because the class implements Kotlin's one-argument function type.
        return Unit.INSTANCE;
    }
}
