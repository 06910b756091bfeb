/*
 * Declares the view references and variable fields shared by badge-row bindings. A concrete
 * subclass fills the views from its inflated layout and implements setIcon and setBadge so each
 * one stores its value, marks it dirty and schedules a rebind.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.model.Badge;

public abstract class BadgeBaseBinding extends ViewDataBinding {

    public static final int ICON_NONE = 0;
    public final ImageView arrowView;
    public final ImageView continueView;
    public final TextView descriptionView;
    public final ImageView iconView;
    public final ImageView lineView;
    public final TextView nameView;
    public Drawable mIconDrawable;

    public abstract void setIcon(Drawable drawable);

    public Badge mBadge;

    public abstract void setBadge(Badge badge);

    public BadgeBaseBinding(Object eventBinding, View view, ImageView imageView, TextView textView, TextView textView2, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
        // Passes zero as the count of observed fields, so this binding registers no observable
        // listeners of its own.
        super(eventBinding, view, 0);
        this.arrowView = imageView;
        this.descriptionView = textView;
        this.nameView = textView2;
        this.iconView = imageView2;
        this.lineView = imageView3;
        this.continueView = imageView4;
    }
}
