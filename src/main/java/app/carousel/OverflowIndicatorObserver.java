package app.carousel;

import androidx.recyclerview.widget.RecyclerView;

import hu.mibebex.spektrumkviz.view.util.OverflowPagerIndicator;

import xc.Intrinsics;

/**
 * Keeps the pager indicator in step with the adapter. Every data change triggers a full refresh of
 * the indicator, whatever its range or payload.
 */
public final class OverflowIndicatorObserver extends RecyclerView.AdapterDataObserver {

    public final OverflowPagerIndicator indicator;

    /**
     * The indicator is held strongly, so it stays alive as long as this observer is registered.
     */
    public OverflowIndicatorObserver(OverflowPagerIndicator overflowPagerIndicator) {
        Intrinsics.f(overflowPagerIndicator, "overflowPagerIndicator");
        this.indicator = overflowPagerIndicator;
    }

    @Override
    public final void a() {
        indicator.refreshIndicators();
    }

    @Override
    public final void b() {
        indicator.refreshIndicators();
    }

    @Override
    public final void c(int positionStart, Object payload, int itemCount) {
        indicator.refreshIndicators();
    }

    @Override
    public final void d(int positionStart, int itemCount) {
        indicator.refreshIndicators();
    }

    @Override
    public final void e(int positionStart, int itemCount) {
        indicator.refreshIndicators();
    }

    @Override
    public final void f(int fromPosition, int toPosition) {
        indicator.refreshIndicators();
    }
}
