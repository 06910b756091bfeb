package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.v0_2;

import app.binding.BaseButtonBinding;
import app.ui.DataViewModel;

import kotlin.Lazy;

import inject.InstanceKind;

import kotlin.jvm.internal.Reflection;

/**
 * Both view creation paths use fragment_dialog_aszf; only the bound one gets the view model and
 * lifecycle owner.
 */
public final class AszfDialog extends BaseDialog {
    public final Lazy viewModel;
    public final androidx.databinding.j_2.a_2 callback;
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((DataViewModel) viewModel.getValue()).loading.a(callback);
        BaseButtonBinding binding = (BaseButtonBinding) DataBindingUtil.inflate(getLayoutInflater(), hu.mibebex.spektrumkviz.R.layout.fragment_dialog_aszf, container, false, null);
        View root;
        if (binding != null) {
            binding.setViewModel((DataViewModel) viewModel.getValue());
            binding.setLifecycleOwner(this);
            root = binding.x;
        } else {
            root = inflater.inflate(hu.mibebex.spektrumkviz.R.layout.fragment_dialog_aszf, container, false);
        }
        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ((DataViewModel) viewModel.getValue()).loading.f(callback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b0(false);
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, hu.mibebex.spektrumkviz.R.style.DialogStyleFull);
    }

    public AszfDialog() {
        final InstanceKind kind = InstanceKind.INSTANCE;
        final Lazy value = v0_2.y(this, Reflection.getOrCreateKotlinClass(DataViewModel.class), null, kind);
        this.viewModel = value;
        // Closes the dialog once the view model's flag is set.
        this.callback = new androidx.databinding.j_2.a_2() {
            @Override
            public void d(final int propertyId, final androidx.databinding.j_2 sender) {
                // propertyId is ignored, so any change re-checks the flag.
                if (((DataViewModel) AszfDialog.this.viewModel.getValue()).loading.u) {
                    AszfDialog.this.Z(false, false);
                }
            }
        };
    }
}
