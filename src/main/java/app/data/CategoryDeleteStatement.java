/*
 * Supplies Room with a reusable statement that deletes every row of the Category table in the
 * given database.
 */
package app.data;

import androidx.room.SharedSQLiteStatement;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

public final class CategoryDeleteStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM Category";
    }

    public CategoryDeleteStatement(SpektrumDatabase database) {
        super(database);
    }
}
