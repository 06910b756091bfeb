/*
 * Forwards the soft keyboard's send action from a text field to the quiz view model's free-words
 * submit.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class EditorActionListener2 implements TextView.OnEditorActionListener {

    public final QuizViewModel owner;

    public EditorActionListener2(QuizViewModel quizViewModel) {
        this.owner = quizViewModel;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        QuizViewModel owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        boolean z = false;
        // 4 is EditorInfo.IME_ACTION_SEND. Only that action is handled and consumed; any other
        // action returns false and is left to the system.
        if (i == 4) {
            z = true;
            Intrinsics.checkNotNullExpressionValue(textView, "v");
            owner.onFreeWordsSubmit(textView);
        }
        return z;
    }
}
