/*
 * Abstract binding base for a notification row with one icon image, carrying the bound
 * Notification and a NotificationsViewModel.Companion reference that subclasses set through
 * setNotification and resetState.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.NotificationsViewModel;
import hu.mibebex.spektrumkviz.model.Notification;

public abstract class NotificationBaseBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public Notification notification;
    public NotificationsViewModel.Companion state;
    public final ImageView icon;

    static {
        DEFAULT_VALUE = 0;
    }

    public NotificationBaseBinding(Object _bindingComponent, View _root, ImageView icon) {
        // Zero local slots, so this base registers no observables.
        super(_bindingComponent, _root, 0);
        this.icon = icon;
    }

    public abstract void resetState();

    public abstract void setNotification(Notification notification);
}
