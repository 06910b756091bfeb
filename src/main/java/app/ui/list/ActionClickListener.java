package app.ui.list;

import android.view.View;

import hu.mibebex.spektrumkviz.model.Friend;
import hu.mibebex.spektrumkviz.model.Notification;
import hu.mibebex.spektrumkviz.model.UserRanking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.Nullable;

/**
 * Forwards a click to a typed callback. The item and callback are fixed in the constructor, so
 * a listener change on the adapter reaches a row only after that row is rebound. kind selects the
 * item type: 1 friend (FriendListAdapter's duel button), 2 notification (NotificationListAdapter's
 * remove button), 3 ranking (UserRankingAdapter's action button).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Object item;
    public final Function1<Object, Unit> listener;
    public final int kind;

    public ActionClickListener(int kind, Object item, Function1<Object, Unit> listener) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
    }

    public void onClick(@Nullable View v) {
        Object current;
        switch (kind) {
            case 1:
                current = (Friend) this.item;
                break;
            case 2:
                current = (Notification) this.item;
                break;
            default:
                current = (UserRanking) this.item;
                break;
        }
        // A null item throws here, so the callback never receives null.
        Intrinsics.checkParameterIsNotNull(current, "$item");
        Function1 callback = this.listener;
        // With no listener set, the click is silently dropped.
        if (callback != null) {
            callback.invoke(current);
        }
    }
}
