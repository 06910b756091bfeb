/*
 * Takes five values and loads a challenge quiz into the view model. The first becomes a new
 * questionCount, the second the question index, the Long the challenge id, the fourth the correct
 * count and the list the questions. It then clears quizNotStarted, turns on challengeMode and
 * backStackPending, and only after that calls showQuizScreen().
 */
package app.ui;

import hu.mibebex.spektrumkviz.model.Question;

import java.util.List;
import androidx.databinding.ObservableInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

public final class QuestionsUpdater extends Lambda<Unit>
        implements Function5<Integer, Integer, Long, Integer, List<? extends Question>, Unit> {
    public final QuizViewModel viewModel;

    @Override
    public final Unit invoke(Integer num, Integer num2, Long l, Integer num3, List<? extends Question> list) {
        int questionIndex = num.intValue();
        int roundId = num2.intValue();
        int score = num3.intValue();
        // Replacing the field with a new ObservableInt, rather than calling set(), leaves
        // listeners on the previous instance without a notification.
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

    public QuestionsUpdater(QuizViewModel quizViewModel) {
        super(5);
        this.viewModel = quizViewModel;
    }
}
