/*
 * Shows a fixed list of avatars and marks the one held in a caller-supplied ObservableField as
 * selected. The caller can observe or preset that field. onCreateViewHolder inflates each row
 * through data binding, which is what lets onBindViewHolder fetch the binding back from the row
 * view. A tap writes the selection, then redraws every row, then notifies the listener.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.AvatarBinding;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Avatar;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The avatars to pick from (item_avatar rows). A click selects the avatar in the shared selection field and tells
 * the click listener.
 */
public final class AvatarAdapter extends ClickableAdapter {
    public final List<Avatar> items;
    public final ObservableField<Avatar> selectedItem;
    public Function1 clickListener;

    public AvatarAdapter(List<Avatar> items, ObservableField<Avatar> selectedItem) {
        this.items = items;
        this.selectedItem = selectedItem;
    }

    public AvatarAdapter(int size) {
        // Gives an empty list and a fresh selection field holding nothing.
        this(Collections.emptyList(), new ObservableField<>());
    }

    @Override
    public void setItemClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvatarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_avatar, parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AvatarBinding binding = DataBindingUtil.getBinding(holder.itemView);
        Avatar avatar = items.get(position);
        binding.setAvatar(avatar);
        // A null selection equals no avatar, so no row is marked until one is picked.
        holder.itemView.setSelected(avatar.equals(selectedItem.get()));
        holder.itemView.setOnClickListener(v -> {
            selectedItem.set(avatar);
            // Rebinding every row is what clears the mark on the previously selected row, since
            // each row only learns its state at bind time.
            notifyDataSetChanged();
            if (clickListener != null) {
                clickListener.invoke(avatar);
            }
        });
        // Applies the avatar now, so the row doesn't show a recycled avatar for a frame.
        binding.executePendingBindings();
    }
}
