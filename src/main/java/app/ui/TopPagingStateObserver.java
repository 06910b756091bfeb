package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import hu.mibebex.spektrumkviz.model.PagingState;
import app.ui.list.UserRankingAdapter;

/**
 * Follows the top paging state. Only an actual change updates topState and notifies the adapter,
 * at position adapter.a(). Loaded and every other state send different notifications.
 */
public final class TopPagingStateObserver implements androidx.lifecycle.g0_2 {
    public final UserRankingViewModel owner;

    @Override
    public final void f(Object obj) {
        PagingState pagingState = (PagingState) obj;
        UserRankingAdapter adapter = this.owner.pagedListAdapter.u;
        if (adapter != null) {
            if (adapter.topState != pagingState) {
                adapter.topState = pagingState;
                RecyclerView.f_2 observable = adapter.t;
                if (pagingState == PagingState.Loaded) {
                    observable.f(adapter.a(), 1);
                } else {
                    observable.e(adapter.a(), 1);
                }
            }
        }
    }

    public TopPagingStateObserver(UserRankingViewModel userRankingViewModel) {
        this.owner = userRankingViewModel;
    }
}
