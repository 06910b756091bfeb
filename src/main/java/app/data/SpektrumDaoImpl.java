/*
 * Stores and reads the quiz app's user, category, level, user-level, next-level and player-status
 * rows in a Room database through the QuizRepository methods. The constructor builds six insertion
 * adapters and six shared delete statements, all bound to the same database, and the final fields
 * keep them for the object's lifetime. One-shot reads acquire a RoomSQLiteQuery and bind its
 * argument in the caller, then decode the cursor inside a callable. Observable reads hand their
 * query to a callable object that the invalidation tracker's LiveData re-runs. This class's own
 * reads decode by column name after SELECT * and by column position when the SQL aliases every
 * column.
 */
package app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import hu.mibebex.spektrumkviz.model.Category;
import hu.mibebex.spektrumkviz.model.NextLevel;
import hu.mibebex.spektrumkviz.model.PlayerStatus;
import hu.mibebex.spektrumkviz.model.User;
import hu.mibebex.spektrumkviz.model.UserLevel;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements QuizRepository over one database instance. Writes and deletes are handed to
 * CoroutinesRoom.execute in a transaction, and suspend reads to CoroutinesRoom.execute with a fresh
 * CancellationSignal. getCategories is the only read
 * that runs its query directly in the caller.
 */
public final class SpektrumDaoImpl implements QuizRepository {
    /**
     * Shared by every callable in this class: it is the target of CoroutinesRoom.execute, the
     * database that DBUtil.query reads, the owner of the transactions the writes open, and the
     * source of the invalidation tracker behind the observable reads.
     */
    public final RoomDatabase database;

    /**
     * Both saveUser and updateUser insert through this adapter, so both methods run the same
     * INSERT OR REPLACE statement.
     */
    public final UserInsertionAdapter userInsertionAdapter;

    public final CategoryInsertionAdapter categoryInsertionAdapter;

    /**
     * Nothing in this class calls this adapter directly; importLevels reaches it through
     * ArrayListInsertTask, which reads this public field.
     */
    public final LevelInsertionAdapter levelInsertionAdapter;

    public final UserLevelInsertionAdapter userLevelInsertionAdapter;

    public final NextLevelInsertionAdapter nextLevelInsertionAdapter;

    public final PlayerStatusInsertionAdapter playerStatusInsertionAdapter;

    /**
     * The six delete statements are built once and reused. Each delete method acquires a compiled
     * statement before its transaction and releases it in its finally block, so every acquire is
     * matched by a release.
     */
    public final UserDeleteStatement userDeleteStatement;

    public final CategoryDeleteStatement categoryDeleteStatement;

    public final LevelDeleteStatement levelDeleteStatement;

    public final DeleteUserLevelsQuery deleteUserLevelsQuery;

    public final DeleteNextLevelsQuery deleteNextLevelsQuery;

    public final DeletePlayerStatusesQuery deletePlayerStatusesQuery;

    /**
     * The parameter has the concrete database type because every adapter and statement is built
     * from it, while the field keeps it only as a RoomDatabase.
     */
    public SpektrumDaoImpl(SpektrumDatabase spektrumDatabase) {
        this.database = spektrumDatabase;
        this.userInsertionAdapter = new UserInsertionAdapter(spektrumDatabase);
        this.categoryInsertionAdapter = new CategoryInsertionAdapter(spektrumDatabase);
        this.levelInsertionAdapter = new LevelInsertionAdapter(spektrumDatabase);
        this.userLevelInsertionAdapter = new UserLevelInsertionAdapter(spektrumDatabase);
        this.nextLevelInsertionAdapter = new NextLevelInsertionAdapter(spektrumDatabase);
        this.playerStatusInsertionAdapter = new PlayerStatusInsertionAdapter(spektrumDatabase);
        this.userDeleteStatement = new UserDeleteStatement(spektrumDatabase);
        this.categoryDeleteStatement = new CategoryDeleteStatement(spektrumDatabase);
        this.levelDeleteStatement = new LevelDeleteStatement(spektrumDatabase);
        this.deleteUserLevelsQuery = new DeleteUserLevelsQuery(spektrumDatabase);
        this.deleteNextLevelsQuery = new DeleteNextLevelsQuery(spektrumDatabase);
        this.deletePlayerStatusesQuery = new DeletePlayerStatusesQuery(spektrumDatabase);
    }

