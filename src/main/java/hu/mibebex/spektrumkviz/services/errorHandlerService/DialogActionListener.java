/*
 * Handles a click on one of two dialogs, chosen by the kind given at construction. Kind 0 expects
 * an ErrorHandlerService target and starts an ErrorReportingCoroutine for it. Any other kind
 * expects a QuizViewModel target and cancels its countdown timer, pops the back stack and logs a
 * quiz-abandon event.
 */
package hu.mibebex.spektrumkviz.services.errorHandlerService;

import android.content.DialogInterface;

import app.analytics.Analytics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.util.Timer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.koin.core.component.KoinComponent;

import app.ui.QuizViewModel;

/**
 * Click handler shared by two dialogs; {@code kind} selects the error dialog (0)
 * or the quiz abandon dialog (any other value).
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * Only 0 is special; every other value takes the quiz branch.
     */
    public final int kind;
    /**
     * Cast in onClick to the type the kind implies, so a mismatched pair throws ClassCastException
     * only when the dialog is clicked.
     */
    public final KoinComponent target;

    public DialogActionListener(KoinComponent target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                ErrorHandlerService errorHandlerService = (ErrorHandlerService) this.target;
                Intrinsics.checkNotNullParameter(errorHandlerService, "this$0");
                // Runs on the IO dispatcher in GlobalScope, which is bound to no lifecycle;
                // onClick returns at once without waiting for the report.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ErrorReportingCoroutine(errorHandlerService, null));
                return;
            default:
                QuizViewModel quizViewModel = (QuizViewModel) this.target;
                KProperty<Object>[] properties = QuizViewModel.properties;
                Intrinsics.checkNotNullParameter(quizViewModel, "this$0");
                // Cancelling first keeps the countdown from firing after the quiz screen is gone;
                // a null timer means none was started.
                Timer timer = quizViewModel.getCountdownTimer();
                if (timer != null) {
                    timer.cancel();
                }
                quizViewModel.getNavigationService().popBackStackImmediate();
                // Logged after the pop, using the activity held by the navigation service.
                Analytics.INSTANCE.logEvent(quizViewModel.getNavigationService().requireActivity(), "QUIZ_ABANDON");
                return;
        }
    }
}
