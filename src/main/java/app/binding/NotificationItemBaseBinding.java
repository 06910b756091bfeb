/*
 * Abstract base for a notification row binding: it holds the bound notification and a click
 * handler typed as the view model's companion, and leaves resetting and setting the notification
 * to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hu.mibebex.spektrumkviz.model.Notification;
import app.ui.NotificationsViewModel;

public abstract class NotificationItemBaseBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public Notification notification;
    public NotificationsViewModel.Companion clickHandler;

    public NotificationItemBaseBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void resetState();

    public abstract void setNotification(Notification notification);
}
