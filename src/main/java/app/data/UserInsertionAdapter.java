/*
 * Gives Room's insertion adapter the INSERT OR REPLACE statement for User and binds a User's
 * fifteen fields to its placeholders, in the same column order as the SELECT lists in getUser and
 * observeUser.
 */
package app.data;

import hu.mibebex.spektrumkviz.model.User;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

public final class UserInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    public UserInsertionAdapter(SpektrumDatabase spektrumDatabase) {
        super(spektrumDatabase);
    }

    @Override
    public final String createQuery() {
        // Placeholder n takes the nth listed column. OR REPLACE makes a row that conflicts on a
        // constraint get replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `User` (`email`,`name`,`creditsEarned`,`creditsSpent`,`quizCount`,`totalAnsweredQuestion`,`totalCorrectAnswers`,`totalIncorrectAnswers`,`challengeQuizCount`,`photoURL`,`playerCode`,`numberOfUnseenNotifications`,`timeSpentWithChallengesInSec`,`challengeable`,`needsToAcceptTerms`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // Binds the user's fields to the insert statement's placeholders.
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        // Any argument that is not a User fails this cast with a ClassCastException before
        // anything is bound.
        User user = (User) o;
        // email, name, photoURL and playerCode are the nullable text fields; each binds SQL NULL
        // when absent, because bindString is never given null.
        if (user.getEmail() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, user.getEmail());
        }
        if (user.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, user.getName());
        }
        statement.bindLong(3, user.getCreditsEarned());
        statement.bindLong(4, user.getCreditsSpent());
        statement.bindLong(5, user.getQuizCount());
        statement.bindLong(6, user.getTotalAnsweredQuestion());
        statement.bindLong(7, user.getTotalCorrectAnswers());
        statement.bindLong(8, user.getTotalIncorrectAnswers());
        statement.bindLong(9, user.getChallengeQuizCount());
        if (user.getPhotoURL() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, user.getPhotoURL());
        }
        if (user.getPlayerCode() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, user.getPlayerCode());
        }
        statement.bindLong(12, user.getNumberOfUnseenNotifications());
        // This is the only double column, matching the getDouble(12) read in getUser.
        statement.bindDouble(13, user.getTimeSpentWithChallengesInSec());
        // Booleans are stored as 1 or 0, and the readers turn them back with != 0, so true
        // round-trips as 1 → true.
        statement.bindLong(14, user.getChallengeable() ? 1 : 0);
        statement.bindLong(15, user.getNeedsToAcceptTerms() ? 1 : 0);
    }
}
