/*
 * Starts a quiz for a chosen player or a chosen challenge on the shared QuizViewModel. It sets the
 * knight background on the view model before the base onCreate copies it. Then, for each id found
 * in the arguments, it resets the quiz state and launches a background coroutine on the view
 * model's use case. That coroutine loads the questions and hands them to a refresher or an updater
 * bound to the view model.
 */
package app.fragment;

import android.os.Bundle;

import app.ui.QuestionsRefresher;
import app.ui.QuestionsUpdater;
import app.ui.QuizViewModel;
import app.usecase.BaseUseCase;
import app.usecase.QuizByChallengeIdCoroutine;
import app.usecase.QuizByChallengePlayerIdCoroutine;
import app.usecase.QuizUseCase;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;

public final class SelectedQuizFragment extends BaseQuizFragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Must come before super.onCreate, which copies the view model's background into this
        // fragment.
        getQuizViewModel().backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_knight), null);
        super.onCreate(savedInstanceState);

        // Both keys may be present. In that case the state is reset and a load is launched for
        // each, player first.
        if (this.getArguments() != null && this.getArguments().containsKey("SELECTED_USER_ID_KEY")) {

            QuizViewModel quizViewModel = this.getQuizViewModel();
            int userId = this.requireArguments().getInt("SELECTED_USER_ID_KEY");
            quizViewModel.resetState();

            QuizUseCase quizUseCase = quizViewModel.getSessionViewModel();
            QuestionsRefresher questionsRefresher = new QuestionsRefresher(quizViewModel);

            // The context is the background dispatcher plus the use case's job, so cancelling that
            // job stops this load.
            BaseUseCase.launch(quizUseCase, quizUseCase.dispatchers.background.plus(quizUseCase.job), new QuizByChallengePlayerIdCoroutine(quizUseCase, userId, questionsRefresher, null), 2);
        }

        if (this.getArguments() != null && this.getArguments().containsKey("SELECTED_CHALLENGE_ID_KEY")) {

            QuizViewModel quizViewModel = this.getQuizViewModel();
            long challengeId = this.requireArguments().getLong("SELECTED_CHALLENGE_ID_KEY");
            quizViewModel.resetState();

            QuizUseCase quizUseCase = quizViewModel.getSessionViewModel();
            QuestionsUpdater questionsUpdater = new QuestionsUpdater(quizViewModel);

            // Same as the player branch, but keyed by a long challenge id and reporting through
            // QuestionsUpdater.
            BaseUseCase.launch(quizUseCase, quizUseCase.dispatchers.background.plus(quizUseCase.job), new QuizByChallengeIdCoroutine(quizUseCase, challengeId, questionsUpdater, null), 2);
        }

    }
}
