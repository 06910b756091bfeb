package app.data;

import h1.g0_2;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

public final class DeletePlayerStatusesQuery extends g0_2 {
    public DeletePlayerStatusesQuery(SpektrumDatabase spektrumDatabase) {
        super(spektrumDatabase);
    }

    @Override
    public final String c() {
        // Removes every PlayerStatus row, because the statement has no WHERE clause.
        return "DELETE FROM PlayerStatus";
    }
}
