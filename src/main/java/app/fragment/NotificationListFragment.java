/*
 * Shows the notification list bound to a NotificationsViewModel owned by this fragment. On every
 * start it logs NOTIFICATIONS and then asks the view model's inner view model to mark the listed
 * notifications as seen. The view model is first created in onCreateView, so onStart reads the
 * same instance.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import kotlin.LazyThreadSafetyMode;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import app.analytics.Analytics;
import app.binding.RecyclerListBaseBinding;
import app.ui.NotificationsViewModel;
import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.BackgroundImage;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class NotificationListFragment extends BaseFragment {
    /**
     * Fragment-owned, so this is a separate instance from the one NotificationsFragment obtains in
     * its own store.
     */
    public final Lazy viewModel$delegate = ViewModelStoreOwnerExtKt.viewModel(this, null, null,
            Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);

    public NotificationListFragment() {
        backgroundImage = new BackgroundImage(Integer.valueOf(R.drawable.bg_sky), null);
        // The tag and background are set in the constructor, before the base class reads them.
        tagType = "notificationList";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the view. A null binding
        // leads to plain inflation with no view model.
        RecyclerListBaseBinding binding = (RecyclerListBaseBinding) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.fragment_notification_list, container, false, null);

        if (binding != null) {
            binding.setViewModel((NotificationsViewModel) viewModel$delegate.getValue());
            // Needed so that LiveData in the list layout refreshes during this fragment's
            // lifecycle.
            binding.setLifecycleOwner(this);

            return binding.getRoot();
        }
        return inflater.inflate(R.layout.fragment_notification_list, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The seen-marking follows the log call and runs on every start, not only the first, so
        // notifications listed after a return are marked too.
        Analytics.Companion.logScreen(getAnalytics().getScreenName(), getAnalytics().getScreenName(), "NOTIFICATIONS");
        ((NotificationsViewModel) viewModel$delegate.getValue()).getViewModel().setListedNotificationsSeen();
    }
}
