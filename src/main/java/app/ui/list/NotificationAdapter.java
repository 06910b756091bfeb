/*
 * Shows notifications from an ObservableList through a separate ArrayList copy, items. The count,
 * ids and binding all read from that copy. When the adapter is attached to a RecyclerView, it
 * registers a WeakReferenceOnListChangedCallback, built from itself and the copy, on the
 * observable list. It removes that callback on detach, so onAttachedToRecyclerView must run before
 * onDetachedFromRecyclerView. Each bound row has two click targets: the row itself goes to
 * clickListener, and the notification_remove image goes to removeListener.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.NotificationItemBaseBinding;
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

public final class NotificationAdapter extends ClickableAdapter {
    @NotNull
    public final ObservableList<Notification> notifications;
    /**
     * A list separate from notifications. The adapter's own methods never write to it; they only
     * read it and hand it to the change callback.
     */
    @NotNull
    public final ArrayList<Notification> items;
    @Nullable
    public Function1<? super Notification, Unit> clickListener;
    @Nullable
    public Function1<? super Notification, Unit> removeListener;
    /**
     * Created on each attach and read on detach. If detach runs without a prior attach, it finds
     * this null and throws.
     */
    public WeakReferenceOnListChangedCallback<Notification, ObservableList<Notification>, NotificationAdapter.ObservedNotificationViewHolder> changeCallback;

    public long getItemId(int position) {
        // getOrNull returns null for a position outside items, so an out-of-range id request gives
        // 0 instead of throwing. A null entry also gives 0.
        Notification notification = (Notification) CollectionsKt.getOrNull(this.items, position);
        return notification != null ? (long) notification.getId() : 0L;
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void setItemClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "inflate(inflater, parent, false)");
        return new NotificationAdapter.ObservedNotificationViewHolder((NotificationItemBaseBinding) binding);
    }

    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        NotificationAdapter.ObservedNotificationViewHolder viewHolder = (NotificationAdapter.ObservedNotificationViewHolder) holder;
        // Unlike getItemId, this uses get, so an out-of-range position throws here.
        Notification optItem = this.items.get(position);
        AppLogger.INSTANCE.log("onBind called...");
        // For a null entry nothing is rebound, so the reused row keeps what it showed before.
        if (optItem != null) {
            Function1 clickListener = this.clickListener;
            Function1 removeListener = this.removeListener;
            viewHolder.binding.setNotification(optItem);
            viewHolder.binding.resetState();
            ItemClickAction itemClickAction = new ItemClickAction(2, optItem, clickListener);
            View itemView = viewHolder.itemView;
            itemView.setOnClickListener(itemClickAction);
            ((ImageView) itemView.findViewById(R.id.notification_remove)).setOnClickListener(new ItemSelectListener(2, optItem, removeListener));
            // Bindings are pushed last, after both click listeners are set, so the views show this
            // notification before the method returns.
            viewHolder.binding.executePendingBindings();
        }

    }

    public NotificationAdapter(@NotNull ObservableList<Notification> notifications) {
        Intrinsics.checkParameterIsNotNull(notifications, "notifications");
        this.notifications = notifications;
        // Copies the current contents once, at construction. From then on the adapter counts and
        // binds this copy.
        this.items = (ArrayList<Notification>) CollectionsKt.toMutableList((Iterable<Notification>) notifications);
        this.refresh();
    }

    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        // The callback receives this adapter and the items copy, not the observable list.
        this.changeCallback = new WeakReferenceOnListChangedCallback(this, this.items);
        this.notifications.addOnListChangedCallback(this.changeCallback);
    }

    public void onDetachedFromRecyclerView(@NotNull RecyclerView recyclerView) {
        Intrinsics.checkParameterIsNotNull(recyclerView, "recyclerView");
        WeakReferenceOnListChangedCallback<Notification, ObservableList<Notification>, NotificationAdapter.ObservedNotificationViewHolder> callback = this.changeCallback;
        if (callback == null) {
            // Throws UninitializedPropertyAccessException, so detaching before any attach is an
            // error rather than a no-op.
            Intrinsics.throwUninitializedPropertyAccessException("changeReference");
        }

        // Unregisters the callback created on attach. The observable list then stops calling into
        // this adapter once it leaves the RecyclerView.
        this.notifications.removeOnListChangedCallback(callback);
    }


    public static final class ObservedNotificationViewHolder extends ViewHolder {
        public final NotificationItemBaseBinding binding;
        public static final int viewType = 0;

        public ObservedNotificationViewHolder(@NotNull NotificationItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
