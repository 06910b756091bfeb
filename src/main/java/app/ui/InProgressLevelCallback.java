package app.ui;

import hu.mibebex.spektrumkviz.model.InProgressUserLevel;

/**
 * Writes each InProgressUserLevel it receives into the owner's inProgressLevel observable, and
 * returns the unit value.
 */
public final class InProgressLevelCallback extends xc.k_2 implements wc.l_2 {
    public final LevelsViewModel owner;

    public InProgressLevelCallback(LevelsViewModel levelsViewModel) {
        super(1);
        this.owner = levelsViewModel;
    }

    @Override // wc.l_2
    public final Object j(Object obj) {
        InProgressUserLevel inProgressUserLevel = (InProgressUserLevel) obj;
        xc.j_2.f(inProgressUserLevel, "it");
        this.owner.inProgressLevel.g(inProgressUserLevel);
        return kc.l_2.a;
    }
}
