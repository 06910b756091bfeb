/*
 * Runs a prepared Room query and maps every row into a Level, returning an empty list when there
 * are none. Each column is resolved by name first, so the select list may be in any order or hold
 * extra columns, but it must include all seven Level columns. The cursor is closed in a finally
 * block, and the prepared query is released when this callable is finalized.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import hu.mibebex.spektrumkviz.model.Level;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class LevelNamedListQuery implements Callable {
    public final SpektrumDaoImpl dao;
    public final RoomSQLiteQuery query;

    public LevelNamedListQuery(SpektrumDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList levels;
        try {
            // Indexes are resolved once before the loop and reused for every row; a missing column
            // throws before any Level is built.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int quizCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quizCount");
            int questionsLeftIndex = CursorUtil.getColumnIndexOrThrow(cursor, "questionsLeft");
            int pointsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "points");
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idIndex);
                int categoryId = cursor.getInt(categoryIdIndex);
                String icon = null;
                // name and icon stay null for NULL columns; the integer fields have no null check.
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
            cursor.close();
        }
        return levels;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
