package app.data;

import h1.g_2;

import hu.mibebex.spektrumkviz.model.NextLevel;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import l1.f_2;

public final class NextLevelInsertionAdapter extends g_2 {
    @Override
    public final String c() {
        // A conflicting row is replaced. Placeholders 1 to 5 follow this column order.
        return "INSERT OR REPLACE INTO `NextLevel` (`userId`,`points`,`goldenTime`,`silverTime`,`bronzeTime`) VALUES (?,?,?,?,?)";
    }

    public NextLevelInsertionAdapter(SpektrumDatabase database) {
        super(database);
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        NextLevel nextLevel = (NextLevel) obj;
        // userId is the only field with a null branch. The three times use a different bind call
        // than points.
        if (nextLevel.getUserId() == null) {
            statement.i0(1);
        } else {
            statement.w(1, nextLevel.getUserId());
        }
        statement.N(2, nextLevel.getPoints());
        statement.E(3, nextLevel.getGoldenTime());
        statement.E(4, nextLevel.getSilverTime());
        statement.E(5, nextLevel.getBronzeTime());
    }
}
