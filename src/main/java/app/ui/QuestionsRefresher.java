/*
 * Acts as a five-argument Kotlin callback that loads a challenge quiz into the view model. The
 * first value becomes a fresh questionCount, the second the question index, the Long the challenge
 * id, the fourth the correct count and the list the questions. The flags are then set, and
 * showQuizScreen() comes last, after all state is in place.
 */
package app.ui;

import hu.mibebex.spektrumkviz.model.Question;

import java.util.List;
import androidx.databinding.ObservableInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

public final class QuestionsRefresher extends Lambda<Unit>
        implements Function5<Integer, Integer, Long, Integer, List<? extends Question>, Unit> {
    public final QuizViewModel viewModel;

    @Override
    public final Unit invoke(Integer num, Integer num2, Long l, Integer num3, List<? extends Question> list) {
        int questionIndex = num.intValue();
        int roundId = num2.intValue();
        int score = num3.intValue();
        // A new ObservableInt replaces the field instead of a set() call, so callbacks added to
        // the old object are not told.
        ObservableInt observableIndex = new ObservableInt(questionIndex);
        QuizViewModel viewModel = this.viewModel;
        viewModel.questionCount = observableIndex;
        viewModel.setQuestions((List<Question>) list);
        viewModel.setQuestionIndex(roundId);
        viewModel.setChallengeId(l);
        viewModel.setQuizNotStarted(false);
        viewModel.correctCount.set(score);
        viewModel.challengeMode = true;
        viewModel.setBackStackPending(true);
        viewModel.showQuizScreen();
        return Unit.INSTANCE;
    }

    public QuestionsRefresher(QuizViewModel quizViewModel) {
        super(5);
        this.viewModel = quizViewModel;
    }
}
