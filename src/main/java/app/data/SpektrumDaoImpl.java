package app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.usecase.DashboardUpdateSuspend;

import h1.b0;
import h1.d0_2;
import h1.g0_2;

import hu.mibebex.spektrumkviz.model.Category;
import hu.mibebex.spektrumkviz.model.NextLevel;
import hu.mibebex.spektrumkviz.model.PlayerStatus;
import hu.mibebex.spektrumkviz.model.User;
import hu.mibebex.spektrumkviz.model.UserLevel;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import xc.w_2;

/**
 * Implements QuizRepository over one database instance. Writes and deletes are handed to u6.a_2.n,
 * and suspend reads to u6.a_2.m with a fresh CancellationSignal. getCategories is the only read
 * that runs its query directly in the caller.
 */
public final class SpektrumDaoImpl implements QuizRepository {
    public final h1.t_2 database;

    public final UserInsertionAdapter userInsertionAdapter;

    public final CategoryInsertionAdapter categoryInsertionAdapter;

    public final LevelInsertionAdapter levelInsertionAdapter;

    public final UserLevelInsertionAdapter userLevelInsertionAdapter;

    public final NextLevelInsertionAdapter nextLevelInsertionAdapter;

    public final PlayerStatusInsertionAdapter playerStatusInsertionAdapter;

    public final UserDeleteStatement userDeleteStatement;

    public final CategoryDeleteStatement categoryDeleteStatement;

    public final LevelDeleteStatement levelDeleteStatement;

    public final DeleteUserLevelsQuery deleteUserLevelsQuery;

    public final DeleteNextLevelsQuery deleteNextLevelsQuery;

    public final DeletePlayerStatusesQuery deletePlayerStatusesQuery;

