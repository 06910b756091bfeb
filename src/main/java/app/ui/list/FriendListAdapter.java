/*
 * Shows Friend objects as rows inflated from item_friend. Each row has two separate callbacks: one
 * for tapping the row and one for the duel_button inside it. setItemClickListener sets only the
 * row callback. duelListener is a public field that callers assign directly. Both are read when a
 * row is bound and handed to that row's listener objects, so assigning either one later affects
 * only rows bound afterwards.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.FriendItemBinding;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Friend;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FriendListAdapter extends ClickableAdapter {
    @NotNull
    public final List<Friend> friends;
    @Nullable
    public Function1<? super Friend, Unit> clickListener;
    @Nullable
    public Function1<? super Friend, Unit> duelListener;

    public void setItemClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_friend, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "inflate(inflater, parent, false)");
        return new FriendListAdapter.FriendViewHolder((FriendItemBinding) binding);
    }

    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        FriendListAdapter.FriendViewHolder viewHolder = (FriendListAdapter.FriendViewHolder) holder;
        Friend item = this.friends.get(position);
        Function1 listener = this.clickListener;
        // Both listeners are read once here, so both click targets of this row use the values
        // current at bind time.
        Function1 duelListener = this.duelListener;
        Intrinsics.checkParameterIsNotNull(item, "item");
        viewHolder.binding.setFriend(item);
        viewHolder.binding.executePendingBindings();
        // Kind 0 makes ItemClickListener cast the item to Friend before it invokes the row
        // callback. If the callback is null, the tap does nothing.
        ItemClickListener itemClickListener = new ItemClickListener(0, item, listener);
        View itemView = viewHolder.itemView;
        itemView.setOnClickListener(itemClickListener);
        // The duel button inside the row gets its own listener object. It carries kind 1 and
        // duelListener instead of the row callback.
        itemView.findViewById(R.id.duel_button).setOnClickListener(new ActionClickListener(1, item, duelListener));
    }

    public int getItemCount() {
        return this.friends.size();
    }

    /**
     * Stores the given list itself, not a copy. A null list fails here rather than at the first
     * bind.
     */
    public FriendListAdapter(@NotNull List<Friend> friends) {
        Intrinsics.checkParameterIsNotNull(friends, "friends");
        this.friends = friends;
    }

    public static final class FriendViewHolder extends ViewHolder {
        public final FriendItemBinding binding;
        public static final int viewType = 0;

        public FriendViewHolder(@NotNull FriendItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
