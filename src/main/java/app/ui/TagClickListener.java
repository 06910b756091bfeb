/*
 * Quiz click listener. Kind 0 submits the clicked view's answer. Any other kind registers a
 * NewQuizCallback through startClickAwait and then shows the promo video.
 */
package app.ui;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class TagClickListener implements View.OnClickListener {

    public TagClickListener(QuizViewModel quizViewModel, int i) {
        this.kind = i;
        this.owner = quizViewModel;
    }

    public final QuizViewModel owner;
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                QuizViewModel quizViewModel = this.owner;
                Intrinsics.checkNotNullParameter(quizViewModel, "this$0");
                Object tag = view.getTag();
                // The answer travels in the view's tag. A tag that is not an Integer is passed on
                // as null, always with an empty text answer.
                if (!(tag instanceof Integer)) {
                    tag = null;
                }
                quizViewModel.submitAnswer((Integer) tag, "");
                break;
            default:
                QuizViewModel quizViewModel2 = this.owner;
                Intrinsics.checkNotNullParameter(quizViewModel2, "this$0");
                // The callback is registered before the promo video is shown.
                quizViewModel2.getSessionViewModel().startClickAwait(new QuizViewModel.NewQuizCallback(quizViewModel2));
                quizViewModel2.showPromoVideo();

        }
    }
}
