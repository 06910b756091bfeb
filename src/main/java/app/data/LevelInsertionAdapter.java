package app.data;

import h1.g_2;

import hu.mibebex.spektrumkviz.model.Level;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import l1.f_2;

public final class LevelInsertionAdapter extends g_2 {
    @Override
    public final String c() {
        // A Level with an existing id replaces the stored row. Placeholders 1 to 7 follow this
        // column order.
        return "INSERT OR REPLACE INTO `Level` (`id`,`categoryId`,`name`,`icon`,`quizCount`,`questionsLeft`,`points`) VALUES (?,?,?,?,?,?,?)";
    }

    public LevelInsertionAdapter(SpektrumDatabase database) {
        super(database);
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        Level level = (Level) obj;
        statement.N(1, level.getId());
        statement.N(2, level.getCategoryId());
        // Name and icon are the only fields with a null branch. The four int fields are always
        // bound.
        if (level.getName() == null) {
            statement.i0(3);
        } else {
            statement.w(3, level.getName());
        }
        if (level.getIcon() == null) {
            statement.i0(4);
        } else {
            statement.w(4, level.getIcon());
        }
        statement.N(5, level.getQuizCount());
        statement.N(6, level.getQuestionsLeft());
        statement.N(7, level.getPoints());
    }
}
