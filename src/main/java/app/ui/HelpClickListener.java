/*
 * Handles two quiz buttons, picked by kind. Kind 0 pops the back stack down to its first entry.
 * Any other kind offers the bisecting help in a confirmation dialog, handing the confirm button to
 * BisectingHelpListener with the current question.
 */
package app.ui;

import android.view.View;

import app.navigation.NavigationService;
import app.util.UtilKt;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Question;
import kotlin.jvm.internal.Intrinsics;

public final class HelpClickListener implements View.OnClickListener {

    public HelpClickListener(QuizViewModel quizViewModel, int i) {
        this.kind = i;
        this.owner = quizViewModel;
    }

    public final QuizViewModel owner;
    public final int kind;

    @Override
    public final void onClick(View view) {
        QuizViewModel quizViewModel;
        QuizViewModel quizViewModel2;
        Question question;
        switch (this.kind) {
            case 0:
                quizViewModel2 = this.owner;
                Intrinsics.checkNotNullParameter(quizViewModel2, "this$0");
                NavigationService navigationService = quizViewModel2.getNavigationService();
                // The count is read once before popping, because popBackStack is asynchronous and
                // the count does not drop inside the loop. With 4 entries the loop pops 3 times;
                // with 0 or 1 entries it pops none.
                int count = navigationService.getFragmentManager().getBackStackEntryCount();
                // Pops everything above the first back stack entry
                for (int i = 1; i < count; i++) {
                    navigationService.getFragmentManager().popBackStack();
                }
                break;
            default:
                quizViewModel = this.owner;
                Intrinsics.checkNotNullParameter(quizViewModel, "this$0");
                question = quizViewModel.currentQuestion.get();
                // No dialog appears when there is no current question, when its id is already in
                // pendingAnswers, or when correctCount is below requiredCount. requiredCount is
                // also passed as the dialog message's argument.
                if (question != null) {
                    if (!quizViewModel.pendingAnswers.contains(String.valueOf(question.getQuizQuestionId()))) {

                        int correctCount = quizViewModel.correctCount.get();
                        int requiredCount = quizViewModel.requiredCount;
                        if (correctCount
                                >= requiredCount) {
                            UtilKt.showAlertDialog(quizViewModel.getNavigationService().getActivity(), R.string.quiz_require_bisecting_help, requiredCount, R.string.dialog_yes, new BisectingHelpListener(quizViewModel, 1, question), R.string.dialog_cancel, 192);
                        }
                    }
                }

        }
    }
}
