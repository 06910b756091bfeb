package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0_2;

import app.analytics.Analytics;
import app.binding.RecyclerListBaseBinding;
import app.ui.NotificationsViewModel;
import ge.b_2;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import kc.i_2;
import xc.u_2;

/**
 * Notification list on NotificationsViewModel, the same view model type NotificationsFragment
 * uses, but with the sky background and its own tag.
 */
public final class NotificationListFragment extends BaseFragment {
    public final i_2 viewModel$delegate = v0_2.y(this,
            u_2.a(NotificationsViewModel.class), null, b_2.u);

    public NotificationListFragment() {
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_sky), null, 2, null);
        // A literal tag, unlike the Tags values in DuelFragment and ProfileFragment, and distinct
        // from the "notifications" tag of NotificationsFragment.
        tagType = "notificationList";
    }

    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerListBaseBinding binding = (RecyclerListBaseBinding) DataBindingUtil.inflate(
                q(), R.layout.fragment_notification_list, container, false, null);

        if (binding != null) {
            binding.setViewModel((NotificationsViewModel) viewModel$delegate.getValue());
            binding.setLifecycleOwner(this);

            return binding.x;
        }
        return inflater.inflate(R.layout.fragment_notification_list, container, false);
    }

    /**
     * Logged as NOTIFICATIONS.
     */
    @Override
    public final void L() {
        super.L();
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "NOTIFICATIONS");
    }
}
