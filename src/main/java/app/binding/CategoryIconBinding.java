/*
 * Loads a Category's icon into an ImageView. setCategory stores the category and sets dirty bit 1,
 * and invalidateAll sets bit 2. When either bit is set, executeBindings passes the icon string and
 * a color resource to loadImage; the string is null when there is no category. Nothing is
 * registered as observable, so edits inside a Category object appear only after another
 * setCategory or invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.BindingAdaptersKt;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Category;

public final class CategoryIconBinding extends CategoryBinding
{
    /**
     * All bits start set until the constructor's invalidateAll replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    public CategoryIconBinding(DataBindingComponent bindingComponent, View view)
    {
        // Two slots and no id map: index 0 is the root layout and index 1 is the icon.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
    }
    private CategoryIconBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        super(bindingComponent, view, (ImageView) bindings[1]);
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings()
    {
        long flags;
        synchronized (this)
        {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Category category = this.category;
        String value = null;
        // Mask 3 covers both the category bit and the full-rebind bit.
        long dirtyFlagsDep0 = flags & 3L;
        if (dirtyFlagsDep0 != 0L && category != null)
        {
            value = category.getIcon();
        }
        if (dirtyFlagsDep0 != 0L)
        {
            // loadImage is still called when the value is null, for example after
            // setCategory(null), and the color resource is passed to it unchanged.
            BindingAdaptersKt.loadImage(this.iconView, value, R.color._9f80bb);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observables are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public final void setCategory(Category category)
    {
        this.category = category;
        synchronized (this)
        {
            this.dirtyFlags |= 1L;
        }
        // 4 matches the id that setVariable routes to setCategory.
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            setCategory((Category) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
