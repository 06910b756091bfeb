/*
 * Lists UserLevelItem entries as rows inflated from item_user_level. Each row gets an
 * ItemSelectListener with kind 3, the item and the callback from setItemClickListener as read at
 * bind time, and is then bound to the item. The list arrives as an ObservableList but is used here
 * only through List methods. Row ids come from each item's level.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.UserLevelItemBinding;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.UserLevelItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserLevelAdapter extends ClickableAdapter {
    @NotNull
    public final List<UserLevelItem> items;
    @Nullable
    public Function1<? super UserLevelItem, Unit> clickListener;

    public long getItemId(int position) {
        // The level number is used as the stable id, so level 5 gives id 5. Two items with the
        // same level would share an id.
        return (long) this.items.get(position).getLevel();
    }

    public int getItemCount() {
        return this.items.size();
    }

    public void setItemClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_user_level, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "inflate(inflater, parent, false)");
        return new UserLevelAdapter.UserLevelViewHolder((UserLevelItemBinding) binding);
    }

    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        UserLevelAdapter.UserLevelViewHolder viewHolder = (UserLevelAdapter.UserLevelViewHolder) holder;
        UserLevelItem item = this.items.get(position);
        Function1 listener = this.clickListener;
        Intrinsics.checkParameterIsNotNull(item, "item");
        // Rows bound earlier keep whatever listener was set when they were bound.
        ItemSelectListener itemSelectListener = new ItemSelectListener(3, item, listener);
        viewHolder.itemView.setOnClickListener(itemSelectListener);
        viewHolder.binding.setLevelItem(item);
        // Pending bindings are flushed after the new item is set, so the row is measured and drawn
        // with this item within this call.
        viewHolder.binding.executePendingBindings();
    }

    /**
     * No null check here, so a null list fails later, at the first count or bind.
     */
    public UserLevelAdapter(ObservableList items) {
        this.items = items;
    }

    public static final class UserLevelViewHolder extends ViewHolder {
        public final UserLevelItemBinding binding;
        public static final int viewType = 0;

        public UserLevelViewHolder(@NotNull UserLevelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
