package app.data;

import h1.g0_2;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

public final class DeleteUserLevelsQuery extends g0_2 {
    public DeleteUserLevelsQuery(SpektrumDatabase spektrumDatabase) {
        super(spektrumDatabase);
    }

    @Override
    public final String c() {
        // Removes every UserLevel row, because the statement has no WHERE clause.
        return "DELETE FROM UserLevel";
    }
}
