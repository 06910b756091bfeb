/*
 * Binds a PlayerStatus to an INSERT OR REPLACE statement for the PlayerStatus table, so saving a
 * status whose key already exists overwrites it. Placeholders follow the column order of
 * createQuery: user id, level, points, then the golden, silver and bronze times.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;

import hu.mibebex.spektrumkviz.model.PlayerStatus;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class PlayerStatusInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `PlayerStatus` (`userId`,`level`,`points`,`goldenTime`,`silverTime`,`bronzeTime`) VALUES (?,?,?,?,?,?)";
    }

    public PlayerStatusInsertionAdapter(SpektrumDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        PlayerStatus playerStatus = (PlayerStatus) obj;
        // A null user id is written as SQL NULL; the other fields are bound without null checks.
        if (playerStatus.getUserId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, playerStatus.getUserId());
        }
        statement.bindLong(2, playerStatus.getLevel());
        statement.bindLong(3, playerStatus.getPoints());
        statement.bindDouble(4, playerStatus.getGoldenTime());
        statement.bindDouble(5, playerStatus.getSilverTime());
        statement.bindDouble(6, playerStatus.getBronzeTime());
    }
}
