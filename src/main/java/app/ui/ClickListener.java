/*
 * Handles a click by running one of five view-model actions, chosen by the number fixed at
 * construction. The view model passed in must be the type that number casts to, or onClick fails
 * with ClassCastException. The actions are: launch terms acceptance, step back in onboarding, show
 * the delete-profile alert, close the quiz after the promo video, and reset registration.
 */
package app.ui;

import android.view.View;

import hu.mibebex.spektrumkviz.R;

import app.usecase.BaseUseCase;
import app.usecase.RegistrationUseCase;
import app.usecase.ResetRegistration;
import app.usecase.SetTermsAcceptedCoroutine;
import app.usecase.TermsUseCase;
import app.util.UtilKt;
import timber.log.Timber;

// Dispatches a click to the view model selected by the action index.
public final class ClickListener implements View.OnClickListener {
    public final int action;
    public final BaseViewModel viewModel;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        BaseViewModel viewModel = this.viewModel;
        switch (action) {
            case 0:
                {
                    DataViewModel dataViewModel = (DataViewModel) viewModel;
                    // Reading repository resolves TermsUseCase through Koin on the first click if
                    // nothing read it earlier.
                    TermsUseCase repository = (TermsUseCase) dataViewModel.repository.getValue();
                    // TermsAcceptedObserver is handed to the coroutine; it can only ever set
                    // termsAccepted to true.
                    TermsAcceptedObserver observer = new TermsAcceptedObserver(dataViewModel);
                    BaseUseCase.launch(repository, null, new SetTermsAcceptedCoroutine(repository, observer, null), 3);
                    return;
                }
            case 1:
                {
                    LoginViewModel counterViewModel = (LoginViewModel) viewModel;
                    // Step 1 is the lowest step, so it only logs. Any other value, e.g. 3, sends
                    // "prev" to the onboarding handler.
                    if (counterViewModel.getStep().get() == 1) {
                        Timber.d("Counter value still 1, u cannot decrement this value more.");
                    } else {
                        counterViewModel.handleOnBoardingClicks("prev");
                    }
                    return;
                }
            case 2:
                {
                    BaseViewModel myDataViewModel = (ProfileViewModel) viewModel;
                    // The yes button gets a ClickListener2 built from the same view model with
                    // action 3; the alert itself only asks.
                    UtilKt.showAlertDialog(myDataViewModel.getNavigationService().getActivity(), R.string.my_data_delete_profile_alert_message, null, R.string.dialog_yes,
                            new ClickListener2(myDataViewModel, 3), R.string.dialog_cancel, 196);
                    return;
                }
            case 3:
                {
                    QuizViewModel listeningViewModel = (QuizViewModel) viewModel;
                    // Subscribing comes before showPromoVideo(), which releases the await, so the
                    // callback is already in place when that happens.
                    listeningViewModel.getSessionViewModel().startClickAwait(new QuizViewModel.CloseQuizCallback(listeningViewModel));
                    listeningViewModel.showPromoVideo();
                    return;
                }
            default:
                {
                    // Every number other than 0 to 3, negatives included, lands here and expects a
                    // RegistrationViewModel.
                    RegistrationViewModel registrationViewModel = (RegistrationViewModel) viewModel;
                    RegistrationUseCase interactor = registrationViewModel.getInteractor();
                    BaseUseCase.launch(interactor, null, new ResetRegistration(interactor, null), 3);
                    return;
                }
        }
    }

    /**
     * The view model comes first and the action number second in the arguments, the reverse of the
     * field order.
     */
    public ClickListener(BaseViewModel baseViewModel, int actionIndex) {
        action = actionIndex;
        viewModel = baseViewModel;
    }
}
