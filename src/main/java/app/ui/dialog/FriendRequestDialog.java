/*
 * Shows a friend-request dialog for one friend, bound to a FriendProfileViewModel that Koin builds
 * lazily with the friendId argument and a null second parameter. onCreate resolves the view model
 * and observes loadFailed, dismissing the dialog when loading fails while no profile is present.
 * Taps on the avatar go to a ChallengeTarget built with 2 and this dialog.
 */
package app.ui.dialog;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import app.binding.FriendRequestBaseBinding;

import hu.mibebex.spektrumkviz.R;

import kotlin.Lazy;


import app.ui.FriendProfileViewModel;

import kotlin.jvm.functions.Function0;

import app.challenge.ChallengeTarget;

import kotlin.jvm.internal.Reflection;
import kotlin.LazyThreadSafetyMode;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.parameter.DefinitionParametersKt;

public final class FriendRequestDialog extends BaseDialog implements Observer {
    public final Lazy viewModel;
    public static final int COMPANION = 0;

    /**
     * Observes loadFailed with the fragment as lifecycle owner, so onChanged can run when no view
     * exists.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCancelable(false);
        this.setStyle(STYLE_NO_TITLE, R.style.DialogStyleFull);
        // The later true overrides the earlier false, so the dialog stays cancelable.
        this.setCancelable(true);
        ((FriendProfileViewModel)this.viewModel.getValue()).loadFailed.observe(this, this);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Both this binding and the fallback inflate the same layout; only the bound path wires
        // the view model and avatar listener.
        final FriendRequestBaseBinding binding = (FriendRequestBaseBinding)DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.fragment_dialog_friend_request, container, false, null);
        View view;
        if (binding != null) {
            binding.setViewModel((FriendProfileViewModel)this.viewModel.getValue());
            binding.avatarImage.setOnClickListener(new ChallengeTarget(2, this));
            // Lets bound LiveData values refresh while this fragment is active.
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
        // Only a true loadFailed value acts; false and null are ignored.
        if (!Boolean.TRUE.equals(value)) {
            return;
        }
        final Object profile = ((FriendProfileViewModel)this.viewModel.getValue()).getProfile().getValue();
        // A profile that has already loaded keeps the dialog open despite the failure flag.
        if (profile != null) {
            return;
        }
        this.dismiss();
    }


    public FriendRequestDialog() {
        super();
        final Function0<Object> argumentsSupplier = new Function0<Object>() {
            @Override
            public final Object invoke() {
                final Object[] elements = new Object[2];
                final BaseBundle arguments = FriendRequestDialog.this.getArguments();
                Integer friendId;
                if (arguments != null) {
                    // getInt yields 0 when friendId is missing, so a bundle without it still
                    // passes 0, not null.
                    friendId = arguments.getInt("friendId");
                }
                else {
                    friendId = null;
                }
                elements[0] = friendId;
                // Always null, keeping two positional parameters in the same order as the answer
                // dialog's.
                elements[1] = null;
                return DefinitionParametersKt.parametersOf(elements);
            }
        };
        // The supplier runs only when Koin first creates the view model, so the arguments must be
        // set before onCreate.
        this.viewModel = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(FriendProfileViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, (Function0) argumentsSupplier);
    }
}
