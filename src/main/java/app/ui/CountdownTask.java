/*
 * Acts as the timer step of a quiz countdown. Each run lowers the owner's timeRemaining by 0.01.
 * Once the result would reach zero or below, it pins the value at 0 and submits the free-words
 * text as the answer, or an empty string when that text is null.
 */
package app.ui;

import app.state.ButtonState;

import java.util.TimerTask;
import androidx.databinding.ObservableDouble;
import kotlin.reflect.KProperty;

public final class CountdownTask extends TimerTask {
    public final QuizViewModel owner;

    @Override
    public final void run() {
        QuizViewModel quizViewModel = this.owner;
        ObservableDouble timeRemaining = quizViewModel.timeRemaining;
        double current = timeRemaining.get();
        double next = current - 0.01;
        if (next <= 0.0) {
            // Example: current 0.004 gives next -0.006, so the value is clamped to 0; the set is
            // skipped when it is already 0.
            if (0.0 != current) {
                timeRemaining.set(0.0);
            }
            KProperty<Object> property = QuizViewModel.properties[0];
            ButtonState buttonState = quizViewModel.freeWordsState;
            buttonState.getValue(quizViewModel, property);
            String answer = buttonState.text.getValue();
            if (answer != null) {
                quizViewModel.submitAnswer(null, answer);
            } else {
                quizViewModel.submitAnswer(null, "");
            }
        } else if (next != current) {
            timeRemaining.set(next);
        }
    }

    public CountdownTask(QuizViewModel quizViewModel) {
        this.owner = quizViewModel;
    }
}
