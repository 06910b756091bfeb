/*
 * Immutable result of a quiz request: quiz id, an optional challenge id, the quiz number within
 * the chosen category and level, and the question list. The second constructor supplies a default
 * for challengeId when the matching mask bit is set.
 */
package hu.mibebex.spektrumkviz.services.network.response;

import androidx.annotation.Keep;

import hu.mibebex.spektrumkviz.model.Question;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class QuizResponse {
    /**
     * Boxed so it can be null; it is the only nullable field.
     */
    private final Long challengeId;
    private final int quizId;
    private final int quizNumberFromTheSelectedCategoryAndLevel;
    private final List<Question> questions;

    public QuizResponse(int quizId, Long challengeId, int quizNumberFromTheSelectedCategoryAndLevel, List<Question> questions) {
        // A null list is rejected here, and the field is final, so getQuestions never returns
        // null.
        Intrinsics.checkNotNullParameter(questions, "questions");
        this.quizId = quizId;
        this.challengeId = challengeId;
        this.quizNumberFromTheSelectedCategoryAndLevel = quizNumberFromTheSelectedCategoryAndLevel;
        this.questions = questions;
    }

    public final Long getChallengeId() {
        return this.challengeId;
    }

    public final List<Question> getQuestions() {
        return this.questions;
    }

    public final int getQuizId() {
        return this.quizId;
    }

    public final int getQuizNumberFromTheSelectedCategoryAndLevel() {
        return this.quizNumberFromTheSelectedCategoryAndLevel;
    }

    /**
     * Only the bit with value 2 in mask is checked: mask 2 turns challengeId into null whatever
     * was passed, while mask 0 passes it through. Other bits and the marker are ignored.
     */
    public QuizResponse(int quizId, Long challengeId, int quizNumberFromTheSelectedCategoryAndLevel, List questions, int mask, DefaultConstructorMarker marker) {
        this(quizId, (mask & 2) != 0 ? null : challengeId, quizNumberFromTheSelectedCategoryAndLevel, questions);
    }
}
