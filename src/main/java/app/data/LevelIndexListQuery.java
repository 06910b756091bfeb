/*
 * Runs a prepared Room query and turns each row into a Level through its seven-argument
 * constructor, returning an empty list when no row matches. Columns are read by position, so the
 * query must select id, categoryId, name, icon, quizCount, questionsLeft and points in that order.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import hu.mibebex.spektrumkviz.model.Level;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class LevelIndexListQuery implements Callable {
    public final SpektrumDaoImpl dao;
    public final RoomSQLiteQuery query;

    public LevelIndexListQuery(SpektrumDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList levels;
        try {
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(0);
                int categoryId = cursor.getInt(1);
                String icon = null;
                // Only name and icon are checked for NULL; the integer columns are read with
                // getInt and have no null check.
                String name = cursor.isNull(2) ? null : cursor.getString(2);
                if (!cursor.isNull(3)) {
                    icon = cursor.getString(3);
                }
                list.add(new Level(id, categoryId, name, icon, cursor.getInt(4), cursor.getInt(5), cursor.getInt(6)));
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
