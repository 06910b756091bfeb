/*
 * Lists Opponent objects as rows inflated from item_opponent and binds each row to its opponent.
 * Taps go through ItemClickListener with kind 2. That kind falls into the default branch, which
 * casts the item to Opponent and calls the callback set by setItemClickListener, if one is set.
 * The callback is captured at bind time, so a later change reaches only rows bound afterwards.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.OpponentBaseBinding;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Opponent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OpponentListAdapter extends ClickableAdapter {
    @NotNull
    public final List<Opponent> opponents;
    @Nullable
    public Function1<? super Opponent, Unit> clickListener;

    public void setItemClickListener(Function1 clickListener) {
        this.clickListener = clickListener;
    }

    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_opponent, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "inflate(inflater, parent, false)");
        return new OpponentListAdapter.OpponentViewHolder((OpponentBaseBinding) binding);
    }

    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        OpponentListAdapter.OpponentViewHolder viewHolder = (OpponentListAdapter.OpponentViewHolder) holder;
        Opponent item = this.opponents.get(position);
        Function1 listener = this.clickListener;
        // Fails at once on a null entry instead of binding an empty row.
        Intrinsics.checkParameterIsNotNull(item, "item");
        viewHolder.binding.setOpponent(item);
        // Pushed immediately, so a recycled row shows this opponent before it is drawn again.
        viewHolder.binding.executePendingBindings();
        ItemClickListener itemClickListener = new ItemClickListener(2, item, listener);
        viewHolder.itemView.setOnClickListener(itemClickListener);
    }

    public int getItemCount() {
        return this.opponents.size();
    }

    /**
     * Stores the given list itself, not a copy. A null list fails here.
     */
    public OpponentListAdapter(@NotNull List<Opponent> opponents) {
        Intrinsics.checkParameterIsNotNull(opponents, "opponents");
        this.opponents = opponents;
    }

    /**
     * Holds the typed binding, so binding a row needs no view lookups.
     */
    public static final class OpponentViewHolder extends ViewHolder {
        public final OpponentBaseBinding binding;
        public static final int viewType = 0;

        public OpponentViewHolder(@NotNull OpponentBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
