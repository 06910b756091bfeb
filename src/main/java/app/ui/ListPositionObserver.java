package app.ui;

import app.ui.list.UserRankingAdapter;

/**
 * Observes totalCount and copies each value into the adapter's selectedPosition. Values are
 * dropped while no adapter is bound.
 */
public final class ListPositionObserver implements androidx.lifecycle.g0_2 {
    public final UserRankingViewModel owner;

    @Override
    public final void f(Object obj) {
        Integer position = (Integer) obj;
        UserRankingViewModel userRankingViewModel = this.owner;
        UserRankingAdapter adapter = userRankingViewModel.pagedListAdapter.u;
        if (adapter != null) {
            adapter.selectedPosition = position;
        }
    }

    public ListPositionObserver(UserRankingViewModel userRankingViewModel) {
        this.owner = userRankingViewModel;
    }
}
