package hu.mibebex.spektrumkviz.services.db;

import androidx.room.RoomDatabase;

import app.data.QuizRepository;

/**
 * getDao is the only accessor. SpektrumDatabase_Impl creates its instance lazily.
 */
public abstract class SpektrumDatabase extends RoomDatabase {
    public abstract QuizRepository getDao();
}
