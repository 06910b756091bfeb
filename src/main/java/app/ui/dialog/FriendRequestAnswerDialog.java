/*
 * Shows a friend-request answer dialog bound to a FriendProfileViewModel that Koin builds lazily
 * from the fragment arguments friendId and notificationID. onCreate resolves the view model and
 * observes its loadFailed value, and the close icon dismisses the dialog through ClickHandler.
 * Because the arguments are read when the view model is first resolved, they must be set before
 * onCreate runs.
 */
package app.ui.dialog;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.binding.ViewModelBinding;

import hu.mibebex.spektrumkviz.R;

import kotlin.Lazy;


import app.ui.FriendProfileViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.LazyThreadSafetyMode;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.parameter.DefinitionParametersKt;

/**
 * Dismisses itself when loadFailed turns true while the view model still has no profile.
 */
public final class FriendRequestAnswerDialog extends BaseDialog implements Observer {
    /**
     * Created on the first getValue call, which happens in onCreate.
     */
    public final Lazy viewModel;
    public static final int COMPANION = 0;

    /**
     * Observes loadFailed with the fragment, not its view, as lifecycle owner, so onChanged can run when
     * no view exists.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(false);
        // Full-screen style with no title bar.
        this.setStyle(STYLE_NO_TITLE, R.style.DialogStyleFull);
        // This later call wins, so back press and outside taps can close the dialog.
        this.setCancelable(true);
        ((FriendProfileViewModel)this.viewModel.getValue()).loadFailed.observe(this, this);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Without a binding, the fallback view gets no view model and no icon listener.
        final ViewModelBinding binding = (ViewModelBinding)DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_dialog_friend_request_answer, container, false, null);
        View view;
        if (binding != null) {
            binding.setViewModel((FriendProfileViewModel)this.viewModel.getValue());
            // Kind 0 makes ClickHandler call dismiss() on this dialog.
            binding.iconView.setOnClickListener(new ClickHandler(0, this));
            binding.setLifecycleOwner(this);
            view = binding.getRoot();
        }
        else {
            view = inflater.inflate(R.layout.fragment_dialog_friend_request, container, false);
        }
        return view;
    }

    @Override
    public final void onChanged(final Object value) {
        // Only a true value acts; false and null are ignored.
        if (!Boolean.TRUE.equals(value)) {
            return;
        }
        final Object profile = ((FriendProfileViewModel)this.viewModel.getValue()).getProfile().getValue();
        // Once a profile is present, a true loadFailed flag does nothing.
        if (profile != null) {
            return;
        }
        this.dismiss();
    }


    public FriendRequestAnswerDialog() {
        super();
        final Function0<Object> argumentsSupplier = new Function0<Object>() {
            @Override
            public final Object invoke() {
                // Positional parameters for the view model: friendId first, notificationID second.
                final Object[] elements = new Object[2];
                final BaseBundle arguments = FriendRequestAnswerDialog.this.getArguments();
                Integer friendId;
                if (arguments != null) {
                    // getInt yields 0 for a missing key; null appears only when there is no
                    // arguments bundle, so arguments holding only friendId 42 give parameters 42
                    // and 0.
                    friendId = arguments.getInt("friendId");
                }
                else {
                    friendId = null;
                }
                elements[0] = friendId;
                final BaseBundle arguments2 = FriendRequestAnswerDialog.this.getArguments();
                Integer notificationId;
                if (arguments2 != null) {
                    notificationId = arguments2.getInt("notificationID");
                }
                else {
                    notificationId = null;
                }
                elements[1] = notificationId;
                return DefinitionParametersKt.parametersOf(elements);
            }
        };
        // The supplier runs when Koin creates the view model, not at construction, when arguments
        // may not yet be set.
        this.viewModel = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(FriendProfileViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, (Function0) argumentsSupplier);
    }
}
