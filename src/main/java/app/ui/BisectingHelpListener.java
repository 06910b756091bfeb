package app.ui;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import hu.mibebex.spektrumkviz.model.Answer;
import hu.mibebex.spektrumkviz.model.Question;

/**
 * The "yes" of the quiz_require_bisecting_help dialog (HelpClickListener kind 1): the 50/50 help
 * for this question. It costs requiredCount credits from the balance held in correctCount (the
 * binding's bisectingCredits), records the question in pendingAnswers (their count times
 * requiredCount is sent as credits spent when the quiz is uploaded), and puts two wrong answers
 * into answerSelection, which the answer buttons show disabled and dimmed.
 */
public final class BisectingHelpListener implements DialogInterface.OnClickListener {
    public final QuizViewModel owner;
    public final int kind;
    public final Question question;

    public BisectingHelpListener(QuizViewModel quizViewModel, int kind, Question question) {
        this.owner = quizViewModel;
        this.kind = kind;
        this.question = question;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        QuizViewModel viewModel = this.owner;
        viewModel.pendingAnswers.add(String.valueOf(question.getQuizQuestionId()));
        viewModel.correctCount.set(viewModel.correctCount.get() - viewModel.requiredCount);

        // Two of the wrong answers, picked at random, are taken out.
        List<Answer> wrong = new ArrayList<>();
        for (Answer answer : question.getAnswers()) {
            if (!answer.getCorrect()) {
                wrong.add(answer);
            }
        }
        Collections.shuffle(wrong);
        for (int i = 0; i < wrong.size() && i < 2; i++) {
            viewModel.answerSelection.add(wrong.get(i).getAnswerId());
        }
    }
}
