/*
 * Supplies Room with a reusable statement that removes all rows from the Level table of the given
 * database.
 */
package app.data;

import androidx.room.SharedSQLiteStatement;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

public final class LevelDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM Level";
    }

    public LevelDeleteStatement(SpektrumDatabase database) {
        super(database);
    }
}
