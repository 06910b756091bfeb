/*
 * Gives layouts with no observed fields a base that passes a local field count of 0 to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
	public static final int LOCAL_FIELD_COUNT = 0;
	public BaseBinding(Object component, View view) {super(component, view, 0);}
}
