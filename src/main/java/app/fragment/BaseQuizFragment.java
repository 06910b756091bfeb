package app.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.v0_2;

import app.navigation.NavigationService;
import app.ui.QuizViewModel;

import java.lang.ref.WeakReference;
import java.util.Timer;

import ge.b_2;
import kc.i_2;
import wc.a_2;
import xc.k_2;
import xc.u_2;

/**
 * A base fragment that provides the shared {@link QuizViewModel}
 * and pops the back stack when it is recreated after being closed in the background.
 */
public class BaseQuizFragment extends BaseFragment {

    /**
     * Resolved on demand. Its owner producer returns the host activity, so reading it throws while
     * the fragment is detached.
     */
    public final i_2 viewModel;

    {
        a_2 ownerProducer = new ActivityProvider(this);
        viewModel = v0_2.y(BaseQuizFragment.this, u_2.a(QuizViewModel.class), ownerProducer, b_2.u);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onSaveInstanceState always writes this flag as true, so every recreation from saved
        // state takes this path. The quiz timer is stopped and this screen is popped.
        if (savedInstanceState != null && savedInstanceState.getBoolean("closed_in_background")) {
            QuizViewModel quizViewModel = getQuizViewModel();
            Timer timer = quizViewModel.timer;
            if (timer != null) {
                timer.cancel();
            }
            NavigationService navigationService = quizViewModel.getNavigationService();
            // A failed pop is caught so that onCreate still reaches the background assignment
            // below.
            try {
                FragmentManager fragmentManager = navigationService.getFragmentManager();
                fragmentManager.popBackStack();
            } catch (Exception e) {
                v7.d_2.a().b(e);
            }
        }

        // Runs on every creation, so a subclass that sets the view model's background before
        // super.onCreate gets it copied here.
        backgroundImage = getQuizViewModel().backgroundImage;
    }

    @Override
    public void onPause() {
        super.onPause();
        QuizViewModel viewModel = getQuizViewModel();
        // The navigation service holds this view model as its listener only while the fragment is
        // resumed, and only through a weak reference.
        viewModel.getNavigationService().listener = new WeakReference(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        QuizViewModel viewModel = getQuizViewModel();
        viewModel.getNavigationService().listener = new WeakReference(viewModel);
    }

    public final QuizViewModel getQuizViewModel() {
        return ((QuizViewModel) this.viewModel.getValue());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Only this flag is written to the saved state.
        outState.putBoolean("closed_in_background", true);
    }

    private final class ActivityProvider extends k_2 implements a_2 {

        public final Fragment owner;

        public ActivityProvider(Fragment owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final Object q() {
            FragmentActivity activity = this.owner.getActivity();
            if (activity == null) {
                throw new IllegalStateException("Parent activity should not be null".toString());
            } else {
                return activity;
            }
        }
    }
}
