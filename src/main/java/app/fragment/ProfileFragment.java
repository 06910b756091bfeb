package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.StatisticsDetailBaseBinding;
import app.ui.DashboardViewModel;
import ge.b_2;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import hu.mibebex.spektrumkviz.view.fragment.Tags;
import kc.i_2;
import wc.a_2;
import xc.u_2;

/**
 * Own profile page on DashboardViewModel, logged as MY_PROFILE, with the profile background and
 * the PROFILE tag.
 */
public final class ProfileFragment extends BaseFragment {
    /**
     * The parent activity is given as the second argument. If l() returns null, an
     * IllegalStateException is thrown instead.
     */
    public final i_2 viewModel$delegate = v0_2.y(this, u_2.a(DashboardViewModel.class),
            new a_2() {
                @Override
                public final Object q() {
                    FragmentActivity activity = l();
                    if (activity == null) {
                        throw new IllegalStateException("Parent activity should not be null".toString());
                    } else {
                        return activity;
                    }
                }
            }, b_2.u);

    public ProfileFragment() {
        tagType = Tags.PROFILE.getType();
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_profile), null, 2, null);
    }

    /**
     * The layout fragment_profil_page is used as spelled. The binding gets the view model and
     * lifecycle owner, and the fallback inflate gets neither.
     */
    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        StatisticsDetailBaseBinding binding = (StatisticsDetailBaseBinding) DataBindingUtil.inflate(
                q(), R.layout.fragment_profil_page, container, false, null);

        if (binding != null) {
            binding.setViewModel((DashboardViewModel) viewModel$delegate.getValue());
            binding.setLifecycleOwner(this);

            return binding.x;
        }
        return inflater.inflate(R.layout.fragment_profil_page, container, false);
    }

    @Override
    public final void L() {
        super.L();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "MY_PROFILE");
    }
}
