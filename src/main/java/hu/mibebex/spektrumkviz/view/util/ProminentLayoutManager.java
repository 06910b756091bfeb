/*
 * A horizontal LinearLayoutManager that shrinks RecyclerView children as their centres move away
 * from the list centre. It marks children near the centre as activated. Scaling is reapplied after
 * each completed layout and each horizontal scroll. Translations pull shrunken children back
 * toward the centre, closing the gaps their shrinking leaves. The extra layout space is enlarged
 * so that more children are laid out beyond the visible width.
 */
package hu.mibebex.spektrumkviz.view.util;

import kotlin.math.MathKt;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hu.mibebex.spektrumkviz.R;

import timber.log.Timber;

public final class ProminentLayoutManager extends LinearLayoutManager {

    public final float spreadFactor;
    public final float shrinkFactor;
    public final int prominentThreshold;

    public ProminentLayoutManager(Context context) {
        super(context, RecyclerView.HORIZONTAL, false);
        this.spreadFactor = 1.5f;
        this.shrinkFactor = 0.64f;
        // Pixel distance from the centre below which a child is activated.
        this.prominentThreshold = context.getResources().getDimensionPixelSize(R.dimen.prominent_threshold);
    }

    public final void applyProminentScaling() {
        float centerOfScreen = getWidth() / 2f;
        // Shrinking grows linearly up to spreadFactor times half the width. For example, a child at
        // half that distance scales to 1 - 0.64 × 0.5 = 0.68.
        float spreadDistance = spreadFactor * centerOfScreen;
        // Offset that a child right of the centre passes on to the next child, so the following
        // children move along with it.
        float translateShift = 0f;
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            assert childView != null;
            float leftEdge = childView.getLeft();
            float rightEdge = childView.getRight();
            float childOfScreen = (leftEdge + rightEdge) / 2;
            float distanceOfScreen = Math.abs(childOfScreen - centerOfScreen);

            //for prominent styling
            childView.setActivated(distanceOfScreen < prominentThreshold);
            // Capped at 1, so the scale never drops below 1 − 0.64 = 0.36.
            float scaleRatio = distanceOfScreen / spreadDistance;
            if (scaleRatio > 1f) {
                scaleRatio = 1f;
            }
            float childScaleRatio = 1 - (shrinkFactor * scaleRatio);
            childView.setScaleX(childScaleRatio);
            childView.setScaleY(childScaleRatio);
            float multi = childOfScreen > centerOfScreen ? -1f : 1f;
            // Half of the width lost to scaling, signed toward the centre; for example, a
            // 200-pixel child at scale 0.68 moves 32 pixels, positive when it lies left of the
            // centre and negative when it lies right of it.
            float translation = (1 - childScaleRatio) * (multi * childView.getWidth()) / 2;
            childView.setTranslationX(translateShift + translation);
            if (translation > 0& i>=1) {
                View previousChildView = getChildAt(i-1);
                assert previousChildView != null;
                // A child left of the centre also pushes its left neighbour by twice its own
                // shift; with the 32 from the example above, that neighbour moves 64 pixels
                // further.
                previousChildView.setTranslationX(2*translation + previousChildView.getTranslationX());
                translateShift = 0f;
            } else if (translation < 0) {
                translateShift = 2*translation;
            } else {
                translateShift = 0f;
            }
        }
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // An IndexOutOfBoundsException from the base layout is logged and swallowed, so the
            // layout pass returns without rethrowing.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Timber.e("meet a IOOBE in RecyclerView");
        }

    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Runs after each full layout, so newly laid out children get their scale and activation
        // state.
        applyProminentScaling();
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Scaling is reapplied after scrolling only while the orientation is HORIZONTAL.
        if (getOrientation() == RecyclerView.HORIZONTAL) {
            applyProminentScaling();
        }
        return scrolled;
    }

    /**
     * Asks the base class to lay out about 2.8 times the width beyond the visible area, which is
     * the inverse of the smallest scale, 0.36.
     */
    @Override
    public final int getExtraLayoutSpace(RecyclerView.State state) {
        // For example, a width of 1080 divided by 0.36 gives 3000 before rounding.
        return MathKt.roundToInt(getWidth() / (1-shrinkFactor));
    }
}
