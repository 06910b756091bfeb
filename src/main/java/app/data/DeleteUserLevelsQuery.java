/*
 * Room statement that deletes every row of the UserLevel table; Room compiles it once and can
 * reuse it on later runs.
 */
package app.data;

import androidx.room.SharedSQLiteStatement;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

public final class DeleteUserLevelsQuery extends SharedSQLiteStatement {
    public DeleteUserLevelsQuery(SpektrumDatabase spektrumDatabase) {
        super(spektrumDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM UserLevel";
    }
}
