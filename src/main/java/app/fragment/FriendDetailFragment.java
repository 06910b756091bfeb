package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0_2;

import ac.g_2;
import app.analytics.Analytics;
import app.binding.CollectionBinding;
import app.ui.FriendProfileViewModel;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import kc.i_2;
import wc.a_2;
import xc.k_2;
import xc.u_2;

/**
 * Profile of one friend, chosen through the SELECTED_FRIEND_ID_KEY argument, on the sky
 * background.
 */
public final class FriendDetailFragment extends BaseFragment {
    public FriendDetailFragment() {
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_sky), null, 2, null);
    }

    /**
     * The view model is looked up on each call here instead of being held in a field. The layout
     * uses the inflater parameter rather than q().
     */
    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Supplies the friend id and a trailing null along with the view model. Bundle.getInt
        // returns 0 for a missing key, so an absent id arrives as 0, while a null y gives null.
        final class ArgsProvider extends k_2 implements a_2 {
            ArgsProvider() {
                super(0);
            }

            @Override
            public final Object q() {
                return g_2.z(new Object[]{
                        FriendDetailFragment.this.y != null
                                ? Integer.valueOf(FriendDetailFragment.this.y.getInt("SELECTED_FRIEND_ID_KEY"))
                                : null,
                        null});
            }
        }

        final i_2 viewModel = v0_2.y(this,
                u_2.a(FriendProfileViewModel.class),
                null, new ArgsProvider());

        CollectionBinding binding = (CollectionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_friend,
                container, false, null);

        if (binding != null) {
            binding.setViewModel((FriendProfileViewModel) viewModel.getValue());
            binding.setLifecycleOwner(this);

            return binding.x;
        }
        return inflater.inflate(R.layout.fragment_friend, container, false);
    }

    /**
     * Logged as FRIEND DETAIL, with a space rather than an underscore.
     */
    @Override
    public final void L() {
        super.L();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "FRIEND DETAIL");
    }
}
