/*
 * Abstract data-binding holder for a badge layout: it exposes the title and subtitle TextViews and
 * the icon ImageView as final fields, plus Drawable and Badge variables that subclasses store
 * through setIcon and setBadge.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.model.Badge;

public abstract class BadgeBinding3 extends ViewDataBinding {

    public static final int sVersion = 0;

    public Drawable icon;

    public final ImageView iconView;

    public Badge badge;

    public final TextView subtitleView;

    public final TextView titleView;

    public BadgeBinding3(Object obj, View view, TextView textView, TextView textView2, ImageView imageView) {
        // The 0 tells the base class that this layout reserves no observable-field slots, so no
        // field changes are tracked for it.
        super(obj, view, 0);
        this.titleView = textView;
        this.subtitleView = textView2;
        this.iconView = imageView;
    }

    public abstract void setIcon(Drawable drawable);

    public abstract void setBadge(Badge badge2);
}
