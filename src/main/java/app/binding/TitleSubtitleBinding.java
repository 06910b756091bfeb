/*
 * Base binding for a layout with a title and a subtitle TextView. It declares the two setters and
 * fields for their strings, and subclasses supply the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    /**
     * The title view
     */
    public final TextView titleView;

    /**
     * The subtitle view
     */
    public final TextView subtitleView;

    public String mTitle;
    public String mSubtitle;

    public TitleSubtitleBinding(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView) {
        // Zero observable slots are reserved, since both inputs are plain strings.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

}
