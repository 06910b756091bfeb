package hu.mibebex.spektrumkviz.services.db;

import android.content.Context;

import data.SpektrumDao;
import data.SpektrumDao_Impl;

import h1.a0_2;
import h1.k_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import xc.j_2;

public final class SpektrumDatabase_Impl extends SpektrumDatabase {
    /**
     * volatile lets the unlocked first read in getDao see a fully constructed instance.
     */
    public volatile SpektrumDao_Impl dao;

    @Override
    public final l1.c_2 e(h1.e configuration) {
        // Holds both the table creation and the schema check below. Any column change must be made
        // in both places and the identity hash updated to match.
        a0_2 openHelper = new a0_2(configuration, new a0_2.a_2() {
            // Creates all tables and stores the schema identity hash.
            @Override
            public final void a(m1.c_2 database) {
                // Column types, NOT NULL flags and primary keys must agree exactly with the User
                // entry in the check below, or opening the database fails.
                database.v("CREATE TABLE IF NOT EXISTS `User` (`email` TEXT NOT NULL, `name` TEXT, `creditsEarned` INTEGER NOT NULL, `creditsSpent` INTEGER NOT NULL, `quizCount` INTEGER NOT NULL, `totalAnsweredQuestion` INTEGER NOT NULL, `totalCorrectAnswers` INTEGER NOT NULL, `totalIncorrectAnswers` INTEGER NOT NULL, `challengeQuizCount` INTEGER NOT NULL, `photoURL` TEXT, `playerCode` TEXT NOT NULL, `numberOfUnseenNotifications` INTEGER NOT NULL, `timeSpentWithChallengesInSec` REAL NOT NULL, `challengeable` INTEGER NOT NULL, `needsToAcceptTerms` INTEGER NOT NULL, PRIMARY KEY(`email`))");
                database.v("CREATE TABLE IF NOT EXISTS `Category` (`id` INTEGER NOT NULL, `orderRank` INTEGER NOT NULL, `name` TEXT NOT NULL, `background` TEXT NOT NULL, `icon` TEXT NOT NULL, `is_default` INTEGER, `levelSelectBackground` TEXT NOT NULL, PRIMARY KEY(`id`))");
                database.v("CREATE TABLE IF NOT EXISTS `Level` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `quizCount` INTEGER NOT NULL, `questionsLeft` INTEGER NOT NULL, `points` INTEGER NOT NULL, PRIMARY KEY(`id`, `categoryId`))");
                database.v("CREATE TABLE IF NOT EXISTS `NextLevel` (`userId` TEXT NOT NULL, `points` INTEGER NOT NULL, `goldenTime` REAL NOT NULL, `silverTime` REAL NOT NULL, `bronzeTime` REAL NOT NULL, PRIMARY KEY(`userId`))");
                database.v("CREATE TABLE IF NOT EXISTS `PlayerStatus` (`userId` TEXT NOT NULL, `level` INTEGER NOT NULL, `points` INTEGER NOT NULL, `goldenTime` REAL NOT NULL, `silverTime` REAL NOT NULL, `bronzeTime` REAL NOT NULL, PRIMARY KEY(`userId`))");
                database.v("CREATE TABLE IF NOT EXISTS `UserLevel` (`level` INTEGER NOT NULL, `reached` INTEGER NOT NULL, `requiredPoints` INTEGER NOT NULL, PRIMARY KEY(`level`))");
                // INSERT OR REPLACE with the fixed id 42 keeps this table at one row, however
                // often creation runs.
                database.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0f6057a5cade62b31becc695bf67e2d8')");
            }

            // Compares each expected table layout with the one found in the database.
            @Override
            public final a0_2.b_2 b(m1.c_2 database) {
                // The capacity of 15 equals the User column count. In each entry the third
                // argument mirrors NOT NULL, so name and photoURL are false. The fourth gives the
                // primary-key position, 1 for email and 0 otherwise.
                HashMap hashMap = new HashMap<>(15);
                hashMap.put("email", new j1.a_2.a_3("email", "TEXT", true, 1, null, 1));
                hashMap.put("name", new j1.a_2.a_3("name", "TEXT", false, 0, null, 1));
                hashMap.put("creditsEarned", new j1.a_2.a_3("creditsEarned", "INTEGER", true, 0, null, 1));
                hashMap.put("creditsSpent", new j1.a_2.a_3("creditsSpent", "INTEGER", true, 0, null, 1));
                hashMap.put("quizCount", new j1.a_2.a_3("quizCount", "INTEGER", true, 0, null, 1));
                hashMap.put("totalAnsweredQuestion", new j1.a_2.a_3("totalAnsweredQuestion", "INTEGER", true, 0, null, 1));
                hashMap.put("totalCorrectAnswers", new j1.a_2.a_3("totalCorrectAnswers", "INTEGER", true, 0, null, 1));
                hashMap.put("totalIncorrectAnswers", new j1.a_2.a_3("totalIncorrectAnswers", "INTEGER", true, 0, null, 1));
                hashMap.put("challengeQuizCount", new j1.a_2.a_3("challengeQuizCount", "INTEGER", true, 0, null, 1));
                hashMap.put("photoURL", new j1.a_2.a_3("photoURL", "TEXT", false, 0, null, 1));
                hashMap.put("playerCode", new j1.a_2.a_3("playerCode", "TEXT", true, 0, null, 1));
                hashMap.put("numberOfUnseenNotifications", new j1.a_2.a_3("numberOfUnseenNotifications", "INTEGER", true, 0, null, 1));
                hashMap.put("timeSpentWithChallengesInSec", new j1.a_2.a_3("timeSpentWithChallengesInSec", "REAL", true, 0, null, 1));
                hashMap.put("challengeable", new j1.a_2.a_3("challengeable", "INTEGER", true, 0, null, 1));
                hashMap.put("needsToAcceptTerms", new j1.a_2.a_3("needsToAcceptTerms", "INTEGER", true, 0, null, 1));
                HashSet foreignKeys = new HashSet<>(0);
                HashSet indices = new HashSet<>(0);
                j1.a_2 expected = new j1.a_2("User", hashMap, foreignKeys, indices);
                j1.a_2 found = j1.a_2.a(database, "User");
                // The first mismatch returns at once with both layouts in the message, and the
                // tables after it are not checked.
                if (!expected.equals(found)) {
                    return new a0_2.b_2("User(hu.mibebex.spektrumkviz.model.User).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                }
                hashMap = new HashMap<>(7);
                hashMap.put("id", new j1.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                hashMap.put("orderRank", new j1.a_2.a_3("orderRank", "INTEGER", true, 0, null, 1));
                hashMap.put("name", new j1.a_2.a_3("name", "TEXT", true, 0, null, 1));
                hashMap.put("background", new j1.a_2.a_3("background", "TEXT", true, 0, null, 1));
                hashMap.put("icon", new j1.a_2.a_3("icon", "TEXT", true, 0, null, 1));
                hashMap.put("is_default", new j1.a_2.a_3("is_default", "INTEGER", false, 0, null, 1));
                hashMap.put("levelSelectBackground", new j1.a_2.a_3("levelSelectBackground", "TEXT", true, 0, null, 1));
                foreignKeys = new HashSet<>(0);
                indices = new HashSet<>(0);
                expected = new j1.a_2("Category", hashMap, foreignKeys, indices);
                found = j1.a_2.a(database, "Category");
                if (!expected.equals(found)) {
                    return new a0_2.b_2("Category(hu.mibebex.spektrumkviz.model.Category).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                }
                hashMap = new HashMap<>(7);
                hashMap.put("id", new j1.a_2.a_3("id", "INTEGER", true, 1, null, 1));
                // categoryId is key position 2 because PRIMARY KEY(`id`, `categoryId`) lists it
                // second. Swapping the order in either place breaks the match.
                hashMap.put("categoryId", new j1.a_2.a_3("categoryId", "INTEGER", true, 2, null, 1));
                hashMap.put("name", new j1.a_2.a_3("name", "TEXT", true, 0, null, 1));
                hashMap.put("icon", new j1.a_2.a_3("icon", "TEXT", true, 0, null, 1));
                hashMap.put("quizCount", new j1.a_2.a_3("quizCount", "INTEGER", true, 0, null, 1));
                hashMap.put("questionsLeft", new j1.a_2.a_3("questionsLeft", "INTEGER", true, 0, null, 1));
                hashMap.put("points", new j1.a_2.a_3("points", "INTEGER", true, 0, null, 1));
                foreignKeys = new HashSet<>(0);
                indices = new HashSet<>(0);
                expected = new j1.a_2("Level", hashMap, foreignKeys, indices);
                found = j1.a_2.a(database, "Level");
                if (!expected.equals(found)) {
                    return new a0_2.b_2("Level(hu.mibebex.spektrumkviz.model.Level).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                }
                hashMap = new HashMap<>(5);
                hashMap.put("userId", new j1.a_2.a_3("userId", "TEXT", true, 1, null, 1));
                hashMap.put("points", new j1.a_2.a_3("points", "INTEGER", true, 0, null, 1));
                hashMap.put("goldenTime", new j1.a_2.a_3("goldenTime", "REAL", true, 0, null, 1));
                hashMap.put("silverTime", new j1.a_2.a_3("silverTime", "REAL", true, 0, null, 1));
                hashMap.put("bronzeTime", new j1.a_2.a_3("bronzeTime", "REAL", true, 0, null, 1));
                foreignKeys = new HashSet<>(0);
                indices = new HashSet<>(0);
                expected = new j1.a_2("NextLevel", hashMap, foreignKeys, indices);
                found = j1.a_2.a(database, "NextLevel");
                if (!expected.equals(found)) {
                    return new a0_2.b_2("NextLevel(hu.mibebex.spektrumkviz.model.NextLevel).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                }
                hashMap = new HashMap<>(6);
                hashMap.put("userId", new j1.a_2.a_3("userId", "TEXT", true, 1, null, 1));
                hashMap.put("level", new j1.a_2.a_3("level", "INTEGER", true, 0, null, 1));
                hashMap.put("points", new j1.a_2.a_3("points", "INTEGER", true, 0, null, 1));
                hashMap.put("goldenTime", new j1.a_2.a_3("goldenTime", "REAL", true, 0, null, 1));
                hashMap.put("silverTime", new j1.a_2.a_3("silverTime", "REAL", true, 0, null, 1));
                hashMap.put("bronzeTime", new j1.a_2.a_3("bronzeTime", "REAL", true, 0, null, 1));
                foreignKeys = new HashSet<>(0);
                indices = new HashSet<>(0);
                expected = new j1.a_2("PlayerStatus", hashMap, foreignKeys, indices);
                found = j1.a_2.a(database, "PlayerStatus");
                if (!expected.equals(found)) {
                    return new a0_2.b_2("PlayerStatus(hu.mibebex.spektrumkviz.model.PlayerStatus).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                }
                hashMap = new HashMap<>(3);
                hashMap.put("level", new j1.a_2.a_3("level", "INTEGER", true, 1, null, 1));
                hashMap.put("reached", new j1.a_2.a_3("reached", "INTEGER", true, 0, null, 1));
                hashMap.put("requiredPoints", new j1.a_2.a_3("requiredPoints", "INTEGER", true, 0, null, 1));
                foreignKeys = new HashSet<>(0);
                indices = new HashSet<>(0);
                expected = new j1.a_2("UserLevel", hashMap, foreignKeys, indices);
                found = j1.a_2.a(database, "UserLevel");
                if (!expected.equals(found))
                    return new a0_2.b_2("UserLevel(hu.mibebex.spektrumkviz.model.UserLevel).\n Expected:\n" + expected + "\n Found:\n" + found, false);
                // Reached only when all six tables match their expected layouts.
                return new a0_2.b_2(null, true);
            }
        });

        // The helper configuration uses the context, configuration.b and the open helper above,
        // and configuration.c builds the helper that is returned.
        Context context = configuration.a;
        j_2.f(context, "context");
        l1.c_2.b_2 helperConfiguration = new l1.c_2.b_2(context, configuration.b, openHelper);
        return configuration.c.e(helperConfiguration);
    }

    @Override
    public final List f(LinkedHashMap map) {
        // Always returns an empty list. The map argument is not read.
        return Arrays.asList(new i1.a_2[0]);
    }

    @Override
    public final Set<Class<Object>> h() {
        // Always returns a new empty set.
        return new HashSet<>();
    }

    @Override
    public final k_2 d() {
        // Both maps stay empty. The six table names must match the tables created above, in the
        // same spelling.
        HashMap hashMap = new HashMap<>(0);
        HashMap hashMap1 = new HashMap<>(0);
        return new k_2(this, hashMap, hashMap1, "User", "Category", "Level", "NextLevel", "PlayerStatus", "UserLevel");
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        // SpektrumDao is the only key and maps to an empty list.
        HashMap hashMap = new HashMap<>();
        hashMap.put(SpektrumDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final SpektrumDao getDao() {
        // Double-checked lazy creation. The lock is taken only while dao is still null, and the
        // check inside it ensures only one SpektrumDao_Impl is ever stored, even when threads
        // race. Once set, dao is never reset.
        if (this.dao != null)
            return this.dao;
        synchronized (this) {
            if (this.dao == null)
                this.dao = new SpektrumDao_Impl(this);
            return this.dao;
        }
    }
}
