package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0_2;

import app.binding.NotificationsBaseBinding;
import app.ui.NotificationsViewModel;
import ge.b_2;
import hu.mibebex.spektrumkviz.R;
import kc.i_2;
import xc.u_2;

/**
 * Notifications screen on NotificationsViewModel. It sets no background and has no L override, so
 * this class logs no screen.
 */
public final class NotificationsFragment extends BaseFragment {
    public final i_2 viewModel$delegate = v0_2.y(this,
            u_2.a(NotificationsViewModel.class), null, b_2.u);

    public NotificationsFragment() {
        tagType = "notifications";
    }

    /**
     * Without a binding, the layout is inflated with no view model attached.
     */
    @Override
    public final View D(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NotificationsBaseBinding binding = (NotificationsBaseBinding) DataBindingUtil.inflate(
                q(), R.layout.fragment_notifications, container, false, null);

        if (binding != null) {
            binding.setViewModel((NotificationsViewModel) viewModel$delegate.getValue());
            binding.setLifecycleOwner(this);

            return binding.x;
        }
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }
}
