/*
 * Binds a Category to an INSERT OR REPLACE statement so Room can write it, overwriting any row
 * that conflicts on a unique key. Room builds the statement from createQuery and calls bind once
 * for each entity. Placeholders are numbered from 1 in the column order of the SQL.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;

import hu.mibebex.spektrumkviz.model.Category;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CategoryInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `Category` (`id`,`orderRank`,`name`,`background`,`icon`,`is_default`,`levelSelectBackground`) VALUES (?,?,?,?,?,?,?)";
    }

    public CategoryInsertionAdapter(SpektrumDatabase database) {
        super(database);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        Integer num;
        Category category = (Category) obj;
        // Placeholder indexes follow the column list in createQuery; reordering one without the
        // other stores values in the wrong columns.
        statement.bindLong(1, category.getId());
        statement.bindLong(2, category.getOrderRank());
        if (category.getName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, category.getName());
        }
        if (category.getBackground() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, category.getBackground());
        }
        if (category.getIcon() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, category.getIcon());
        }
        // The nullable Boolean is stored as 1, 0 or NULL, which matches how the category queries
        // read it back.
        Boolean isDefault = category.isDefault();
        if (isDefault == null) {
            num = null;
        } else {
            num = Integer.valueOf(isDefault.booleanValue() ? 1 : 0);
        }
        if (num == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, num.intValue());
        }
        if (category.getLevelSelectBackground() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, category.getLevelSelectBackground());
        }
    }
}
