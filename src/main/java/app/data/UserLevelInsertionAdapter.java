package app.data;

import h1.g_2;

import hu.mibebex.spektrumkviz.model.UserLevel;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import l1.f_2;

public final class UserLevelInsertionAdapter extends g_2 {
    @Override
    public final String c() {
        // On a duplicate key, the stored row is replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `UserLevel` (`level`,`reached`,`requiredPoints`) VALUES (?,?,?)";
    }

    public UserLevelInsertionAdapter(SpektrumDatabase database) {
        super(database);
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        UserLevel userLevel = (UserLevel) obj;
        statement.N(1, userLevel.getLevel());
        // reached is stored as an integer: true becomes 1 and false becomes 0.
        statement.N(2, userLevel.getReached() ? 1 : 0);
        statement.N(3, userLevel.getRequiredPoints());
    }
}
