/*
 * Observes totalCount as UserRankingViewModel's sizeObserver and copies each value into the
 * adapter's selectedPosition. When no adapter has been set yet, the value is dropped.
 */
package app.ui;

import app.ui.list.UserRankingAdapter;
import androidx.lifecycle.Observer;

public final class ListPositionObserver implements Observer {
    public final UserRankingViewModel owner;

    @Override
    public final void onChanged(Object obj) {
        Integer position = (Integer) obj;
        UserRankingViewModel userRankingViewModel = this.owner;
        UserRankingAdapter adapter = userRankingViewModel.pagedListAdapter.get();
        if (adapter != null) {
            adapter.selectedPosition = position;
        }
    }

    public ListPositionObserver(UserRankingViewModel userRankingViewModel) {
        this.owner = userRankingViewModel;
    }
}
