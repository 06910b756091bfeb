package app.ui;

import hu.mibebex.spektrumkviz.model.UserLevelItem;

/**
 * One shared instance; it keeps no state, and LevelsViewModel reuses INSTANCE.
 */
public final class LevelSelectAction extends xc.k_2 implements wc.l_2 {
    public static final LevelSelectAction INSTANCE = new LevelSelectAction();

    @Override
    public final Object j(Object value) {
        UserLevelItem level = (UserLevelItem) value;
        return kc.l_2.a;
    }

    public LevelSelectAction() {
        super(1);
    }
}
