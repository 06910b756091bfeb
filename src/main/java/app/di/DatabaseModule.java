/*
 * Holds the Koin module for the database definition and two Room schema migrations, 19 to 20 and
 * 20 to 21. Room runs a migration's migrate when upgrading across its version pair, and chains
 * both for an upgrade from 19 to 21.
 */
package app.di;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class DatabaseModule {
    public static final Module module = ModuleKt.module(false, false, DatabaseDefinitions.INSTANCE);
    public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public final void migrate(SupportSQLiteDatabase connection) {
            // is_default is nullable with no default, so rows that already exist get NULL.
            connection.execSQL("ALTER TABLE Category ADD COLUMN 'is_default' INTEGER");
            // SQLite accepts an added NOT NULL column only with a non-null default, so existing
            // rows get the empty string here.
            connection.execSQL("ALTER TABLE Category ADD COLUMN 'levelSelectBackground' TEXT NOT NULL DEFAULT ''");
        }
    };
    public static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public final void migrate(SupportSQLiteDatabase connection) {
            // Existing rows all get orderRank 0, which satisfies NOT NULL without a table rebuild.
            connection.execSQL("ALTER TABLE Category ADD COLUMN 'orderRank' INTEGER NOT NULL DEFAULT 0");
        }
    };
}
