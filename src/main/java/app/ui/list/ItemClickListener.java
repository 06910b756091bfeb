/*
 * Routes a row tap to a typed callback. An adapter creates one instance per bound row, giving it a
 * kind code, the row's item and the callback. onClick casts the item according to kind before
 * passing it on. If kind and item do not match, the failure is a ClassCastException on the tap,
 * not at construction. A null callback makes the tap do nothing.
 */
package app.ui.list;

import android.view.View;

import hu.mibebex.spektrumkviz.model.Friend;
import hu.mibebex.spektrumkviz.model.Notification;
import hu.mibebex.spektrumkviz.model.Opponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Held as Object so one class can serve friend, notification and opponent rows. Its real type
     * must match kind.
     */
    public final Object item;
    public final Function1<Object, Unit> listener;
    public final int kind;

    public ItemClickListener(int kind, Object item, Function1<Object, Unit> listener) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
    }

    public void onClick(@Nullable View v) {
        Object current = this.item;
        // kind selects the item type: 0 friend, 1 notification, anything else opponent
        switch (kind) {
            case 0:
                Friend item_0 = (Friend) current;
                // Throws a Kotlin null-check exception if the row was built with a null item.
                Intrinsics.checkParameterIsNotNull(item_0, "$item");
                Function1 listener_0 = this.listener;
                if (listener_0 != null) {
                    listener_0.invoke(item_0);
                }
                break;
            case 1:
                Notification item_1 = (Notification) current;
                int viewType_1 = NotificationListAdapter.NotificationViewHolder.viewType;
                Intrinsics.checkParameterIsNotNull(item_1, "$item");
                Function1 listener_1 = this.listener;
                if (listener_1 != null) {
                    listener_1.invoke(item_1);
                }
                break;
            // OpponentListAdapter passes kind 2, and that kind reaches this branch.
            default:
                Opponent item_n = (Opponent) current;
                int viewType_n = OpponentListAdapter.OpponentViewHolder.viewType;
                Intrinsics.checkParameterIsNotNull(item_n, "$item");
                Function1 listener_n = this.listener;
                if (listener_n != null) {
                    listener_n.invoke(item_n);
                }
                break;
        }
    }
}
