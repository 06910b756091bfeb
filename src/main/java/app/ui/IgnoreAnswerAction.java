package app.ui;

import hu.mibebex.spektrumkviz.model.IncorrectAnswer;

/**
 * One shared instance; it keeps no state, and IncorrectAnswersViewModel reuses INSTANCE.
 */
public final class IgnoreAnswerAction extends xc.k_2 implements wc.l_2 {
    public static final IgnoreAnswerAction INSTANCE = new IgnoreAnswerAction();

    @Override
    public final Object j(Object value) {
        IncorrectAnswer answer = (IncorrectAnswer) value;
        return kc.l_2.a;
    }

    public IgnoreAnswerAction() {
        super(1);
    }
}
