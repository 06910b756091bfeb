/*
 * Binds the fragment_notifications layout to a NotificationsViewModel owned by this fragment and
 * sets its tag. It has no onStart override, so it logs no screen of its own.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import kotlin.LazyThreadSafetyMode;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import app.binding.NotificationsBaseBinding;
import app.ui.NotificationsViewModel;
import hu.mibebex.spektrumkviz.R;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public final class NotificationsFragment extends BaseFragment {
    /**
     * Created on first getValue in onCreateView. It is a separate instance from the one
     * NotificationListFragment uses.
     */
    public final Lazy viewModel$delegate = ViewModelStoreOwnerExtKt.viewModel(this, null, null,
            Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, null);

    public NotificationsFragment() {
        tagType = "notifications";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the view. If no binding
        // comes back, the plain layout is returned without a view model.
        NotificationsBaseBinding binding = (NotificationsBaseBinding) DataBindingUtil.inflate(
                getLayoutInflater(), R.layout.fragment_notifications, container, false, null);

        if (binding != null) {
            binding.setViewModel((NotificationsViewModel) viewModel$delegate.getValue());
            // Lets LiveData in the layout observe this fragment's lifecycle.
            binding.setLifecycleOwner(this);

            return binding.getRoot();
        }
        return inflater.inflate(R.layout.fragment_notifications, container, false);
    }
}
