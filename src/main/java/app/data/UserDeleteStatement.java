package app.data;

import h1.g0_2;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

public final class UserDeleteStatement extends g0_2 {
    @Override
    public final String c() {
        // Removes every row of User, since there is no WHERE clause.
        return "DELETE FROM User";
    }

    public UserDeleteStatement(SpektrumDatabase database) {
        super(database);
    }
}
