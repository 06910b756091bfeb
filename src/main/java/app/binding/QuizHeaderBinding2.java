/*
 * Binds a QuizViewModel to a layout whose header is an included quiz_header_element binding. It
 * forwards the view model, lifecycle owner, invalidation and pending-binding checks to that child.
 * Bit 1 marks a new view model, bit 2 a header change and bit 4 a full invalidation.
 * executeBindings passes the view model down when bit 1 or 4 is set, and then always runs the
 * header's own pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.QuizViewModel;
import hu.mibebex.spektrumkviz.R;

public final class QuizHeaderBinding2 extends QuizQuestionBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1L;

    static {

        String[] includeLayouts = {"quiz_header_element"};
        // The include sits in the root at slot 0, and its binding lands in slot 1 of the 6-slot
        // array; the remaining view ids take slots 2 to 5.
        INCLUDED_LAYOUTS.setIncludes(0, includeLayouts, new int[]{1}, new int[]{R.layout.quiz_header_element});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.lottieAnimation, 2);
        VIEW_IDS.put(R.id.guideline_margin_top, 3);
        VIEW_IDS.put(R.id.guideline_margin_left, 4);
        VIEW_IDS.put(R.id.guideline_margin_right, 5);
    }


    public QuizHeaderBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private QuizHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ThreeTextBindingBase) bindings[1]);
        ConstraintLayout constraintLayout0 = (ConstraintLayout) bindings[0];
        constraintLayout0.setTag(null);
        // the included header binding reports to this binding
        ViewDataBinding binding = this.header;
        if (binding != null) {
            setContainedBinding(binding);
        }
        root.setTag(R.id.dataBinding, this);
        // invalidateAll also invalidates the header, so both refresh on the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        QuizViewModel dynamicViewModel;
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        dynamicViewModel = this.viewModel;
        // Mask 5 matches the view model bit or invalidate-all. A lone header change on bit 2
        // leaves the header's view model as it is.
        boolean inBrDynamicViewModel00 = (dirtyFlags & 5L) != 0L;
        if (inBrDynamicViewModel00) {
            header.setViewModel(dynamicViewModel);
        }
        // Runs even when this binding had no dirty bits, so changes inside the header are still
        // applied during this pass.
        executeBindingsOn(header);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, because this binding's
        // executeBindings runs it through executeBindingsOn.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model registered in setViewModel, and slot 1 is the header.
        switch (localFieldId) {
            case 0:
                return onViewModelChange(fieldId);
            case 1:
                return onHeaderChange(fieldId);
        }
        return false;
    }

    private boolean onViewModelChange(int fieldId) {
        boolean changed = false;
        if (fieldId == 0) {
            synchronized (this) {
                // Only field id 0 marks the view model dirty; any other id returns false.
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    public final boolean onHeaderChange(int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
                return true;
            }

        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setViewModel(QuizViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {

        super.setLifecycleOwner(owner);
        // Forwarded so the included binding observes with the same lifecycle owner as this
        // binding.
        header.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (28 == variableId) {
            setViewModel((QuizViewModel) variable);
            return true;
        }
        return false;
    }
}
