package app.data;

import h1.g0_2;

import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

public final class CategoryDeleteStatement extends g0_2 {
    @Override
    public final String c() {
        // Removes every row of Category, since there is no WHERE clause.
        return "DELETE FROM Category";
    }

    public CategoryDeleteStatement(SpektrumDatabase database) {
        super(database);
    }
}
