package app.data;

import android.database.Cursor;

import h1.b0;

import hu.mibebex.spektrumkviz.model.Category;

import java.util.concurrent.Callable;

import xc.w_2;

/**
 * Reads at most one Category. The seven column indexes are fetched once, before any row is read.
 */
public final class CategoryFirstQuery implements Callable {
    public final SpektrumDaoImpl database;
    public final b0 query;

    public CategoryFirstQuery(SpektrumDaoImpl database, b0 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public final Object call() {
        Cursor cursor = a0.e.D(database.database, query);
        Category result;
        try {
            int idIndex = w_2.w(cursor, "id");
            int orderRankIndex = w_2.w(cursor, "orderRank");
            int nameIndex = w_2.w(cursor, "name");
            int backgroundIndex = w_2.w(cursor, "background");
            int iconIndex = w_2.w(cursor, "icon");
            int isDefaultIndex = w_2.w(cursor, "is_default");
            int levelSelectBackgroundIndex = w_2.w(cursor, "levelSelectBackground");
            // Only the first row is used and any later rows are ignored. If there are no rows, the
            // result is null.
            if (cursor.moveToFirst()) {
                Integer isDefault;
                Category category = new Category();
                category.setId(cursor.getInt(idIndex));
                category.setOrderRank(cursor.getInt(orderRankIndex));
                category.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                category.setBackground(cursor.isNull(backgroundIndex) ? null : cursor.getString(backgroundIndex));
                category.setIcon(cursor.isNull(iconIndex) ? null : cursor.getString(iconIndex));
                if (cursor.isNull(isDefaultIndex)) {
                    isDefault = null;
                } else {
                    isDefault = Integer.valueOf(cursor.getInt(isDefaultIndex));
                }
                // A NULL is_default stays null, 0 becomes false, and any other integer becomes
                // true.
                category.setDefault(isDefault == null ? null : Boolean.valueOf(isDefault.intValue() != 0));
                category.setLevelSelectBackground(cursor.isNull(levelSelectBackgroundIndex) ? null : cursor.getString(levelSelectBackgroundIndex));
                result = category;
            } else {
                result = null;
            }
            // The finally block still runs after this return, so the cursor is closed on every
            // path.
            return result;
        } finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.query.d();
    }
}
