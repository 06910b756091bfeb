/*
 * Holds the icon ImageView and the current Category and Level, each with an abstract setter for
 * subclasses. Zero observable slots are passed to the superclass, so a subclass cannot register
 * either value for change tracking. DEFAULT_VALUE is fixed at 0 in the static block.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.model.Category;
import hu.mibebex.spektrumkviz.model.Level;

public abstract class LevelIconBindingBase extends ViewDataBinding
{
    public static final int DEFAULT_VALUE;

    static
    {
        DEFAULT_VALUE = 0;
    }

    public final ImageView iconView;
    public Category category;
    public Level level;

    public LevelIconBindingBase(Object bindingComponent, View root_, ImageView iconView)
    {
        super(bindingComponent, root_, 0);
        this.iconView = iconView;
    }

    public abstract void setLevel(Level level);

    public abstract void setCategory(Category category);
}
