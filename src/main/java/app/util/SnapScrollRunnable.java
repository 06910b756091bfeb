/*
 * Runnable that scrolls a RecyclerView so the item at a given adapter position lands where the
 * snap helper wants it; if that item has no laid-out view when it runs, it does nothing.
 */
package app.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.carousel.OverflowSnapHelper;

import hu.mibebex.spektrumkviz.view.util.ProminentLayoutManager;

import timber.log.Timber;

public final class SnapScrollRunnable implements Runnable {
    public final int $position;
    public final RecyclerView $recyclerView;
    public final OverflowSnapHelper $snapHelper;
    public final ProminentLayoutManager $this_apply;

    public SnapScrollRunnable(RecyclerView hostView, ProminentLayoutManager prominentLayoutManager, int position, OverflowSnapHelper overflowSnapHelper, RecyclerView recyclerView) {
        this.$this_apply = prominentLayoutManager;
        this.$position = position;
        this.$snapHelper = overflowSnapHelper;
        this.$recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        // findViewByPosition returns null for items that are not currently laid out, such as
        // positions off screen.
        View viewAtPosition = this.$this_apply.findViewByPosition(this.$position);
        if (viewAtPosition != null) {
            int[] snapDistances = this.$snapHelper.calculateDistanceToFinalSnap(this.$this_apply, viewAtPosition);
            // The helper gives x and y offsets; if it returns {40, 0}, the list scrolls 40 px
            // horizontally and the log shows 40.
            this.$recyclerView.scrollBy(snapDistances[0], snapDistances[1]);
            Timber.d("Snap distance: " + snapDistances[0]);
        }
    }
}
