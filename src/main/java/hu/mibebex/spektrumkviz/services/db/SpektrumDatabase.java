package hu.mibebex.spektrumkviz.services.db;

import androidx.room.RoomDatabase;

import app.data.QuizRepository;

/**
 * getDao is the only accessor. SpektrumDatabase_Impl creates its instance lazily.
 */
public abstract class SpektrumDatabase extends RoomDatabase {
    public abstract QuizRepository getDao();

    /** The DAO under the name the dashboard use cases read it by (quizRepository). */
    public final QuizRepository getQuizRepository() {
        return getDao();
    }

    /** The DAO under the name the level-progress reads use (userDao). */
    public final QuizRepository userDao() {
        return getDao();
    }

    /** The DAO under the name the levels and avatar screens read the stored user by (statusDao). */
    public final QuizRepository statusDao() {
        return getDao();
    }
}
