package app.ui;

import hu.mibebex.spektrumkviz.model.Question;

import java.util.List;

/**
 * Loads a round into the view model: index, questions, round id, start time and score. It also
 * resets finished to false and sets loaded and canAnswer to true.
 */
public final class QuestionsUpdater extends xc.k_2<kc.l_2>
        implements wc.s_2<Integer, Integer, Long, Integer, List<? extends Question>, kc.l_2> {
    public final QuizViewModel viewModel;

    @Override
    public final kc.l_2 m(Integer num, Integer num2, Long l, Integer num3, List<? extends Question> list) {
        int questionIndex = num.intValue();
        int roundId = num2.intValue();
        int score = num3.intValue();
        androidx.databinding.o_2 observableIndex = new androidx.databinding.o_2(questionIndex);
        QuizViewModel viewModel = this.viewModel;
        viewModel.questionIndex = observableIndex;
        viewModel.questions = list;
        viewModel.roundId = roundId;
        viewModel.startTime = l;
        viewModel.finished = false;
        viewModel.score.g(score);
        viewModel.loaded = true;
        viewModel.canAnswer = true;
        // This runs last, so startQuestion sees the new questions, index and flags already set.
        viewModel.startQuestion();
        return kc.l_2.a;
    }

    public QuestionsUpdater(QuizViewModel quizViewModel) {
        super(5);
        this.viewModel = quizViewModel;
    }
}
