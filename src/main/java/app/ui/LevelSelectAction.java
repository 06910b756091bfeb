/*
 * Callback for level clicks that casts its argument to UserLevelItem and otherwise does nothing;
 * LevelsViewModel uses the shared INSTANCE as onLevelClicked.
 */
package app.ui;

import hu.mibebex.spektrumkviz.model.UserLevelItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LevelSelectAction extends Lambda implements Function1 {
    public static final LevelSelectAction INSTANCE = new LevelSelectAction();

    @Override
    public final Object invoke(Object value) {
        UserLevelItem level = (UserLevelItem) value;
        return Unit.INSTANCE;
    }

    public LevelSelectAction() {
        super(1);
    }
}
