/*
 * Binds a UserLevel to an INSERT OR REPLACE statement, so storing a level that already exists
 * replaces its row.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;

import hu.mibebex.spektrumkviz.model.UserLevel;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class UserLevelInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `UserLevel` (`level`,`reached`,`requiredPoints`) VALUES (?,?,?)";
    }

    public UserLevelInsertionAdapter(SpektrumDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        UserLevel userLevel = (UserLevel) obj;
        statement.bindLong(1, userLevel.getLevel());
        // SQLite has no boolean type, so reached is stored as 1 when true and 0 when false.
        statement.bindLong(2, userLevel.getReached() ? 1 : 0);
        statement.bindLong(3, userLevel.getRequiredPoints());
    }
}