    /**
     * Returns whatever CoroutinesRoom.execute returns, which under the Kotlin suspend convention
     * is either the suspension marker or Unit once the callable has finished.
     */
    @Override
    public final Object deleteLevels(Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // The finally block calls endTransaction() and hands compiled back through
                // statement.release() whether executeUpdateDelete() returns or throws.
                // setTransactionSuccessful() runs only after it returned normally. Every
                // delete method below repeats this shape.
                SharedSQLiteStatement statement = levelDeleteStatement;
                // acquire() runs before beginTransaction(), so if acquiring fails no transaction
                // has been opened and there is nothing to end or release.
                SupportSQLiteStatement compiled = statement.acquire();
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    compiled.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    statement.release(compiled);
                }
            }
        };
        // The true argument selects the transaction path of CoroutinesRoom.execute. The callable's
        // own begin/end bracket then runs inside that outer transaction.
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object deleteCategories(Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // Swapping in the category statement is the only difference between this method
                // and deleteLevels.
                SharedSQLiteStatement statement = categoryDeleteStatement;
                SupportSQLiteStatement compiled = statement.acquire();
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    compiled.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    statement.release(compiled);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object deleteNextLevels(Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // Same shape as the other deletes, using the shared next-level delete statement.
                SharedSQLiteStatement statement = deleteNextLevelsQuery;
                SupportSQLiteStatement compiled = statement.acquire();
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    compiled.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    statement.release(compiled);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object deletePlayerStatuses(Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // Same shape as the other deletes, using the shared player-status delete
                // statement.
                SharedSQLiteStatement statement = deletePlayerStatusesQuery;
                SupportSQLiteStatement compiled = statement.acquire();
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    compiled.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    statement.release(compiled);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object deleteUserLevels(Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // Same shape as the other deletes, using the shared user-level delete statement.
                SharedSQLiteStatement statement = deleteUserLevelsQuery;
                SupportSQLiteStatement compiled = statement.acquire();
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    compiled.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    statement.release(compiled);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object deleteUsers(Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // Same shape as the other deletes, using the shared user delete statement.
                SharedSQLiteStatement statement = userDeleteStatement;
                SupportSQLiteStatement compiled = statement.acquire();
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    compiled.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                    statement.release(compiled);
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object findNextLevel(String userId, Continuation<? super NextLevel> continuation) {
        // The 1 is the number of ? placeholders. Binding happens here in the caller, before the
        // callable is scheduled, so the callable sees a fully bound query. For userId "abc" the
        // query selects the NextLevel rows whose userId equals "abc".
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NextLevel WHERE userId = ?", 1);
        // A null userId takes the bindNull branch, so bindString never receives null.
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        // A new signal is created per call and passed to execute together with the callable, so it
        // belongs to this one read.
        CancellationSignal cancellationSignal = new CancellationSignal();
        // false means no transaction is requested for this read.
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public final Object call() {
                NextLevel nextLevel;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Column positions come from the names passed to getColumnIndexOrThrow, not from fixed
                    // numbers, so the column order of SELECT * does not matter here. Renaming a
                    // column does break the lookup.
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    int pointsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "points");
                    int goldenTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goldenTime");
                    int silverTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "silverTime");
                    int bronzeTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bronzeTime");
                    // moveToFirst() reads at most one row. If several rows match, only the first
                    // in cursor order becomes the result; if none match, null is returned.
                    if (cursor.moveToFirst()) {
                        // Only userId has a null check; the points and the three time columns are
                        // read straight into int and double constructor arguments.
                        nextLevel = new NextLevel(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.getInt(pointsIndex), cursor.getDouble(goldenTimeIndex), cursor.getDouble(silverTimeIndex), cursor.getDouble(bronzeTimeIndex));
                    } else {
                        nextLevel = null;
                    }
                    return nextLevel;
                } finally {
                    // query serves this single run only, so release() is called on it right after the
                    // cursor closes. The observable readers defer that call instead.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object findPlayerStatus(String userId, Continuation<? super PlayerStatus> continuation) {
        // Same flow as findNextLevel against PlayerStatus. A null userId binds NULL, and the query
        // then matches no row, because = never matches NULL in SQL. The result is null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM PlayerStatus WHERE userId = ?", 1);
        if (userId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, userId);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public final Object call() {
                PlayerStatus playerStatus;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
                    // PlayerStatus has a level column that NextLevel lacks, and it is passed as
                    // the second constructor argument, before points.
                    int levelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "level");
                    int pointsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "points");
                    int goldenTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goldenTime");
                    int silverTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "silverTime");
                    int bronzeTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bronzeTime");
                    // As in findNextLevel, only the first matching row is read, and an empty
                    // result gives null.
                    if (cursor.moveToFirst()) {
                        playerStatus = new PlayerStatus(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.getInt(levelIndex), cursor.getInt(pointsIndex), cursor.getDouble(goldenTimeIndex), cursor.getDouble(silverTimeIndex), cursor.getDouble(bronzeTimeIndex));
                    } else {
                        playerStatus = null;
                    }
                    return playerStatus;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Runs in the caller after db.assertNotSuspendingTransaction(). It is neither suspendable nor cancellable, and an empty
     * table gives an empty list.
     */
    @Override
    public final ArrayList getCategories() {
        // Every column is aliased in a fixed order (id, orderRank, name, background, icon,
        // is_default, levelSelectBackground), so the reads below can use positions 0 to 6. There
        // is no ORDER BY, unlike observeCategories, so the row order here is whatever SQLite
        // returns.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `Category`.`id` AS `id`, `Category`.`orderRank` AS `orderRank`, `Category`.`name` AS `name`, `Category`.`background` AS `background`, `Category`.`icon` AS `icon`, `Category`.`is_default` AS `is_default`, `Category`.`levelSelectBackground` AS `levelSelectBackground` FROM Category", 0);
        RoomDatabase db = this.database;
        // This check throws when the current thread is inside a suspending Room transaction, where
        // a blocking read like this one must not run.
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // getCount() sizes the list up front, so an empty table gives an empty list with
            // capacity 0 rather than null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A Category is built empty and filled through setters. The text columns 2, 3, 4
                // and 6 become null when the database value is NULL.
                Category category = new Category();
                category.setId(cursor.getInt(0));
                category.setOrderRank(cursor.getInt(1));
                category.setName(cursor.isNull(2) ? null : cursor.getString(2));
                category.setBackground(cursor.isNull(3) ? null : cursor.getString(3));
                category.setIcon(cursor.isNull(4) ? null : cursor.getString(4));
                // is_default has three outcomes: NULL gives null, 0 gives false, and any other
                // integer gives true, so a stored 2 reads as true.
                Integer defaultValue = cursor.isNull(5) ? null : Integer.valueOf(cursor.getInt(5));
                Boolean isDefault = defaultValue == null ? null : Boolean.valueOf(defaultValue.intValue() != 0);
                category.setDefault(isDefault);
                category.setLevelSelectBackground(cursor.isNull(6) ? null : cursor.getString(6));
                arrayList.add(category);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final Object getUser(Continuation<? super User> continuation) {
        // LIMIT 1 caps the result at one row. The 15 aliased columns fix the positions read in
        // call(), and the same column list appears in observeUser and in UserInsertionAdapter's
        // INSERT. A column added to one must be added to all three, in the same order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `User`.`email` AS `email`, `User`.`name` AS `name`, `User`.`creditsEarned` AS `creditsEarned`, `User`.`creditsSpent` AS `creditsSpent`, `User`.`quizCount` AS `quizCount`, `User`.`totalAnsweredQuestion` AS `totalAnsweredQuestion`, `User`.`totalCorrectAnswers` AS `totalCorrectAnswers`, `User`.`totalIncorrectAnswers` AS `totalIncorrectAnswers`, `User`.`challengeQuizCount` AS `challengeQuizCount`, `User`.`photoURL` AS `photoURL`, `User`.`playerCode` AS `playerCode`, `User`.`numberOfUnseenNotifications` AS `numberOfUnseenNotifications`, `User`.`timeSpentWithChallengesInSec` AS `timeSpentWithChallengesInSec`, `User`.`challengeable` AS `challengeable`, `User`.`needsToAcceptTerms` AS `needsToAcceptTerms` FROM User LIMIT 1", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public final Object call() {
                User user;
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    if (cursor.moveToFirst()) {
                        // The constructor arguments follow the select order. Columns 0, 1, 9 and
                        // 10 are nullable strings, column 12 is a double, and columns 13 and 14
                        // become booleans through != 0, so 1 reads as true and 0 as false.
                        user = new User(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7), cursor.getInt(8), cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : cursor.getString(10), cursor.getInt(11), cursor.getDouble(12), cursor.getInt(13) != 0, cursor.getInt(14) != 0);
                    } else {
                        // An empty User table resolves the continuation with null.
                        user = null;
                    }
                    return user;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object getUserLevels(Continuation<? super List<UserLevel>> continuation) {
        // There is no ORDER BY, so the list keeps the order SQLite returns the rows in.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT `UserLevel`.`level` AS `level`, `UserLevel`.`reached` AS `reached`, `UserLevel`.`requiredPoints` AS `requiredPoints` FROM UserLevel", 0);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.database, false, cancellationSignal, new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Column 1 becomes a boolean by != 0; columns 0 and 2 are passed through
                        // as ints.
                        arrayList.add(new UserLevel(cursor.getInt(0), cursor.getInt(1) != 0, cursor.getInt(2)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object importLevels(List levels, Continuation<? super Unit> dashboardUpdateSuspend) {
        // The insert and its transaction live in ArrayListInsertTask. true requests the
        // transaction path of CoroutinesRoom.execute, as the other writes do.
        return CoroutinesRoom.execute(this.database, true, new ArrayListInsertTask(this, levels), dashboardUpdateSuspend);
    }

    // The observable queries re-run whenever one of the listed tables changes.
    @Override
    public final LiveData observeLevels() {
        // This query reads Level, so Level is the table listed. A table added to the
        // query must also be added to the array, or its changes will not trigger a re-run.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Level"}, new LevelIndexListQuery(this, RoomSQLiteQuery.acquire("SELECT `Level`.`id` AS `id`, `Level`.`categoryId` AS `categoryId`, `Level`.`name` AS `name`, `Level`.`icon` AS `icon`, `Level`.`quizCount` AS `quizCount`, `Level`.`questionsLeft` AS `questionsLeft`, `Level`.`points` AS `points` FROM Level", 0)));
    }

    /**
     * categoryId is bound once, when the LiveData is built. Observing another category needs a new
     * call, and for categoryId 3 this LiveData tracks the Level rows whose categoryId is 3.
     */
    @Override
    public final LiveData observeCategoryLevels(int categoryId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Level WHERE categoryId = ?", 1);
        query.bindLong(1, categoryId);
        // The tracked table is Level, not Category, because the query reads only Level.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Level"}, new LevelNamedListQuery(this, query));
    }

    @Override
    public final LiveData observeCategory(int id) {
        // The id is bound once at creation, so this LiveData follows that single id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Category WHERE id = ?", 1);
        query.bindLong(1, id);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Category"}, new CategoryFirstQuery(this, query));
    }

    @Override
    public final LiveData observeCategories() {
        // Unlike getCategories, this query orders by orderRank, so the two can return the same
        // rows in different orders.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"Category"}, new CategoryListQuery(this, RoomSQLiteQuery.acquire("SELECT `Category`.`id` AS `id`, `Category`.`orderRank` AS `orderRank`, `Category`.`name` AS `name`, `Category`.`background` AS `background`, `Category`.`icon` AS `icon`, `Category`.`is_default` AS `is_default`, `Category`.`levelSelectBackground` AS `levelSelectBackground` FROM Category ORDER by orderRank", 0)));
    }

    @Override
    public final LiveData observeUser() {
        // The acquired query is handed to UserQueryCallable and not released here; that callable
        // reuses it on each re-run and releases it in its finalize().
        return this.database.getInvalidationTracker().createLiveData(new String[]{"User"}, new UserQueryCallable(this, RoomSQLiteQuery.acquire("SELECT `User`.`email` AS `email`, `User`.`name` AS `name`, `User`.`creditsEarned` AS `creditsEarned`, `User`.`creditsSpent` AS `creditsSpent`, `User`.`quizCount` AS `quizCount`, `User`.`totalAnsweredQuestion` AS `totalAnsweredQuestion`, `User`.`totalCorrectAnswers` AS `totalCorrectAnswers`, `User`.`totalIncorrectAnswers` AS `totalIncorrectAnswers`, `User`.`challengeQuizCount` AS `challengeQuizCount`, `User`.`photoURL` AS `photoURL`, `User`.`playerCode` AS `playerCode`, `User`.`numberOfUnseenNotifications` AS `numberOfUnseenNotifications`, `User`.`timeSpentWithChallengesInSec` AS `timeSpentWithChallengesInSec`, `User`.`challengeable` AS `challengeable`, `User`.`needsToAcceptTerms` AS `needsToAcceptTerms` FROM User LIMIT 1", 0)));
    }

    /**
     * The whole list is inserted between one beginTransaction() and one setTransactionSuccessful().
     * If insert() throws partway through, setTransactionSuccessful() is skipped and endTransaction()
     * still runs.
     */
    @Override
    public final Object saveCategories(List<Category> list, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    // The list is captured by the callable and inserted when the callable runs, so
                    // a list changed before then is inserted in its changed state.
                    categoryInsertionAdapter.insert(list);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object saveNextLevel(NextLevel nextLevel, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    // A single entity is inserted, with the same transaction bracket as the list
                    // inserts.
                    nextLevelInsertionAdapter.insert(nextLevel);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object savePlayerStatus(PlayerStatus playerStatus, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    // A single entity is inserted, with the same transaction bracket as the list
                    // inserts.
                    playerStatusInsertionAdapter.insert(playerStatus);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object saveUser(User user, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    // The insert goes through the INSERT OR REPLACE statement of
                    // UserInsertionAdapter.
                    userInsertionAdapter.insert(user);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object saveUserLevels(List<UserLevel> list, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    // The whole list goes in under one transaction, so a failure partway leaves
                    // none of it committed.
                    userLevelInsertionAdapter.insert(list);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }

    @Override
    public final Object updateUser(User user, Continuation<? super Unit> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                RoomDatabase db = database;
                db.beginTransaction();
                try {
                    // This uses the same insertion adapter as saveUser, not an update statement,
                    // so the bodies of updateUser and saveUser are identical and both run INSERT
                    // OR REPLACE.
                    userInsertionAdapter.insert(user);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        };
        return CoroutinesRoom.execute(this.database, true, callable, continuation);
    }
}
