/*
 * Runs a prepared Room query and maps the first row of the result into a Category, or returns null
 * when the query yields no rows. Columns are found by name, so the query may select them in any
 * order but must include all seven. The cursor is closed on every path. The prepared query is
 * released only when this object is finalized, not after each call.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import hu.mibebex.spektrumkviz.model.Category;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public final class CategoryFirstQuery implements Callable {
    public final SpektrumDaoImpl dao;
    public final RoomSQLiteQuery query;

    public CategoryFirstQuery(SpektrumDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = DBUtil.query(dao.database, query, false, null);
        Category result;
        try {
            // getColumnIndexOrThrow throws if a column is absent, so a query missing any of these
            // columns fails before a row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int orderRankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderRank");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int backgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "background");
            int iconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "icon");
            int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
            int levelSelectBackgroundIndex = CursorUtil.getColumnIndexOrThrow(cursor, "levelSelectBackground");
            // Only the first row is mapped; any further rows are ignored.
            if (cursor.moveToFirst()) {
                Integer isDefault;
                Category category = new Category();
                category.setId(cursor.getInt(idIndex));
                category.setOrderRank(cursor.getInt(orderRankIndex));
                category.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                category.setBackground(cursor.isNull(backgroundIndex) ? null : cursor.getString(backgroundIndex));
                category.setIcon(cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex));
                // is_default is a nullable integer: NULL stays null, 0 becomes false and any other
                // value becomes true, so 2 maps to true.
                if (cursor.isNull(isDefaultIndex)) {
                    isDefault = null;
                } else {
                    isDefault = Integer.valueOf(cursor.getInt(isDefaultIndex));
                }
                category.setDefault(isDefault == null ? null : Boolean.valueOf(isDefault.intValue() != 0));
                category.setLevelSelectBackground(cursor.isNull(levelSelectBackgroundIndex) ? null : cursor.getString(levelSelectBackgroundIndex));
                result = category;
            } else {
                result = null;
            }
            return result;
        } finally {
            // Runs even when mapping throws, so a failed read does not leave the cursor open.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the query object to Room's shared pool once the garbage collector finalizes this
        // callable.
        this.query.release();
    }
}
