/*
 * Linear layout manager whose smooth scroll puts the target item in the middle of the list rather
 * than just bringing it into view. smoothScrollToPosition creates a CenterSmoothScroller, gives it
 * the position and starts it. The scroller's calculateDtToFit returns the distance from the view
 * centre to the box centre and ignores the snap preference.
 */
package hu.mibebex.spektrumkviz.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class CenterLayoutManager extends LinearLayoutManager {
    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Both context and attrs must be non-null, so creating this manager without an attribute
        // set is rejected.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "recyclerView.context");
        // A new scroller is made for each call because each one carries its own target position.
        CenterSmoothScroller centerSmoothScroller = new CenterSmoothScroller(context);
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
        if (Unit.INSTANCE == null) {
            super.smoothScrollToPosition(recyclerView, state, position);
        }
    }

    public static final class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // Aligns the center of the view with the center of the box.
        @Override // androidx.recyclerview.widget.LinearSmoothScroller
        public final int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Example: box 0..1000 and view 100..300 give 500 - 200 = 300, which moves the view
            // centre from 200 to 500. Integer division truncates, so odd sizes can land one pixel
            // off.
            return ((boxEnd - boxStart) / 2) + boxStart - (((viewEnd - viewStart) / 2) + viewStart);
        }
    }
}
