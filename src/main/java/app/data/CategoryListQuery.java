/*
 * Runs a prepared Room query and maps every row into a Category, returning them in cursor order;
 * the list is empty when nothing matches. Columns are read by fixed position, so the query must
 * select id, orderRank, name, background, icon, is_default and levelSelectBackground in exactly
 * that order. The cursor is closed after mapping, and the query is released on finalization.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import hu.mibebex.spektrumkviz.model.Category;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CategoryListQuery implements Callable {
    public final SpektrumDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CategoryListQuery(SpektrumDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        ArrayList categories;
        try {
            // Sized to the row count up front, so the list does not grow while it is filled.
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Integer isDefault;
                String levelSelectBackground = null;
                Category category = new Category();
                category.setId(cursor.getInt(0));
                category.setOrderRank(cursor.getInt(1));
                category.setName(cursor.isNull(2) ? null : cursor.getString(2));
                category.setBackground(cursor.isNull(3) ? null : cursor.getString(3));
                category.setIcon(cursor.isNull(4) ? null : cursor.getString(4));
                if (cursor.isNull(5)) {
                    isDefault = null;
                } else {
                    isDefault = Integer.valueOf(cursor.getInt(5));
                }
                // NULL is kept as null, zero maps to false and any nonzero value maps to true.
                category.setDefault(isDefault == null ? null : Boolean.valueOf(isDefault.intValue() != 0));
                if (!cursor.isNull(6)) {
                    levelSelectBackground = cursor.getString(6);
                }
                category.setLevelSelectBackground(levelSelectBackground);
                list.add(category);
            }
            categories = list;
        } finally {
            cursor.close();
        }
        return categories;
    }

    @Override
    public final void finalize() {
        this.query.release();
    }
}
