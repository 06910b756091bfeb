package app.ui;

import hu.mibebex.spektrumkviz.model.IncorrectAnswer;

import app.usecase.CoroutineLauncher;
import app.usecase.FetchIncorrectAnswersCoroutine;
import app.usecase.IncorrectAnswersUseCase;

public final class IncorrectAnswersViewModel extends BaseViewModel {
    public final kc.i_2 incorrectAnswersModel;
    public final kc.i_2 incorrectAnswers;
    public final IgnoreAnswerAction ignoreAnswerAction;

    public IncorrectAnswersViewModel() {
        IncorrectAnswersScopeProvider scopeProvider = new IncorrectAnswersScopeProvider(this);
        IncorrectAnswersModelProvider modelProvider = new IncorrectAnswersModelProvider(this, scopeProvider);
        // incorrectAnswersModel resolves IncorrectAnswersUseCase with this view model's scope as
        // parameters; the initializer below reads it.
        incorrectAnswersModel = new kc.i_2<>(modelProvider);
        // Returns an empty list at once; FetchIncorrectAnswersCoroutine receives the same list.
        final class IncorrectAnswersInitializer extends xc.k_2 implements wc.a_2 {
            @Override
            public final Object q() {
                IncorrectAnswersUseCase useCase = (IncorrectAnswersUseCase) IncorrectAnswersViewModel.this.incorrectAnswersModel.getValue();
                androidx.databinding.k_2<IncorrectAnswer> answers = new androidx.databinding.k_2<>();
                CoroutineLauncher.launch(useCase, null, new FetchIncorrectAnswersCoroutine(useCase, answers, null), 3);
                return answers;
            }

            public IncorrectAnswersInitializer() {
                super(0);
            }
        }
        IncorrectAnswersInitializer answersInitializer = new IncorrectAnswersInitializer();
        incorrectAnswers = new kc.i_2<>(answersInitializer);
        // The shared stateless INSTANCE is reused, so every view model holds the same action.
        ignoreAnswerAction = IgnoreAnswerAction.INSTANCE;
    }
}
