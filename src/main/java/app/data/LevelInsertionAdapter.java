/*
 * Binds a Level to an INSERT OR REPLACE statement for the Level table, so writing a level whose
 * key already exists overwrites the stored row. Room builds the statement from createQuery and
 * calls bind once per entity.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;

import hu.mibebex.spektrumkviz.model.Level;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LevelInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Level` (`id`,`categoryId`,`name`,`icon`,`quizCount`,`questionsLeft`,`points`) VALUES (?,?,?,?,?,?,?)";
    }

    public LevelInsertionAdapter(SpektrumDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Level level = (Level) obj;
        statement.bindLong(1, level.getId());
        statement.bindLong(2, level.getCategoryId());
        if (level.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, level.getName());
        }
        if (level.getIcon() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, level.getIcon());
        }
        // The three counters are bound as integers without checks; only name and icon can be
        // stored as NULL.
        statement.bindLong(5, level.getQuizCount());
        statement.bindLong(6, level.getQuestionsLeft());
        statement.bindLong(7, level.getPoints());
    }
}
