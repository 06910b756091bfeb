/*
 * Builds the Room database for six tables: an open helper whose delegate creates, checks and drops
 * them; an invalidation tracker over the same tables; and one lazily made DAO. On open,
 * onValidateSchema compares each expected table layout with the live one and stops at the first
 * mismatch. onOpen stores the database and starts the tracker, and clearAllTables empties every
 * table in one transaction. The table names, columns, key positions and nullability must agree
 * across createAllTables, onValidateSchema, dropAllTables, createInvalidationTracker and
 * clearAllTables.
 */
package hu.mibebex.spektrumkviz.services.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.QuizRepository;
import app.data.SpektrumDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class SpektrumDatabase_Impl extends SpektrumDatabase {
    /**
     * Null until the first getDao call; volatile so a DAO stored by one thread is seen by others
     * that read it outside the lock.
     */
    public volatile SpektrumDaoImpl dao;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // 21 is the schema version given to Room. The two identical hash strings passed after the
        // delegate must match the one written into room_master_table in createAllTables.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
            // Creates all tables and stores the schema identity hash.
            @Override
            public final void createAllTables(SupportSQLiteDatabase database) {
                // name and photoURL are the only nullable User columns, matching the false notNull
                // flags in onValidateSchema; email is the sole primary key.
                database.execSQL("CREATE TABLE IF NOT EXISTS `User` (`email` TEXT NOT NULL, `name` TEXT, `creditsEarned` INTEGER NOT NULL, `creditsSpent` INTEGER NOT NULL, `quizCount` INTEGER NOT NULL, `totalAnsweredQuestion` INTEGER NOT NULL, `totalCorrectAnswers` INTEGER NOT NULL, `totalIncorrectAnswers` INTEGER NOT NULL, `challengeQuizCount` INTEGER NOT NULL, `photoURL` TEXT, `playerCode` TEXT NOT NULL, `numberOfUnseenNotifications` INTEGER NOT NULL, `timeSpentWithChallengesInSec` REAL NOT NULL, `challengeable` INTEGER NOT NULL, `needsToAcceptTerms` INTEGER NOT NULL, PRIMARY KEY(`email`))");
                // is_default is the only nullable column, and the only snake_case name in the
                // table.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `orderRank` INTEGER NOT NULL, `name` TEXT NOT NULL, `background` TEXT NOT NULL, `icon` TEXT NOT NULL, `is_default` INTEGER, `levelSelectBackground` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The composite key (id, categoryId) lets one level id appear once per category;
                // validation marks id as key position 1 and categoryId as position 2.
                database.execSQL("CREATE TABLE IF NOT EXISTS `Level` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `quizCount` INTEGER NOT NULL, `questionsLeft` INTEGER NOT NULL, `points` INTEGER NOT NULL, PRIMARY KEY(`id`, `categoryId`))");
                // One row per userId, as in PlayerStatus, which adds a level column to the same
                // layout.
                database.execSQL("CREATE TABLE IF NOT EXISTS `NextLevel` (`userId` TEXT NOT NULL, `points` INTEGER NOT NULL, `goldenTime` REAL NOT NULL, `silverTime` REAL NOT NULL, `bronzeTime` REAL NOT NULL, PRIMARY KEY(`userId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `PlayerStatus` (`userId` TEXT NOT NULL, `level` INTEGER NOT NULL, `points` INTEGER NOT NULL, `goldenTime` REAL NOT NULL, `silverTime` REAL NOT NULL, `bronzeTime` REAL NOT NULL, PRIMARY KEY(`userId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `UserLevel` (`level` INTEGER NOT NULL, `reached` INTEGER NOT NULL, `requiredPoints` INTEGER NOT NULL, PRIMARY KEY(`level`))");
                // The master table keeps one row, id 42, holding the identity hash.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps that single row even if this runs again.
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f6057a5cade62b31becc695bf67e2d8')");
            }

            // Compares each expected table layout with the one found in the database.
            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Each Column takes name, type affinity, notNull, primary-key position (0 for
                // none), default value (none) and a source flag of 1 for entity-declared. The
                // initial capacity, 15, is the User column count.
                HashMap hashMap = new HashMap<>(15);
                hashMap.put("email", new TableInfo.Column("email", "TEXT", true, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap.put("creditsEarned", new TableInfo.Column("creditsEarned", "INTEGER", true, 0, null, 1));
                hashMap.put("creditsSpent", new TableInfo.Column("creditsSpent", "INTEGER", true, 0, null, 1));
                hashMap.put("quizCount", new TableInfo.Column("quizCount", "INTEGER", true, 0, null, 1));
                hashMap.put("totalAnsweredQuestion", new TableInfo.Column("totalAnsweredQuestion", "INTEGER", true, 0, null, 1));
                hashMap.put("totalCorrectAnswers", new TableInfo.Column("totalCorrectAnswers", "INTEGER", true, 0, null, 1));
                hashMap.put("totalIncorrectAnswers", new TableInfo.Column("totalIncorrectAnswers", "INTEGER", true, 0, null, 1));
                hashMap.put("challengeQuizCount", new TableInfo.Column("challengeQuizCount", "INTEGER", true, 0, null, 1));
                hashMap.put("photoURL", new TableInfo.Column("photoURL", "TEXT", false, 0, null, 1));
                hashMap.put("playerCode", new TableInfo.Column("playerCode", "TEXT", true, 0, null, 1));
                hashMap.put("numberOfUnseenNotifications", new TableInfo.Column("numberOfUnseenNotifications", "INTEGER", true, 0, null, 1));
                hashMap.put("timeSpentWithChallengesInSec", new TableInfo.Column("timeSpentWithChallengesInSec", "REAL", true, 0, null, 1));
                hashMap.put("challengeable", new TableInfo.Column("challengeable", "INTEGER", true, 0, null, 1));
                hashMap.put("needsToAcceptTerms", new TableInfo.Column("needsToAcceptTerms", "INTEGER", true, 0, null, 1));
                // No foreign keys or indices are expected for any table.
                HashSet foreignKeys = new HashSet<>(0);
                HashSet indices = new HashSet<>(0);
                TableInfo expected = new TableInfo("User", hashMap, foreignKeys, indices);
                // Tables are checked in order and the first mismatch returns at once, so the
                // message names only that table.
                TableInfo found = TableInfo.read(database, "User");
                if (!expected.equals(found)) {
                    // The message carries both layouts, so a failing open shows exactly which
                    // column differs.
                    return new RoomOpenHelper.ValidationResult(false, "User(hu.mibebex.spektrumkviz.model.User).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                hashMap = new HashMap<>(7);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("orderRank", new TableInfo.Column("orderRank", "INTEGER", true, 0, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("background", new TableInfo.Column("background", "TEXT", true, 0, null, 1));
                hashMap.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                hashMap.put("is_default", new TableInfo.Column("is_default", "INTEGER", false, 0, null, 1));
                hashMap.put("levelSelectBackground", new TableInfo.Column("levelSelectBackground", "TEXT", true, 0, null, 1));
                foreignKeys = new HashSet<>(0);
                indices = new HashSet<>(0);
                expected = new TableInfo("Category", hashMap, foreignKeys, indices);
                found = TableInfo.read(database, "Category");
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "Category(hu.mibebex.spektrumkviz.model.Category).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                hashMap = new HashMap<>(7);
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                // Key position 2 makes categoryId the second column of the composite key, matching
                // the CREATE TABLE.
                hashMap.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 2, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                hashMap.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
                hashMap.put("quizCount", new TableInfo.Column("quizCount", "INTEGER", true, 0, null, 1));
                hashMap.put("questionsLeft", new TableInfo.Column("questionsLeft", "INTEGER", true, 0, null, 1));
                hashMap.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, 1));
                foreignKeys = new HashSet<>(0);
                indices = new HashSet<>(0);
                expected = new TableInfo("Level", hashMap, foreignKeys, indices);
                found = TableInfo.read(database, "Level");
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "Level(hu.mibebex.spektrumkviz.model.Level).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                hashMap = new HashMap<>(5);
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                hashMap.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, 1));
                hashMap.put("goldenTime", new TableInfo.Column("goldenTime", "REAL", true, 0, null, 1));
                hashMap.put("silverTime", new TableInfo.Column("silverTime", "REAL", true, 0, null, 1));
                hashMap.put("bronzeTime", new TableInfo.Column("bronzeTime", "REAL", true, 0, null, 1));
                foreignKeys = new HashSet<>(0);
                indices = new HashSet<>(0);
                expected = new TableInfo("NextLevel", hashMap, foreignKeys, indices);
                found = TableInfo.read(database, "NextLevel");
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "NextLevel(hu.mibebex.spektrumkviz.model.NextLevel).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                hashMap = new HashMap<>(6);
                hashMap.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, 1));
                hashMap.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, 1));
                hashMap.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, 1));
                hashMap.put("goldenTime", new TableInfo.Column("goldenTime", "REAL", true, 0, null, 1));
                hashMap.put("silverTime", new TableInfo.Column("silverTime", "REAL", true, 0, null, 1));
                hashMap.put("bronzeTime", new TableInfo.Column("bronzeTime", "REAL", true, 0, null, 1));
                foreignKeys = new HashSet<>(0);
                indices = new HashSet<>(0);
                expected = new TableInfo("PlayerStatus", hashMap, foreignKeys, indices);
                found = TableInfo.read(database, "PlayerStatus");
                if (!expected.equals(found)) {
                    return new RoomOpenHelper.ValidationResult(false, "PlayerStatus(hu.mibebex.spektrumkviz.model.PlayerStatus).\n Expected:\n" + expected + "\n Found:\n" + found);
                }
                hashMap = new HashMap<>(3);
                hashMap.put("level", new TableInfo.Column("level", "INTEGER", true, 1, null, 1));
                hashMap.put("reached", new TableInfo.Column("reached", "INTEGER", true, 0, null, 1));
                hashMap.put("requiredPoints", new TableInfo.Column("requiredPoints", "INTEGER", true, 0, null, 1));
                foreignKeys = new HashSet<>(0);
                indices = new HashSet<>(0);
                expected = new TableInfo("UserLevel", hashMap, foreignKeys, indices);
                found = TableInfo.read(database, "UserLevel");
                if (!expected.equals(found))
                    return new RoomOpenHelper.ValidationResult(false, "UserLevel(hu.mibebex.spektrumkviz.model.UserLevel).\n Expected:\n" + expected + "\n Found:\n" + found);
                // Reached only when all six tables matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            // Room 2.6.1's Delegate also requires these four, as Room generates them.
            @Override
            public final void dropAllTables(SupportSQLiteDatabase database) {
                // Drops the same six tables createAllTables makes; room_master_table is left
                // alone.
                database.execSQL("DROP TABLE IF EXISTS `User`");
                database.execSQL("DROP TABLE IF EXISTS `Category`");
                database.execSQL("DROP TABLE IF EXISTS `Level`");
                database.execSQL("DROP TABLE IF EXISTS `NextLevel`");
                database.execSQL("DROP TABLE IF EXISTS `PlayerStatus`");
                database.execSQL("DROP TABLE IF EXISTS `UserLevel`");
                // mCallbacks is null when no callbacks were registered, hence the guard before
                // each loop.
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(database);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase database) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(database);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase database) {
                // The database is stored and the tracker set up before user callbacks run, so a
                // callback may already query through this instance.
                mDatabase = database;
                internalInitInvalidationTracker(database);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(database);
                    }
                }
            }
        }, "0f6057a5cade62b31becc695bf67e2d8", "0f6057a5cade62b31becc695bf67e2d8");

        // The helper configuration uses the context, configuration.name and the open helper above,
        // and configuration.sqliteOpenHelperFactory builds the helper that is returned.
        Context context = configuration.context;
        // Throws if the configuration has no context, before any helper is built.
        Intrinsics.checkNotNullParameter(context, "context");
        // The two false flags keep the database file in the normal database directory and disallow
        // data loss on corruption recovery.
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false);
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto migrations are declared, so the list is empty.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are needed.
        return new HashSet<>();
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap<>(0);
        HashMap hashMap1 = new HashMap<>(0);
        // The empty maps mean no shadow tables and no views; queries reading any of the six named
        // tables are invalidated when those tables change.
        return new InvalidationTracker(this, hashMap, hashMap1, "User", "Category", "Level", "NextLevel", "PlayerStatus", "UserLevel");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // QuizRepository (the DAO) is the only key and maps to an empty list.
        HashMap hashMap = new HashMap<>();
        hashMap.put(QuizRepository.class, Collections.emptyList());
        return hashMap;
    }

    // Required by Room 2.6.1's RoomDatabase; this is the body Room generates for these six tables.
    @Override
    public final void clearAllTables() {
        // Throws on the main thread unless the configuration allows main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        try {
            // All six deletes happen in one transaction, so either every table is emptied or none
            // is.
            beginTransaction();
            database.execSQL("DELETE FROM `User`");
            database.execSQL("DELETE FROM `Category`");
            database.execSQL("DELETE FROM `Level`");
            database.execSQL("DELETE FROM `NextLevel`");
            database.execSQL("DELETE FROM `PlayerStatus`");
            database.execSQL("DELETE FROM `UserLevel`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // Runs even if a delete failed. The checkpoint flushes the WAL file, and its cursor is
            // closed at once.
            database.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it runs only when no outer
            // transaction is still open.
            if (!database.inTransaction()) {
                database.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final QuizRepository getDao() {
        // Double-checked lazy creation. The lock is taken only while dao is still null, and the
        // check inside it ensures only one SpektrumDaoImpl is ever stored, even when threads
        // race. Once set, dao is never reset.
        if (this.dao != null)
            return this.dao;
        synchronized (this) {
            if (this.dao == null)
                this.dao = new SpektrumDaoImpl(this);
            return this.dao;
        }
    }
}
