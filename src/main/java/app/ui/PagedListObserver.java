package app.ui;

import androidx.lifecycle.Observer;
import androidx.paging.PagedList;

import app.ui.list.UserRankingAdapter;

/**
 * Hands each new page list of the ranking to the adapter currently published in
 * pagedListAdapter; lists arriving while no adapter is bound are dropped. Written for the R8
 * lambda group call {@code new androidx.lifecycle.m_2(3, this)} in UserRankingViewModel.
 */
public final class PagedListObserver implements Observer {
    public final UserRankingViewModel owner;

    public PagedListObserver(UserRankingViewModel userRankingViewModel) {
        this.owner = userRankingViewModel;
    }

    @Override
    public final void onChanged(Object obj) {
        UserRankingAdapter adapter = this.owner.pagedListAdapter.get();
        if (adapter != null) {
            adapter.submitList((PagedList) obj);
        }
    }
}
