/*
 * Shows the incorrect answers by building an IncorrectAnswerListAdapter over the view model's
 * observable answer list. It passes that adapter, together with the view model's ignore action, to
 * setCategoryAdapter. The list is observed in slot 0, so when answers change, bit 1 is set and the
 * next pass builds a fresh adapter. Setting the view model sets bit 2 and invalidateAll sets bit
 * 4; either one leads to the same rebuild.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.IncorrectAnswersViewModel;
import app.ui.list.IncorrectAnswerListAdapter;
import app.util.BindingAdaptersKt;
import hu.mibebex.spektrumkviz.R;
import kotlin.jvm.functions.Function1;

/**
 * Binding of fragment_incorrect_answers: slot 0 the root FrameLayout, slot 1 the list. The list
 * gets an IncorrectAnswerListAdapter over the view model's incorrect answers, with its
 * ignoreAnswerAction as the row click. Bits: 1 answers list changed, 2 view model replaced, 4 full
 * rebind.
 */
public final class IncorrectAnswersBinding extends RecyclerBindingBase {
    public long dirtyFlags = -1L;

    public IncorrectAnswersBinding(DataBindingComponent bindingComponent, View view) {
        // Two slots, 0 for the root and 1 for the RecyclerView; no views are looked up by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }

    private IncorrectAnswersBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(view, (RecyclerView) bindings[1], bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        this.listView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        IncorrectAnswersViewModel viewModel = this.viewModel;
        IncorrectAnswerListAdapter adapter = null;
        Function1 ignoreAction = null;
        if ((flags & 7L) != 0L) {
            ObservableList answers = null;
            if (viewModel != null) {
                // getValue() yields the list, which is cast to ObservableList so changes to it can
                // be observed.
                answers = (ObservableList) viewModel.incorrectAnswers.getValue();
                ignoreAction = viewModel.ignoreAnswerAction;
            }
            // Registering a null list unregisters slot 0, so once the view model is cleared, list
            // changes no longer cause rebinds.
            updateRegistration(0, answers);
            // Without a view model the list keeps its adapter.
            if (answers != null) {
                // Each pass creates a new adapter, so even a single added or removed answer
                // replaces the whole adapter on the list.
                adapter = new IncorrectAnswerListAdapter(answers);
            }
        }
        // Repeats the flag test from above; the adapter is passed on only when it is non-null,
        // together with an ignore action that may be null.
        if ((flags & 7L) != 0L && adapter != null) {
            BindingAdaptersKt.setCategoryAdapter(this.listView, adapter, ignoreAction);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-value notifications (field id 0) mark the binding dirty; any other id is
        // ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
            case 1:
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(IncorrectAnswersViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        // 41 is the view-model id that setVariable matches, so observers of that variable see the
        // replacement.
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (41 == variableId) {
            setViewModel((IncorrectAnswersViewModel) variable);
            return true;
        }
        return false;
    }
}
