package app.data;

import h1.g0_2;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

public final class LevelDeleteStatement extends g0_2 {
    @Override
    public final String c() {
        // Removes every row of Level, since there is no WHERE clause.
        return "DELETE FROM Level";
    }

    public LevelDeleteStatement(SpektrumDatabase database) {
        super(database);
    }
}
