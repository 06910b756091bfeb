/*
 * Shows paged UserRanking rows, and inserts a progress row at the top while currentState is
 * Loading. Three things depend on currentState: the item count gains one, position 0 becomes the
 * progress row, and every ranking row reads the differ at its position minus one. Each ranking row
 * has two click targets. The action button goes to detailListener. The name goes through
 * RankingClickListener to clickListener, which is skipped for the selected ranking. Both states
 * start as Loaded, with no selection.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.binding.BaseBinding;
import app.binding.UserRankingBinding;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.PagingState;
import hu.mibebex.spektrumkviz.model.UserRanking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserRankingAdapter extends PagingAdapter<UserRanking, ViewDataBinding, ViewHolder, DiffUtil.ItemCallback<UserRanking>> {
    /**
     * Separate from currentState. getItemViewType checks it only when position equals the item
     * count.
     */
    @NotNull
    public PagingState loadState;
    @NotNull
    public PagingState currentState;
    /**
     * Bound to each row as rank and passed to RankingClickListener. Null is bound as -1.
     */
    @Nullable
    public Integer selectedPosition;
    @Nullable
    public Function1<? super UserRanking, Unit> clickListener;
    @Nullable
    public Function1<? super UserRanking, Unit> detailListener;

    /**
     * View type 0 is the progress layout and 1 is the ranking layout. With currentState Loading,
     * position 0 gives 0, and the positions after it give 1 unless the loadState test matches.
     */
    public int getItemViewType(int position) {
        return this.loadState == PagingState.Loading && position == this.getItemCount() ?     0 :
                this.currentState == PagingState.Loading && position == 0 ?                                0 :
                        1;
    }

    public int getItemCount() {
        int itemCount;
        // For example, 20 rankings in the differ give a count of 21 while Loading and 20
        // otherwise.
        if (this.currentState == PagingState.Loading) {
            // one extra row for the leading progress element
            itemCount = this.differ.getItemCount();
            return itemCount + 1;
        } else {
            itemCount = this.differ.getItemCount();
            return itemCount;
        }
    }

    public void onBindViewHolder(@NotNull ViewHolder holder, int position) {
        // progress rows have nothing to bind
        if (holder instanceof UserRankingAdapter.ProgressViewHolder) {
            UserRankingAdapter.ProgressViewHolder progressHolder = (UserRankingAdapter.ProgressViewHolder) holder;
        }

        if (holder instanceof UserRankingAdapter.RankingViewHolder) {
            int itemPosition;
            if (this.currentState == PagingState.Loading) {
                // Steps back over the leading progress row. With currentState Loading, adapter
                // position 3 reads the differ's item 2.
                itemPosition = position - 1;
            } else {
                itemPosition = position;
            }

            UserRanking optItem = this.differ.getItem(itemPosition);
            // A null entry skips binding and leaves the reused row unchanged.
            if (optItem != null) {
                UserRankingAdapter.RankingViewHolder vh = (UserRankingAdapter.RankingViewHolder) holder;
                Integer selected = this.selectedPosition;
                // With no selection, -1 is bound as the rank.
                int rank = selected != null ? selected : -1;
                Function1 clickListener = this.clickListener;
                Function1 detailListener = this.detailListener;
                vh.binding.setRanking(optItem);
                vh.binding.setRank(rank);
                vh.binding.executePendingBindings();
                // The action button gets kind 3 and detailListener.
                ActionClickListener actionClickListener = new ActionClickListener(3, optItem, detailListener);
                vh.binding.mActionButton.setOnClickListener(actionClickListener);
                // Receives the selected position, so tapping the name of the ranking at that
                // position does not call clickListener.
                RankingClickListener rankingClickListener = new RankingClickListener(rank, optItem, clickListener);
                vh.binding.mNameView.setOnClickListener(rankingClickListener);
            }
        }

    }

    @NotNull
    public ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // viewType 0 picks the progress layout and anything else the ranking layout. The holder
        // choice below uses the same test, so each binding cast matches its layout.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType == 0 ? R.layout.progress_list_element :    R.layout.ranking_list_element, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(binding, "inflate(inflater, parent, false)");
        return (ViewHolder)(viewType == 0 ? (ViewHolder)(new UserRankingAdapter.ProgressViewHolder((BaseBinding)binding)) : (ViewHolder)(new UserRankingAdapter.RankingViewHolder((UserRankingBinding)binding)));
    }

    public UserRankingAdapter(LiveData data) {
        super(UserRanking.DIFF_CALLBACK);
        this.selectedPosition = null;
        // Starting both states as Loaded means the first rows shown are rankings only, with no
        // progress row.
        this.currentState = this.loadState = PagingState.Loaded;
    }

    public static final class RankingViewHolder extends ViewHolder {
        public final UserRankingBinding binding;
        public static final int viewType = 0;

        public RankingViewHolder(@NotNull UserRankingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public static final class ProgressViewHolder extends ViewHolder {
        public ProgressViewHolder(@NotNull BaseBinding binding) {
            super(binding.getRoot());
        }
    }
}
