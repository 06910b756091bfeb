/*
 * Binds a layout made of a RelativeLayout and a progress bar, with no variables. executeBindings
 * only clears the dirty flags: setVariable rejects every id and onFieldChange ignores every
 * change, so nothing here updates the progress bar. The constructor's invalidateAll still
 * schedules one pass, and after it hasPendingBindings returns false until invalidateAll is called
 * again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.R;

public final class ProgressBinding extends BaseBinding
{
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags = -1L;

    static
    {
        viewIdMap.put(R.id.progress_bar, 1);
    }

    public ProgressBinding(DataBindingComponent bindingComponent, View view)
    {
        // Two slots: index 0 is the root RelativeLayout and index 1 is the progress bar from the
        // id map.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, viewIdMap));
    }
    private ProgressBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        super(bindingComponent, view);
        // The progress bar is looked up but not stored, so this binding exposes no field for it.
        ProgressBar progressBar = (ProgressBar) bindings[1];
        ((RelativeLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this)
        {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // The binding has no variables, so every id is rejected.
        return false;
    }
}
