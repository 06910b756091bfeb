/*
 * Linear snap helper that also publishes the snapped page: updateSnapPosition posts it to a
 * LiveData and passes it to the pager indicator.
 */
package app.carousel;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearSnapHelper;

import hu.mibebex.spektrumkviz.view.util.OverflowPagerIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class OverflowSnapHelper extends LinearSnapHelper {

	public final OverflowPagerIndicator indicator;

	public final MutableLiveData<Integer> snapPosition;

	public OverflowSnapHelper(OverflowPagerIndicator indicator, MutableLiveData<Integer> snapPosition) {
		Intrinsics.checkNotNullParameter(snapPosition, "snapPosition");
		this.indicator = indicator;
		this.snapPosition = snapPosition;
	}

	public final void updateSnapPosition(int position) {
		// postValue reaches observers later on the main thread, while the indicator below is
		// updated at once.
		snapPosition.postValue(position);

		indicator.onPageSelected(position);
	}
}
