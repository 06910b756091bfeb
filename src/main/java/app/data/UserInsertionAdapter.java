package app.data;

import hu.mibebex.spektrumkviz.model.User;
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase;

public final class UserInsertionAdapter extends h1.g_2 {
    public UserInsertionAdapter(SpektrumDatabase spektrumDatabase) {
        super(spektrumDatabase);
    }

    @Override
    public final String c() {
        // The placeholder order here fixes the bind indexes used in e(): 1 is email and 15 is
        // needsToAcceptTerms. Adding a column means renumbering both.
        return "INSERT OR REPLACE INTO `User` (`email`,`name`,`creditsEarned`,`creditsSpent`,`quizCount`,`totalAnsweredQuestion`,`totalCorrectAnswers`,`totalIncorrectAnswers`,`challengeQuizCount`,`photoURL`,`playerCode`,`numberOfUnseenNotifications`,`timeSpentWithChallengesInSec`,`challengeable`,`needsToAcceptTerms`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    // Binds the user's fields to the insert statement's placeholders.
    @Override
    public final void e(l1.f_2 statement, Object o) {
        User user = (User) o;
        // Only the four String fields can be null and take the i0 branch. Numeric fields are bound
        // directly.
        if (user.getEmail() == null) {
            statement.i0(1);
        } else {
            statement.w(1, user.getEmail());
        }
        if (user.getName() == null) {
            statement.i0(2);
        } else {
            statement.w(2, user.getName());
        }
        statement.N(3, user.getCreditsEarned());
        statement.N(4, user.getCreditsSpent());
        statement.N(5, user.getQuizCount());
        statement.N(6, user.getTotalAnsweredQuestion());
        statement.N(7, user.getTotalCorrectAnswers());
        statement.N(8, user.getTotalIncorrectAnswers());
        statement.N(9, user.getChallengeQuizCount());
        if (user.getPhotoURL() == null) {
            statement.i0(10);
        } else {
            statement.w(10, user.getPhotoURL());
        }
        if (user.getPlayerCode() == null) {
            statement.i0(11);
        } else {
            statement.w(11, user.getPlayerCode());
        }
        statement.N(12, user.getNumberOfUnseenNotifications());
        // Index 13 goes through E because timeSpentWithChallengesInSec is read back as a double.
        // The two booleans are stored as 1 or 0, matching the != 0 decode in the readers.
        statement.E(13, user.getTimeSpentWithChallengesInSec());
        statement.N(14, user.getChallengeable() ? 1 : 0);
        statement.N(15, user.getNeedsToAcceptTerms() ? 1 : 0);
    }
}
