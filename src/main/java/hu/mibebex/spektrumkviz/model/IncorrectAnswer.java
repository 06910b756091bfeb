/*
 * Holds one wrongly answered quiz question with its correct answer, category and optional level
 * and position data. The primary constructor rejects a null question, correctAnswer or
 * categoryName before storing anything. The defaults-mask constructor only decides whether id is
 * kept, then delegates to the primary constructor.
 */
package hu.mibebex.spektrumkviz.model;

import androidx.annotation.Keep;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * question, correctAnswer and categoryName are passed to checkNotNullParameter on construction. id, levelName and
 * both indexes may be null.
 */
@Keep
public final class IncorrectAnswer {
    /**
     * Non-null, checked on construction like question and correctAnswer.
     */
    private final String categoryName;

    private final String correctAnswer;

    /**
     * May be null; the defaults-mask constructor forces it to null.
     */
    private final Integer id;

    private final String levelName;

    private final String question;

    /**
     * questionIndex and quizIndex are boxed so they can be absent; callers must check for null
     * before unboxing.
     */
    private final Integer questionIndex;

    private final Integer quizIndex;

    public IncorrectAnswer(Integer id, String question, String correctAnswer, String categoryName, String levelName,
            Integer questionIndex, Integer quizIndex) {
        // Each check throws before any field is set, so no half-built object exists when one
        // fails.
        Intrinsics.checkNotNullParameter(question, "question");
        Intrinsics.checkNotNullParameter(correctAnswer, "correctAnswer");
        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.id = id;
        this.question = question;
        this.correctAnswer = correctAnswer;
        this.categoryName = categoryName;
        this.levelName = levelName;
        this.questionIndex = questionIndex;
        this.quizIndex = quizIndex;
    }

    // Default-argument constructor: bit 0 of the mask leaves the id null.
    public IncorrectAnswer(Integer id, String question, String correctAnswer, String categoryName, String levelName,
            Integer questionIndex, Integer quizIndex, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 0 is read: with id 5 and mask 1 the stored id is null, with mask 0 or 2 it
        // stays 5. Every other argument is passed through unchanged.
        this((defaultsMask & 1) != 0 ? null : id, question, correctAnswer, categoryName, levelName, questionIndex,
                quizIndex);
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getCorrectAnswer() {
        return this.correctAnswer;
    }

    public final Integer getId() {
        return this.id;
    }

    public final String getLevelName() {
        return this.levelName;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final Integer getQuestionIndex() {
        return this.questionIndex;
    }

    public final Integer getQuizIndex() {
        return this.quizIndex;
    }
}
