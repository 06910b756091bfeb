package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.QuizAnswersBinding;
import app.ui.DuelListViewModel;
import app.ui.DuelSelectionHandler;
import app.usecase.BaseUseCase;
import app.usecase.DuelUseCase;
import app.usecase.LoadChallengesCoroutine;
import app.usecase.LoadChallengesCoroutine2;
import ge.b_2;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import hu.mibebex.spektrumkviz.view.fragment.Tags;
import kc.i_2;
import xc.u_2;
import xc.w_2;

/**
 * Duel list screen on DuelListViewModel. The knight background and the DUEL tag are set in the
 * constructor, so both are in place before any lifecycle callback runs.
 */
public final class DuelFragment extends BaseFragment {
    public final i_2 viewModel$delegate = v0_2.y(this, u_2.a(DuelListViewModel.class),
            null, b_2.u);

    public DuelFragment() {
        tagType = Tags.DUEL.getType();
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_knight), null, 2, null);
    }

    /**
     * Only a successful binding gets the view model and this fragment as lifecycle owner, which
     * lets LiveData in the layout follow the fragment. The plain inflate below gets neither.
     */
    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        QuizAnswersBinding binding = (QuizAnswersBinding) DataBindingUtil.inflate(q(), R.layout.fragment_duel,
                container, false, null);
        if (binding != null) {
            binding.setViewModel((DuelListViewModel) viewModel$delegate.getValue());
            binding.setLifecycleOwner(this);
            View view = binding.x;
            return view;
        }

        View inflate = inflater.inflate(R.layout.fragment_duel, container, false);
        return inflate;
    }

    /**
     * Logs the DUEL screen, then starts a challenge load every time this runs.
     */
    @Override
    public final void L() {
        super.L();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "DUEL");

        final DuelListViewModel viewModel = (DuelListViewModel) viewModel$delegate.getValue();
        DuelUseCase useCase = (DuelUseCase) viewModel.repositoryLazy.getValue();
        // Only a null duels value counts as not yet loaded. Any non-null value, even an empty
        // list, takes the second path.
        boolean firstLoad = viewModel.duels.value == null;
        DuelSelectionHandler handler = new DuelSelectionHandler(viewModel);
        // The launch path depends on whether duels have been loaded before
        if (firstLoad) {
            // The first load goes through BaseUseCase.launch. Later ones go through w_2.H with
            // LoadChallengesCoroutine2. Both receive the same handler, which holds the view model.
            BaseUseCase.launch(useCase, null, new LoadChallengesCoroutine(handler, useCase, null), 3);
        } else {
            w_2.H(useCase, null, new LoadChallengesCoroutine2(handler, useCase, null), 3);
        }
    }
}
