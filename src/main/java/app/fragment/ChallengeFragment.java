package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.QuizBaseBinding2;
import app.ui.ChallengeViewModel;

import ac.g_2;
import kc.i_2;
import wc.a_2;
import xc.k_2;
import xc.u_2;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;

import java.lang.ref.WeakReference;

/**
 * The view model is created in onCreateView, using the challenge id taken from the arguments.
 */
public final class ChallengeFragment extends BaseFragment {

    /**
     * Null until onCreateView first runs; onPause and onResume check for that.
     */
    public ChallengeViewModel challengeViewModel;

    public ChallengeFragment() {
        // A fixed background is set at construction.
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_knight), null, 2, null);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final class ArgsProvider extends k_2 implements a_2 {
            ArgsProvider() {
                super(0);
            }

            @Override
            public final Object q() {
                // The id is null when there are no arguments; a missing key reads as 0.
                return g_2.z(new Object[]{getArguments() != null ? Long.valueOf(getArguments().getLong("CHALLENGE_ID_KEY")) : null});
            }
        }

        a_2 factoryProducer = new ArgsProvider();
        // Only the argument producer is passed; there is no owner producer.
        i_2 challengeLazy = v0_2.y(this, u_2.a(ChallengeViewModel.class), null, factoryProducer);

        challengeViewModel = (ChallengeViewModel) challengeLazy.getValue();

        QuizBaseBinding2 binding = (QuizBaseBinding2) DataBindingUtil.inflate(inflater, R.layout.fragment_challenge, container, false, null);

        View view;
        if (binding != null) {
            binding.setViewModel((ChallengeViewModel) challengeLazy.getValue());
            binding.setLifecycleOwner(this);
            view = binding.getRoot();
        } else {
            view = inflater.inflate(R.layout.fragment_challenge, container, false);
        }

        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();

        ChallengeViewModel viewModel = challengeViewModel;
        if (viewModel != null) {
            // The view model is the navigation listener only while resumed, and only through a
            // weak reference.
            viewModel.getNavigationService().listener = new WeakReference(null);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        ChallengeViewModel viewModel = challengeViewModel;
        if (viewModel != null) {
            viewModel.getNavigationService().listener = new WeakReference(viewModel);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Unlike the other screens, the tracked name here is the class name.
        Analytics.INSTANCE.trackScreen(this.getAnalytics().getActivity(), this.getAnalytics().getActivity(), "ChallengeFragment");

    }
}
