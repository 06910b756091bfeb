/*
 * Holds the views of a badge list item (a title, a subtitle, an icon and a badge image) plus the
 * Badge and Drawable that a concrete subclass binds to them through the two abstract setters. It
 * passes 0 as the local field count, so no fields are observed.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.model.Badge;

public abstract class BadgeItemBinding3 extends ViewDataBinding {
    
    public static final int NO_ID = 0;

	public final TextView titleView;
	public final TextView subtitleView;
	public final ImageView iconView;
	public final ImageView badgeView;
	
	public Badge badge;
	public Drawable icon;
	
    public BadgeItemBinding3(Object bindingComponent, View root, TextView titleView, TextView subtitleView, ImageView iconView, ImageView badgeView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
	}

	public abstract void setBadge(Badge badge);
	public abstract void setIcon(Drawable newValue);
}
