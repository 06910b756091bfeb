package app.data;

import android.database.Cursor;

import h1.b0;

import hu.mibebex.spektrumkviz.model.Level;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import xc.w_2;

/**
 * Reads every row into a Level. Values go to the constructor as id, categoryId, name, icon,
 * quizCount, questionsLeft, points, which must match its parameter order.
 */
public final class LevelNamedListQuery implements Callable {
    public final SpektrumDaoImpl database;
    public final b0 query;

    public LevelNamedListQuery(SpektrumDaoImpl database, b0 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = a0.e.D(database.database, query);
        ArrayList levels;
        try {
            // Indexes are fetched once, before the loop, and reused for every row.
            int idIndex = w_2.w(cursor, "id");
            int categoryIdIndex = w_2.w(cursor, "categoryId");
            int nameIndex = w_2.w(cursor, "name");
            int iconIndex = w_2.w(cursor, "icon");
            int quizCountIndex = w_2.w(cursor, "quizCount");
            int questionsLeftIndex = w_2.w(cursor, "questionsLeft");
            int pointsIndex = w_2.w(cursor, "points");
            // If there are no rows, the result is an empty list, never null.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                int categoryId = cursor.getInt(categoryIdIndex);
                String icon = null;
                // Only name and icon are null-checked. The other five values are read with getInt.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                if (!cursor.isNull(iconIndex)) {
                    icon = cursor.getString(iconIndex);
                }
                int quizCount = cursor.getInt(quizCountIndex);
                int questionsLeft = cursor.getInt(questionsLeftIndex);
                int points = cursor.getInt(pointsIndex);
                list.add(new Level(id, categoryId, name, icon, quizCount, questionsLeft, points));
            }
            levels = list;
        } finally {
            // The cursor is closed even if mapping a row throws.
            cursor.close();
        }
        return levels;
    }

    @Override
    public final void finalize() {
        this.query.d();
    }
}
