/*
 * Exposes the list of incorrect answers. The first read of incorrectAnswers resolves
 * IncorrectAnswersUseCase through incorrectAnswersModel, then launches
 * FetchIncorrectAnswersCoroutine to fill a new observable list. That list is returned while still
 * empty. The callback for a clicked answer is the shared no-op IgnoreAnswerAction.
 */
package app.ui;

import hu.mibebex.spektrumkviz.model.IncorrectAnswer;

import app.usecase.BaseUseCase;
import app.usecase.FetchIncorrectAnswersCoroutine;
import app.usecase.IncorrectAnswersUseCase;
import androidx.databinding.ObservableArrayList;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IncorrectAnswersViewModel extends BaseViewModel {
    public final Lazy incorrectAnswersModel;
    public final Lazy incorrectAnswers;
    public final IgnoreAnswerAction ignoreAnswerAction;

    public IncorrectAnswersViewModel() {
        IncorrectAnswersScopeProvider scopeProvider = new IncorrectAnswersScopeProvider(this);
        IncorrectAnswersModelProvider modelProvider = new IncorrectAnswersModelProvider(this, scopeProvider);
        incorrectAnswersModel = LazyKt.lazy(modelProvider);
        final class IncorrectAnswersInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                IncorrectAnswersUseCase useCase = (IncorrectAnswersUseCase) IncorrectAnswersViewModel.this.incorrectAnswersModel.getValue();
                // The same list is handed to the coroutine and to callers. Because
                // ObservableArrayList notifies its listeners, items the coroutine adds reach bound
                // views without a second assignment.
                ObservableArrayList<IncorrectAnswer> answers = new ObservableArrayList<>();
                BaseUseCase.launch(useCase, null, new FetchIncorrectAnswersCoroutine(useCase, answers, null), 3);
                return answers;
            }

            public IncorrectAnswersInitializer() {
                super(0);
            }
        }
        IncorrectAnswersInitializer answersInitializer = new IncorrectAnswersInitializer();
        incorrectAnswers = LazyKt.lazy(answersInitializer);
        ignoreAnswerAction = IgnoreAnswerAction.INSTANCE;
    }
}
