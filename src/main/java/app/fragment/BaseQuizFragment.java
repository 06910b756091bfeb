/*
 * Gives quiz screens one QuizViewModel held by the host activity, so every quiz fragment reads and
 * changes the same session. On creation it checks the saved state. A fragment recreated from saved
 * state stops the view model's countdown timer and pops the back stack rather than resuming the
 * quiz. While resumed, it registers the view model as the navigation service's listener, and it
 * clears that listener on pause. Subclasses that want their own background must write it to the
 * view model before calling onCreate here, because it is copied at the end.
 */
package app.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ext.android.SharedViewModelExtKt;

import app.navigation.NavigationService;
import app.ui.QuizViewModel;

import java.lang.ref.WeakReference;
import java.util.Timer;

import com.google.firebase.crashlytics.FirebaseCrashlytics;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * A base fragment that provides the shared {@link QuizViewModel}
 * and pops the back stack when it is recreated after being closed in the background.
 */
public class BaseQuizFragment extends BaseFragment {

    /**
     * Resolved on the first getValue call, so the fragment must be attached to an activity by
     * then, or ActivityProvider throws.
     */
    public final Lazy viewModel;

    {
        Function0 ownerProducer = new ActivityProvider(this);
        viewModel = SharedViewModelExtKt.sharedViewModel(BaseQuizFragment.this, null, null, ownerProducer, Reflection.getOrCreateKotlinClass(QuizViewModel.class), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onSaveInstanceState always writes this flag, so any recreation that has a saved bundle
        // takes this path.
        if (savedInstanceState != null && savedInstanceState.getBoolean("closed_in_background")) {
            QuizViewModel quizViewModel = getQuizViewModel();
            Timer timer = quizViewModel.getCountdownTimer();
            if (timer != null) {
                timer.cancel();
            }
            NavigationService navigationService = quizViewModel.getNavigationService();
            // A failure to pop is recorded to Crashlytics rather than rethrown, so creation goes
            // on and the background is still copied below.
            try {
                FragmentManager fragmentManager = navigationService.getFragmentManager();
                fragmentManager.popBackStack();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        // Runs after the recovery branch. A value a subclass wrote to the view model before
        // calling super is the one used here.
        backgroundImage = getQuizViewModel().backgroundImage;
    }

    @Override
    public void onPause() {
        super.onPause();
        QuizViewModel viewModel = getQuizViewModel();
        // Cleared while paused so that navigation events do not reach the view model when this
        // screen is not in front. The weak reference keeps the service from holding the view model
        // alive.
        viewModel.getNavigationService().listener = new WeakReference(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        QuizViewModel viewModel = getQuizViewModel();
        // Set again on every resume, which pairs each pause with a matching re-registration.
        viewModel.getNavigationService().listener = new WeakReference(viewModel);
    }

    public final QuizViewModel getQuizViewModel() {
        return ((QuizViewModel) this.viewModel.getValue());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Any save marks the fragment as closed in the background. On recreation, onCreate reads
        // this flag and leaves the quiz.
        outState.putBoolean("closed_in_background", true);
    }

    /**
     * Supplies the ViewModelOwner only when the view model is first read. It throws
     * IllegalStateException if the fragment has no activity. Otherwise it passes the activity as
     * both arguments, so the instance lives in the activity and is shared across its fragments.
     */
    private final class ActivityProvider extends Lambda implements Function0 {

        public final Fragment owner;

        public ActivityProvider(Fragment owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object invoke() {
            FragmentActivity activity = this.owner.getActivity();
            if (activity == null) {
                throw new IllegalStateException("Parent activity should not be null".toString());
            } else {
                return ViewModelOwner.Companion.from(activity, activity);
            }
        }
    }
}
