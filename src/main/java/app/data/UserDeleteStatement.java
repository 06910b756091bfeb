/*
 * Supplies Room with a shared statement that deletes every row of the User table in the given
 * database.
 */
package app.data;

import androidx.room.SharedSQLiteStatement;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

public final class UserDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM User";
    }

    public UserDeleteStatement(SpektrumDatabase database) {
        super(database);
    }
}
