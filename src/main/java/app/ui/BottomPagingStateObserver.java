/*
 * Reacts to each new PagingState by storing it in the ranking adapter's currentState and telling
 * the adapter that one row at position 0 was removed (Loaded) or inserted (any other state).
 * UserRankingViewModel registers it on loadingState.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import hu.mibebex.spektrumkviz.model.PagingState;
import app.ui.list.UserRankingAdapter;
import androidx.lifecycle.Observer;

public final class BottomPagingStateObserver implements Observer {
    public final UserRankingViewModel owner;

    @Override
    public final void onChanged(Object obj) {
        PagingState pagingState = (PagingState) obj;
        UserRankingAdapter adapter = this.owner.pagedListAdapter.get();
        if (adapter != null) {
            // Only a real change notifies, so a repeated state never removes or inserts that row
            // twice.
            if (adapter.currentState != pagingState) {
                adapter.currentState = pagingState;
                UserRankingAdapter observable = adapter;
                if (pagingState == PagingState.Loaded) {
                    observable.notifyItemRangeRemoved(0, 1);
                } else {
                    observable.notifyItemRangeInserted(0, 1);
                }
            }
        }
    }

    public BottomPagingStateObserver(UserRankingViewModel userRankingViewModel) {
        this.owner = userRankingViewModel;
    }
}
