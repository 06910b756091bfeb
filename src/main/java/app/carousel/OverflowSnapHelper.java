package app.carousel;

import androidx.lifecycle.f0_2;
import androidx.recyclerview.widget.u_2;

import hu.mibebex.spektrumkviz.view.util.OverflowPagerIndicator;

import xc.Intrinsics;

public final class OverflowSnapHelper extends u_2 {

	public final OverflowPagerIndicator indicator;

	public final f0_2<Integer> snapPosition;

	public OverflowSnapHelper(OverflowPagerIndicator indicator, f0_2<Integer> snapPosition) {
		Intrinsics.f(snapPosition, "snapPosition");
		this.indicator = indicator;
		this.snapPosition = snapPosition;
	}

	/**
	 * Records the position in snapPosition first, then moves the indicator to it. A -1 is passed
	 * through unchanged.
	 */
	public final void updateSnapPosition(int position) {
		snapPosition.i(position);
		indicator.onPageSelected(position);
	}
}
