/*
 * Callback for incorrect answers that casts its argument and does nothing else;
 * IncorrectAnswersViewModel uses the shared INSTANCE, and a null argument passes the cast.
 */
package app.ui;

import hu.mibebex.spektrumkviz.model.IncorrectAnswer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreAnswerAction extends Lambda implements Function1 {
    public static final IgnoreAnswerAction INSTANCE = new IgnoreAnswerAction();

    @Override
    public final Object invoke(Object value) {
        IncorrectAnswer answer = (IncorrectAnswer) value;
        return Unit.INSTANCE;
    }

    public IgnoreAnswerAction() {
        super(1);
    }
}
