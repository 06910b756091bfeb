package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.FriendListBindingBase;
import app.ui.FriendsListObserver;
import app.ui.FriendsViewModel;
import app.usecase.BaseUseCase;
import app.usecase.FriendListLoadCoroutine;
import app.usecase.FriendUseCase;
import app.usecase.LoadFriendListCoroutine;
import ge.b_2;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import kc.i_2;
import xc.u_2;
import xc.w_2;

/**
 * Friend list screen on FriendsViewModel with the sky background.
 */
public final class FriendsFragment extends BaseFragment {
    public final i_2 viewModel$delegate = v0_2.y(this, u_2.a(FriendsViewModel.class), null, b_2.u);

    public FriendsFragment() {
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_sky), null, 2, null);
    }

    /**
     * Falls back to a plain inflate, with no view model or lifecycle owner, when no binding is
     * produced.
     */
    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FriendListBindingBase binding = (FriendListBindingBase) DataBindingUtil.inflate(
                q(), R.layout.fragment_friends, container, false, null);

        if (binding != null) {
            binding.setViewModel((FriendsViewModel) viewModel$delegate.getValue());
            binding.setLifecycleOwner(this);

            return binding.x;
        }
        return inflater.inflate(R.layout.fragment_friends, container, false);
    }

    /**
     * Logs FRIENDS, then starts a friend list load each time this runs. The use case is taken from
     * friendsModel.
     */
    @Override
    public final void L() {
        super.L();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "FRIENDS");

        final FriendsViewModel viewModel = (FriendsViewModel) viewModel$delegate.getValue();
        FriendUseCase useCase = (FriendUseCase) viewModel.friendsModel.getValue();
        // Only a null friends value counts as not loaded. An empty list counts as loaded.
        boolean firstLoad = viewModel.friends.value == null;
        FriendsListObserver observer = new FriendsListObserver(viewModel);
        // The launch path depends on whether friends have been loaded before
        if (firstLoad) {
            // The first load uses BaseUseCase.launch with FriendListLoadCoroutine, and later ones
            // use w_2.H with LoadFriendListCoroutine. The same observer, wrapping the view model,
            // is passed to both.
            BaseUseCase.launch(useCase, null, new FriendListLoadCoroutine(observer, useCase, null), 3);
        } else {
            w_2.H(useCase, null, new LoadFriendListCoroutine(observer, useCase, null), 3);
        }
    }
}
