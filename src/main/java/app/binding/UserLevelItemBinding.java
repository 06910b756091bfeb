/*
 * Holds a level TextView and a points TextView for one UserLevelItem, which a concrete subclass
 * binds through setLevelItem. The base constructor gets 0 observed-field slots, so nothing is
 * watched for changes.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.model.UserLevelItem;

public abstract class UserLevelItemBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

	public final TextView levelView;
	public final TextView pointsView;
	
	public UserLevelItem levelItem;
	
    public UserLevelItemBinding(Object bindingComponent, View root, TextView levelView, TextView pointsView) {
        super(bindingComponent, root, 0);
        this.levelView = levelView;
        this.pointsView = pointsView;
	}

	public abstract void setLevelItem(UserLevelItem levelItem);
}
