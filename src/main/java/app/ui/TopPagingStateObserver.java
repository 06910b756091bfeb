package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import hu.mibebex.spektrumkviz.model.PagingState;
import app.ui.list.UserRankingAdapter;
import androidx.lifecycle.Observer;

/**
 * Follows the top paging state. Only an actual change updates topState and notifies the adapter,
 * at position adapter.getItemCount(). Loaded and every other state send different notifications.
 */
public final class TopPagingStateObserver implements Observer {
    public final UserRankingViewModel owner;

    @Override
    public final void onChanged(Object obj) {
        PagingState pagingState = (PagingState) obj;
        UserRankingAdapter adapter = this.owner.pagedListAdapter.get();
        if (adapter != null) {
            if (adapter.loadState != pagingState) {
                adapter.loadState = pagingState;
                UserRankingAdapter observable = adapter;
                if (pagingState == PagingState.Loaded) {
                    observable.notifyItemRangeRemoved(adapter.getItemCount(), 1);
                } else {
                    observable.notifyItemRangeInserted(adapter.getItemCount(), 1);
                }
            }
        }
    }

    public TopPagingStateObserver(UserRankingViewModel userRankingViewModel) {
        this.owner = userRankingViewModel;
    }
}
