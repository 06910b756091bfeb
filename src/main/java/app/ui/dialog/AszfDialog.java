/*
 * Shows a full-screen, non-cancelable dialog bound to the shared DataViewModel and closes it once
 * that model's termsAccepted flag becomes true. The view model is resolved lazily through Koin on
 * first read. onCreateView attaches the property callback before inflating, and onDestroyView
 * detaches it, so the callback is registered only while a view exists.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.BaseButtonBinding;
import app.ui.DataViewModel;

import kotlin.Lazy;


import kotlin.jvm.internal.Reflection;
import androidx.databinding.Observable;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

public final class AszfDialog extends BaseDialog {
    /**
     * Resolved once, on the first getValue call, under synchronized initialization.
     */
    public final Lazy viewModel;
    public final Observable.OnPropertyChangedCallback callback;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((DataViewModel) viewModel.getValue()).termsAccepted.addOnPropertyChangedCallback(callback);
        // Returns null when the layout is not a data-binding layout; the else branch then inflates
        // it without any bindings.
        BaseButtonBinding binding = (BaseButtonBinding) DataBindingUtil.inflate(getLayoutInflater(), hu.mibebex.spektrumkviz.R.layout.fragment_dialog_aszf, container, false, null);
        View root;
        if (binding != null) {
            binding.setViewModel((DataViewModel) viewModel.getValue());
            // Makes bound LiveData values update while this fragment is active.
            binding.setLifecycleOwner(this);
            root = binding.getRoot();
        } else {
            root = inflater.inflate(hu.mibebex.spektrumkviz.R.layout.fragment_dialog_aszf, container, false);
        }
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((DataViewModel) viewModel.getValue()).termsAccepted.removeOnPropertyChangedCallback(callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and outside taps cannot close it; only the termsAccepted change does.
        setCancelable(false);
        setStyle(STYLE_NO_TITLE, hu.mibebex.spektrumkviz.R.style.DialogStyleFull);
    }

    public AszfDialog() {
        final Function0 kind = null;
        // No parameters supplier is passed, so the view model is created without definition
        // parameters.
        final Lazy value = ViewModelStoreOwnerExtKt.viewModel(this, null, null, Reflection.getOrCreateKotlinClass(DataViewModel.class), LazyThreadSafetyMode.SYNCHRONIZED, kind);
        this.viewModel = value;
        // Closes the dialog once the view model's termsAccepted flag is set.
        this.callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(final Observable sender, final int propertyId) {
                // propertyId is ignored and the flag is read directly; a false value leaves the
                // dialog open.
                if (((DataViewModel) AszfDialog.this.viewModel.getValue()).termsAccepted.get()) {
                    AszfDialog.this.dismiss();
                }
            }
        };
    }
}
