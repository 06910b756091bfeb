/*
 * Binds a NextLevel to an INSERT OR REPLACE statement, writing its user id, points and the golden,
 * silver and bronze times, so an existing row with the same key is replaced. The user id is the
 * only value that may be bound as NULL.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;

import hu.mibebex.spektrumkviz.model.NextLevel;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class NextLevelInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `NextLevel` (`userId`,`points`,`goldenTime`,`silverTime`,`bronzeTime`) VALUES (?,?,?,?,?)";
    }

    public NextLevelInsertionAdapter(SpektrumDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        NextLevel nextLevel = (NextLevel) obj;
        if (nextLevel.getUserId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, nextLevel.getUserId());
        }
        statement.bindLong(2, nextLevel.getPoints());
        // The times are bound as doubles, so fractional values are kept.
        statement.bindDouble(3, nextLevel.getGoldenTime());
        statement.bindDouble(4, nextLevel.getSilverTime());
        statement.bindDouble(5, nextLevel.getBronzeTime());
    }
}
