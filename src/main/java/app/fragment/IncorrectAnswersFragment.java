package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.RecyclerBindingBase;
import app.ui.IncorrectAnswersViewModel;
import ge.b_2;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import kc.i_2;
import xc.u_2;

/**
 * Screen for fragment_incorrect_answers on IncorrectAnswersViewModel, over the mountain
 * background.
 */
public final class IncorrectAnswersFragment extends BaseFragment {
    public final i_2 viewModel$delegate = v0_2.y(this, u_2.a(IncorrectAnswersViewModel.class), null, b_2.u);

    public IncorrectAnswersFragment() {
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.mountain_background), null, 2, null);
    }

    /**
     * The lifecycle owner lets LiveData in the layout update with this fragment. The plain
     * fallback inflate carries no view model.
     */
    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerBindingBase binding = (RecyclerBindingBase) DataBindingUtil.inflate(
                q(), R.layout.fragment_incorrect_answers, container, false, null);

        if (binding != null) {
            binding.setViewModel((IncorrectAnswersViewModel) viewModel$delegate.getValue());
            binding.setLifecycleOwner(this);

            return binding.x;
        }
        return inflater.inflate(R.layout.fragment_incorrect_answers, container, false);
    }

    /**
     * Logged as INCORRECT_ANSWER_LIST.
     */
    @Override
    public final void L() {
        super.L();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "INCORRECT_ANSWER_LIST");
    }
}
