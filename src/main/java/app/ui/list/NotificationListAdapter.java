/*
 * Shows notifications as rows inflated from item_notification_list, working from
 * visibleNotifications, a copy of the observed list that drives the count, ids and binding. In the
 * constructor it registers a change callback built from itself and that copy. Nothing here
 * unregisters the callback, so it stays registered for the adapter's lifetime. Row taps go through
 * ItemClickListener with kind 1, which casts the item to Notification. The notification_remove
 * image gets its own ActionClickListener carrying removeListener.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.NotificationBaseBinding;
import app.logging.AppLogger;
import app.carousel.WeakReferenceOnListChangedCallback;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Notification;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NotificationListAdapter extends ClickableAdapter {
    @NotNull
    public final ObservableList<Notification> notifications;
    @Nullable
    public Function1<? super Notification, Unit> clickListener;
    @Nullable
    public Function1<? super Notification, Unit> removeListener;
    @NotNull
    public final ArrayList visibleNotifications;

    public long getItemId(int position) {
        // Uses get, so a position outside the copy throws. Only a null entry gives id 0.
        Notification notification = (Notification) this.visibleNotifications.get(position);
        return notification != null ? (long) notification.getId() : 0L;
    }

    public int getItemCount() {
        return this.visibleNotifications.size();
    }

    public void setItemClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification_list, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "inflate(inflater, parent, false)");
        return new NotificationListAdapter.NotificationViewHolder((NotificationBaseBinding) binding);
    }

    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        NotificationListAdapter.NotificationViewHolder viewHolder = (NotificationListAdapter.NotificationViewHolder) holder;
        Notification optItem = (Notification) this.visibleNotifications.get(position);
        AppLogger.INSTANCE.log("List onBind called...");
        // A null entry skips binding, so the reused row keeps its previous content and listeners.
        if (optItem != null) {
            Function1 clickListener = this.clickListener;
            Function1 removeListener = this.removeListener;
            viewHolder.binding.setNotification(optItem);
            viewHolder.binding.resetState();
            viewHolder.binding.executePendingBindings();
            // Kind 1 makes ItemClickListener cast the item to Notification and call clickListener.
            // If clickListener is null, the tap does nothing.
            ItemClickListener itemClickListener = new ItemClickListener(1, optItem, clickListener);
            View itemView = viewHolder.itemView;
            itemView.setOnClickListener(itemClickListener);
            ((ImageView) itemView.findViewById(R.id.notification_remove)).setOnClickListener(new ActionClickListener(2, optItem, removeListener));
        }

    }

    /**
     * Unlike NotificationAdapter, this takes an ObservableArrayList and registers its callback at
     * once, not on attach. A null list fails before anything is registered.
     */
    public NotificationListAdapter(@NotNull ObservableArrayList notifications) {
        Intrinsics.checkParameterIsNotNull(notifications, "notifications");
        this.notifications = notifications;
        this.visibleNotifications = (ArrayList) CollectionsKt.toMutableList((Iterable) notifications);
        // keeps the visible copy in sync with the observed list
        notifications.addOnListChangedCallback(new WeakReferenceOnListChangedCallback(this, this.visibleNotifications));
        this.refresh();
    }

    public static final class NotificationViewHolder extends ViewHolder {
        public final NotificationBaseBinding binding;
        public static final int viewType = 0;

        public NotificationViewHolder(@NotNull NotificationBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
