package app.data;

import h1.g_2;

import hu.mibebex.spektrumkviz.model.Category;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import l1.f_2;

public final class CategoryInsertionAdapter extends g_2 {
    @Override
    public final String c() {
        // With OR REPLACE, a row whose id already exists is replaced rather than rejected.
        // Placeholders 1 to 7 follow this column list, so the bind indexes below must keep the
        // same order.
        return "INSERT OR REPLACE INTO `Category` (`id`,`orderRank`,`name`,`background`,`icon`,`is_default`,`levelSelectBackground`) VALUES (?,?,?,?,?,?,?)";
    }

    public CategoryInsertionAdapter(SpektrumDatabase database) {
        super(database);
    }

    @Override
    public final void e(f_2 statement, Object obj) {
        Integer num;
        Category category = (Category) obj;
        statement.N(1, category.getId());
        statement.N(2, category.getOrderRank());
        if (category.getName() == null) {
            statement.i0(3);
        } else {
            statement.w(3, category.getName());
        }
        if (category.getBackground() == null) {
            statement.i0(4);
        } else {
            statement.w(4, category.getBackground());
        }
        if (category.getIcon() == null) {
            statement.i0(5);
        } else {
            statement.w(5, category.getIcon());
        }
        // The Boolean is stored as 1, 0 or NULL. A null isDefault therefore reads back as null
        // rather than false.
        Boolean isDefault = category.isDefault();
        if (isDefault == null) {
            num = null;
        } else {
            num = Integer.valueOf(isDefault.booleanValue() ? 1 : 0);
        }
        if (num == null) {
            statement.i0(6);
        } else {
            statement.N(6, num.intValue());
        }
        if (category.getLevelSelectBackground() == null) {
            statement.i0(7);
        } else {
            statement.w(7, category.getLevelSelectBackground());
        }
    }
}
