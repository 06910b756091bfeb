package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import hu.mibebex.spektrumkviz.model.PagingState;
import app.ui.list.UserRankingAdapter;

/**
 * Follows the bottom paging state. Only a real change updates bottomState and notifies the adapter
 * at position 0. Loaded and other states send different notifications.
 */
public final class BottomPagingStateObserver implements androidx.lifecycle.g0_2 {
    public final UserRankingViewModel owner;

    @Override
    public final void f(Object obj) {
        PagingState pagingState = (PagingState) obj;
        UserRankingAdapter adapter = this.owner.pagedListAdapter.u;
        if (adapter != null) {
            if (adapter.bottomState != pagingState) {
                adapter.bottomState = pagingState;
                RecyclerView.f_2 observable = adapter.t;
                if (pagingState == PagingState.Loaded) {
                    observable.f(0, 1);
                } else {
                    observable.e(0, 1);
                }
            }
        }
    }

    public BottomPagingStateObserver(UserRankingViewModel userRankingViewModel) {
        this.owner = userRankingViewModel;
    }
}
