/*
 * Scroll listener that tracks which item the OverflowSnapHelper would snap to and reports each
 * change through dispatchSnapPosition, which calls the helper's updateSnapPosition. The
 * constructor fixes orientation at 0, so onScrolled reports on every scroll callback.
 * onScrollStateChanged reports only in mode 1 once the list is idle. snappedPosition is the state
 * the two share, starting at -1 for "no snap view".
 */
package app.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PagerScrollListener extends RecyclerView.OnScrollListener {

	public final OverflowSnapHelper snapHelper;

	public final int orientation;

	public final boolean snapEnabled;

	public int snappedPosition;

	public PagerScrollListener(OverflowSnapHelper snapHelper) {
		this.snapHelper = snapHelper;
		this.orientation = 0;
		this.snapEnabled = true;
		this.snappedPosition = -1;
	}

	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		// In mode 1 the position is only reported once scrolling has come to rest
		if (orientation == 1 && newState == 0) {
			View snapView = null;
			RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
			if (layoutManager != null) {
				LinearSnapHelper snapper = this.snapHelper;
				snapper.getClass();
				// Both directions ask the helper the same way; a layout manager that scrolls
				// neither way leaves snapView null, giving -1.
				if (layoutManager.canScrollVertically()) {
					snapView = snapper.findSnapView(layoutManager);
				} else if (layoutManager.canScrollHorizontally()) {
					snapView = snapper.findSnapView(layoutManager);
				}
			}
			int position = -1;
			if (snapView != null) {
				// snapView is non-null only when layoutManager was, so getPosition always has a
				// manager here.
				position = layoutManager.getPosition(snapView);

			}
			dispatchSnapPosition(position);
		}
	}

	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
		// In mode 1 this still reports until a first position is known.
		if (this.orientation == 0 || this.snappedPosition == -1) {
			View snapView = null;
			int position;
			RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
			if (layoutManager != null) {
				LinearSnapHelper snapper = this.snapHelper;
				snapper.getClass();
				if (layoutManager.canScrollVertically()) {
					snapView = snapper.findSnapView(layoutManager);
				} else if (layoutManager.canScrollHorizontally()) {
					snapView = snapper.findSnapView(layoutManager);
				}
			}
			if (snapView != null) {
				position = layoutManager.getPosition(snapView);

			} else {
				position = -1;
			}
			dispatchSnapPosition(position);
		}
	}

	/**
	 * Reports only changes: from -1 to 2 forwards 2, and a repeated 2 is dropped. A later -1, when
	 * no snap view is found, is forwarded too, because a position was already held.
	 */
	public final void dispatchSnapPosition(int position) {
		int curPos = this.snappedPosition;
		if (curPos != position) {
			// The very first position is only forwarded when snapEnabled is set
			if ((this.snapEnabled && curPos == -1) || curPos != -1) {
				this.snapHelper.updateSnapPosition(position);
			}
			this.snappedPosition = position;
		}
	}
}