    /**
     * Every adapter and statement is built once here against the same database passed in, so they
     * all share the instance kept in database.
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
     * Only the Level delete statement runs here. Users, categories, user levels, next levels and
     * player statuses each have their own delete method.
     */
    @Override
    public final Object clearAll(oc.d_2<? super kc.l_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                // The finally block calls k() and hands compiled back through statement.d()
                // whether C() returns or throws. n() runs only after C() returned normally. Every
                // delete method below repeats this shape.
                g0_2 statement = levelDeleteStatement;
                l1.f_2 compiled = statement.a();
                h1.t_2 db = database;
                db.c();
                try {
                    compiled.C();
                    db.n();
                    return kc.l_2.a;
                } finally {
                    db.k();
                    statement.d(compiled);
                }
            }
        };
        return u6.a_2.n(this.database, callable, continuation);
    }

    @Override
    public final Object deleteCategories(oc.d_2<? super kc.l_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                g0_2 statement = categoryDeleteStatement;
                l1.f_2 compiled = statement.a();
                h1.t_2 db = database;
                db.c();
                try {
                    compiled.C();
                    db.n();
                    return kc.l_2.a;
                } finally {
                    db.k();
                    statement.d(compiled);
                }
            }
        };
        return u6.a_2.n(this.database, callable, continuation);
    }

    @Override
    public final Object deleteNextLevels(oc.d_2<? super kc.l_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                g0_2 statement = deleteNextLevelsQuery;
                l1.f_2 compiled = statement.a();
                h1.t_2 db = database;
                db.c();
                try {
                    compiled.C();
                    db.n();
                    return kc.l_2.a;
                } finally {
                    db.k();
                    statement.d(compiled);
                }
            }
        };
        return u6.a_2.n(this.database, callable, continuation);
    }

    @Override
    public final Object deletePlayerStatuses(oc.d_2<? super kc.l_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                g0_2 statement = deletePlayerStatusesQuery;
                l1.f_2 compiled = statement.a();
                h1.t_2 db = database;
                db.c();
                try {
                    compiled.C();
                    db.n();
                    return kc.l_2.a;
                } finally {
                    db.k();
                    statement.d(compiled);
                }
            }
        };
        return u6.a_2.n(this.database, callable, continuation);
    }

    @Override
    public final Object deleteUserLevels(oc.d_2<? super kc.l_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                g0_2 statement = deleteUserLevelsQuery;
                l1.f_2 compiled = statement.a();
                h1.t_2 db = database;
                db.c();
                try {
                    compiled.C();
                    db.n();
                    return kc.l_2.a;
                } finally {
                    db.k();
                    statement.d(compiled);
                }
            }
        };
        return u6.a_2.n(this.database, callable, continuation);
    }

    @Override
    public final Object deleteUsers(oc.d_2<? super kc.l_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                g0_2 statement = userDeleteStatement;
                l1.f_2 compiled = statement.a();
                h1.t_2 db = database;
                db.c();
                try {
                    compiled.C();
                    db.n();
                    return kc.l_2.a;
                } finally {
                    db.k();
                    statement.d(compiled);
                }
            }
        };
        return u6.a_2.n(this.database, callable, continuation);
    }

    /**
     * Reads at most one NextLevel for userId and returns null when no row matches. If several rows
     * match, only the first cursor row is used.
     */
    @Override
    public final Object findNextLevel(String userId, oc.d_2<? super NextLevel> continuation) {
        b0 query = b0.c(1, "SELECT * FROM NextLevel WHERE userId = ?");
        // A null userId takes the i0 branch, so w never receives null.
        if (userId == null) {
            query.i0(1);
        } else {
            query.w(1, userId);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return u6.a_2.m(this.database, cancellationSignal, new Callable() {
            @Override
            public final Object call() {
                NextLevel nextLevel;
                Cursor cursor = a0.e.D(database, query);
                try {
                    // Column positions come from the names passed to w_2.w, not from fixed
                    // numbers, so the column order of SELECT * does not matter here. Renaming a
                    // column does break the lookup.
                    int userIdIndex = w_2.w(cursor, "userId");
                    int pointsIndex = w_2.w(cursor, "points");
                    int goldenTimeIndex = w_2.w(cursor, "goldenTime");
                    int silverTimeIndex = w_2.w(cursor, "silverTime");
                    int bronzeTimeIndex = w_2.w(cursor, "bronzeTime");
                    if (cursor.moveToFirst()) {
                        nextLevel = new NextLevel(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.getInt(pointsIndex), cursor.getDouble(goldenTimeIndex), cursor.getDouble(silverTimeIndex), cursor.getDouble(bronzeTimeIndex));
                    } else {
                        nextLevel = null;
                    }
                    return nextLevel;
                } finally {
                    // query serves this single run only, so d() is called on it right after the
                    // cursor closes. The observable readers defer that call instead.
                    cursor.close();
                    query.d();
                }
            }
        }, continuation);
    }

    /**
     * Same contract as findNextLevel: the first matching row or null, with the extra level column.
     */
    @Override
    public final Object findPlayerStatus(String userId, oc.d_2<? super PlayerStatus> continuation) {
        b0 query = b0.c(1, "SELECT * FROM PlayerStatus WHERE userId = ?");
        if (userId == null) {
            query.i0(1);
        } else {
            query.w(1, userId);
        }
        CancellationSignal cancellationSignal = new CancellationSignal();
        return u6.a_2.m(this.database, cancellationSignal, new Callable() {
            @Override
            public final Object call() {
                PlayerStatus playerStatus;
                Cursor cursor = a0.e.D(database, query);
                try {
                    int userIdIndex = w_2.w(cursor, "userId");
                    int levelIndex = w_2.w(cursor, "level");
                    int pointsIndex = w_2.w(cursor, "points");
                    int goldenTimeIndex = w_2.w(cursor, "goldenTime");
                    int silverTimeIndex = w_2.w(cursor, "silverTime");
                    int bronzeTimeIndex = w_2.w(cursor, "bronzeTime");
                    if (cursor.moveToFirst()) {
                        playerStatus = new PlayerStatus(cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex), cursor.getInt(levelIndex), cursor.getInt(pointsIndex), cursor.getDouble(goldenTimeIndex), cursor.getDouble(silverTimeIndex), cursor.getDouble(bronzeTimeIndex));
                    } else {
                        playerStatus = null;
                    }
                    return playerStatus;
                } finally {
                    cursor.close();
                    query.d();
                }
            }
        }, continuation);
    }

    /**
     * Runs in the caller after db.b(). It is neither suspendable nor cancellable, and an empty
     * table gives an empty list.
     */
    @Override
    public final ArrayList getCategories() {
        b0 query = b0.c(0, "SELECT `Category`.`id` AS `id`, `Category`.`orderRank` AS `orderRank`, `Category`.`name` AS `name`, `Category`.`background` AS `background`, `Category`.`icon` AS `icon`, `Category`.`is_default` AS `is_default`, `Category`.`levelSelectBackground` AS `levelSelectBackground` FROM Category");
        h1.t_2 db = this.database;
        db.b();
        Cursor cursor = a0.e.D(db, query);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Category category = new Category();
                // Indexes 0 to 6 follow the alias order in the SELECT above. Reordering that
                // column list shifts every getter.
                category.setId(cursor.getInt(0));
                category.setOrderRank(cursor.getInt(1));
                category.setName(cursor.isNull(2) ? null : cursor.getString(2));
                category.setBackground(cursor.isNull(3) ? null : cursor.getString(3));
                category.setIcon(cursor.isNull(4) ? null : cursor.getString(4));
                // is_default keeps three states. NULL stays null, 0 becomes false, and any other
                // integer becomes true, so a stored 2 also reads as true.
                Integer defaultValue = cursor.isNull(5) ? null : Integer.valueOf(cursor.getInt(5));
                Boolean isDefault = defaultValue == null ? null : Boolean.valueOf(defaultValue.intValue() != 0);
                category.setDefault(isDefault);
                category.setLevelSelectBackground(cursor.isNull(6) ? null : cursor.getString(6));
                arrayList.add(category);
            }
            return arrayList;
        } finally {
            cursor.close();
            query.d();
        }
    }

    /**
     * LIMIT 1 means at most one user is read. The result is null when the User table is empty.
     */
    @Override
    public final Object getUser(oc.d_2<? super User> continuation) {
        b0 query = b0.c(0, "SELECT `User`.`email` AS `email`, `User`.`name` AS `name`, `User`.`creditsEarned` AS `creditsEarned`, `User`.`creditsSpent` AS `creditsSpent`, `User`.`quizCount` AS `quizCount`, `User`.`totalAnsweredQuestion` AS `totalAnsweredQuestion`, `User`.`totalCorrectAnswers` AS `totalCorrectAnswers`, `User`.`totalIncorrectAnswers` AS `totalIncorrectAnswers`, `User`.`challengeQuizCount` AS `challengeQuizCount`, `User`.`photoURL` AS `photoURL`, `User`.`playerCode` AS `playerCode`, `User`.`numberOfUnseenNotifications` AS `numberOfUnseenNotifications`, `User`.`timeSpentWithChallengesInSec` AS `timeSpentWithChallengesInSec`, `User`.`challengeable` AS `challengeable`, `User`.`needsToAcceptTerms` AS `needsToAcceptTerms` FROM User LIMIT 1");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return u6.a_2.m(this.database, cancellationSignal, new Callable() {
            @Override
            public final Object call() {
                User user;
                Cursor cursor = a0.e.D(database, query);
                try {
                    if (cursor.moveToFirst()) {
                        // Arguments are positional and follow the SELECT alias order 0 to 14.
                        // Column 12 is read as a double, and 13 and 14 are booleans where any
                        // non-zero integer is true. UserQueryCallable copies this mapping, so both
                        // must change together.
                        user = new User(cursor.isNull(0) ? null : cursor.getString(0), cursor.isNull(1) ? null : cursor.getString(1), cursor.getInt(2), cursor.getInt(3), cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7), cursor.getInt(8), cursor.isNull(9) ? null : cursor.getString(9), cursor.isNull(10) ? null : cursor.getString(10), cursor.getInt(11), cursor.getDouble(12), cursor.getInt(13) != 0, cursor.getInt(14) != 0);
                    } else {
                        user = null;
                    }
                    return user;
                } finally {
                    cursor.close();
                    query.d();
                }
            }
        }, continuation);
    }

    /**
     * Returns an empty list, never null, when UserLevel has no rows. reached is true for any
     * non-zero value.
     */
    @Override
    public final Object getUserLevels(oc.d_2<? super List<UserLevel>> continuation) {
        b0 query = b0.c(0, "SELECT `UserLevel`.`level` AS `level`, `UserLevel`.`reached` AS `reached`, `UserLevel`.`requiredPoints` AS `requiredPoints` FROM UserLevel");
        CancellationSignal cancellationSignal = new CancellationSignal();
        return u6.a_2.m(this.database, cancellationSignal, new Callable() {
            @Override
            public final Object call() {
                Cursor cursor = a0.e.D(database, query);
                try {
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(new UserLevel(cursor.getInt(0), cursor.getInt(1) != 0, cursor.getInt(2)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.d();
                }
            }
        }, continuation);
    }

    /**
     * ArrayListInsertTask writes the list through levelInsertionAdapter. dashboardUpdateSuspend is
     * passed where the other methods pass their continuation.
     */
    @Override
    public final Object importCategories(ArrayList arrayList, DashboardUpdateSuspend dashboardUpdateSuspend) {
        return u6.a_2.n(this.database, new ArrayListInsertTask(this, arrayList), dashboardUpdateSuspend);
    }

    // The observable queries re-run whenever one of the listed tables changes.
    @Override
    public final d0_2 observeCategories() {
        // This query reads Level, not Category, so Level is the table listed. A table added to the
        // query must also be added to the array, or its changes will not trigger a re-run.
        return this.database.e.b(new String[]{"Level"}, new LevelIndexListQuery(this, b0.c(0, "SELECT `Level`.`id` AS `id`, `Level`.`categoryId` AS `categoryId`, `Level`.`name` AS `name`, `Level`.`icon` AS `icon`, `Level`.`quizCount` AS `quizCount`, `Level`.`questionsLeft` AS `questionsLeft`, `Level`.`points` AS `points` FROM Level")));
    }

    @Override
    public final d0_2 observeCategory(int categoryId) {
        // categoryId is bound once when the observable is built, so every re-run uses that same
        // value.
        b0 query = b0.c(1, "SELECT * FROM Level WHERE categoryId = ?");
        query.N(1, categoryId);
        return this.database.e.b(new String[]{"Level"}, new LevelNamedListQuery(this, query));
    }

    @Override
    public final d0_2 observeNextLevel(int id) {
        // The query reads Category by id, so Category is the table watched.
        b0 query = b0.c(1, "SELECT * FROM Category WHERE id = ?");
        query.N(1, id);
        return this.database.e.b(new String[]{"Category"}, new CategoryFirstQuery(this, query));
    }

    @Override
    public final d0_2 observePlayerStatuses() {
        // Reads every Category ordered by orderRank. Rows with equal orderRank have no defined
        // order among themselves.
        return this.database.e.b(new String[]{"Category"}, new CategoryListQuery(this, b0.c(0, "SELECT `Category`.`id` AS `id`, `Category`.`orderRank` AS `orderRank`, `Category`.`name` AS `name`, `Category`.`background` AS `background`, `Category`.`icon` AS `icon`, `Category`.`is_default` AS `is_default`, `Category`.`levelSelectBackground` AS `levelSelectBackground` FROM Category ORDER by orderRank")));
    }

    @Override
    public final d0_2 observeUsers() {
        // Same column list and LIMIT 1 as getUser. UserQueryCallable decodes the row by position.
        return this.database.e.b(new String[]{"User"}, new UserQueryCallable(this, b0.c(0, "SELECT `User`.`email` AS `email`, `User`.`name` AS `name`, `User`.`creditsEarned` AS `creditsEarned`, `User`.`creditsSpent` AS `creditsSpent`, `User`.`quizCount` AS `quizCount`, `User`.`totalAnsweredQuestion` AS `totalAnsweredQuestion`, `User`.`totalCorrectAnswers` AS `totalCorrectAnswers`, `User`.`totalIncorrectAnswers` AS `totalIncorrectAnswers`, `User`.`challengeQuizCount` AS `challengeQuizCount`, `User`.`photoURL` AS `photoURL`, `User`.`playerCode` AS `playerCode`, `User`.`numberOfUnseenNotifications` AS `numberOfUnseenNotifications`, `User`.`timeSpentWithChallengesInSec` AS `timeSpentWithChallengesInSec`, `User`.`challengeable` AS `challengeable`, `User`.`needsToAcceptTerms` AS `needsToAcceptTerms` FROM User LIMIT 1")));
    }

    /**
     * The whole list is inserted between one c() and one n(). If g() throws partway through, n()
     * is skipped and k() still runs.
     */
    @Override
    public final Object saveCategories(List<Category> list, oc.d_2<? super kc.l_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                h1.t_2 db = database;
                db.c();
                try {
                    categoryInsertionAdapter.g(list);
                    db.n();
                    return kc.l_2.a;
                } finally {
                    db.k();
                }
            }
        };
        return u6.a_2.n(this.database, callable, continuation);
    }

    @Override
    public final Object saveNextLevel(NextLevel nextLevel, oc.d_2<? super kc.l_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                h1.t_2 db = database;
                db.c();
                try {
                    nextLevelInsertionAdapter.f(nextLevel);
                    db.n();
                    return kc.l_2.a;
                } finally {
                    db.k();
                }
            }
        };
        return u6.a_2.n(this.database, callable, continuation);
    }

    @Override
    public final Object savePlayerStatus(PlayerStatus playerStatus, oc.d_2<? super kc.l_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                h1.t_2 db = database;
                db.c();
                try {
                    playerStatusInsertionAdapter.f(playerStatus);
                    db.n();
                    return kc.l_2.a;
                } finally {
                    db.k();
                }
            }
        };
        return u6.a_2.n(this.database, callable, continuation);
    }

    /**
     * User rows go through INSERT OR REPLACE. A row that conflicts on a unique or primary key is
     * deleted, and the new one is inserted in its place.
     */
    @Override
    public final Object saveUser(User user, oc.d_2<? super kc.l_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                h1.t_2 db = database;
                db.c();
                try {
                    userInsertionAdapter.f(user);
                    db.n();
                    return kc.l_2.a;
                } finally {
                    db.k();
                }
            }
        };
        return u6.a_2.n(this.database, callable, continuation);
    }

    @Override
    public final Object saveUserLevels(List<UserLevel> list, oc.d_2<? super kc.l_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                h1.t_2 db = database;
                db.c();
                try {
                    userLevelInsertionAdapter.g(list);
                    db.n();
                    return kc.l_2.a;
                } finally {
                    db.k();
                }
            }
        };
        return u6.a_2.n(this.database, callable, continuation);
    }

    /**
     * Identical to saveUser. Because it uses the same INSERT OR REPLACE adapter, updating a user
     * that is not stored inserts it.
     */
    @Override
    public final Object updateUser(User user, oc.d_2<? super kc.l_2> continuation) {
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                h1.t_2 db = database;
                db.c();
                try {
                    userInsertionAdapter.f(user);
                    db.n();
                    return kc.l_2.a;
                } finally {
                    db.k();
                }
            }
        };
        return u6.a_2.n(this.database, callable, continuation);
    }
}
