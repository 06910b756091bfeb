/*
 * Adapter observer that keeps an OverflowPagerIndicator in step with the adapter's contents. Every
 * notification, whether whole-set, ranged or a change of state-restoration policy, triggers the
 * same full refreshIndicators call.
 */
package app.carousel;

import androidx.recyclerview.widget.RecyclerView;

import hu.mibebex.spektrumkviz.view.util.OverflowPagerIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class OverflowIndicatorObserver extends RecyclerView.AdapterDataObserver {

    public final OverflowPagerIndicator indicator;

    /**
     * Throws at construction on a null indicator, so none of the callbacks need to check it.
     */
    public OverflowIndicatorObserver(OverflowPagerIndicator overflowPagerIndicator) {
        Intrinsics.checkNotNullParameter(overflowPagerIndicator, "overflowPagerIndicator");
        this.indicator = overflowPagerIndicator;
    }

    @Override
    public final void onChanged() {
        indicator.refreshIndicators();
    }

    @Override
    public final void onStateRestorationPolicyChanged() {
        indicator.refreshIndicators();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        indicator.refreshIndicators();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        indicator.refreshIndicators();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        indicator.refreshIndicators();
    }

    /**
     * Positions and itemCount are ignored: a move of three items refreshes exactly as a
     * single-item move does.
     */
    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {

        indicator.refreshIndicators();
    }
}
