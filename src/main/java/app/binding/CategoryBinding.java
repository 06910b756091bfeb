/*
 * Declares the binding contract for a layout holding one ImageView and a Category variable; a
 * subclass supplies setCategory, and the count of 0 means no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.model.Category;

public abstract class CategoryBinding extends ViewDataBinding {
	public static final int LOCAL_FIELD_COUNT = 0;
	public CategoryBinding(Object component, View view, ImageView iconView) {super(component, view, 0);this.iconView = iconView;}
	public final ImageView iconView;
	public Category category;
	public abstract void setCategory(Category category);
}
