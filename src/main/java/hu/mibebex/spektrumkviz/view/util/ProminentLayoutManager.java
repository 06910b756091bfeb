package hu.mibebex.spektrumkviz.view.util;

import ac.g_2;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hu.mibebex.spektrumkviz.R;

import te.a_2;

/**
 * Shrinks children by their distance from the centre. Children within prominentThreshold pixels of
 * it are marked activated.
 */
public final class ProminentLayoutManager extends LinearLayoutManager {

    public final float spreadFactor;
    public final float shrinkFactor;
    public final int prominentThreshold;

    public ProminentLayoutManager(Context context) {
        super(context);
        this.spreadFactor = 1.5f;
        this.shrinkFactor = 0.64f;
        this.prominentThreshold = context.getResources().getDimensionPixelSize(R.dimen.prominent_threshold);
    }

    public final void applyProminentScaling() {
        float centerOfScreen = n / 2f;
        // Shrinking grows linearly up to spreadFactor times half of n. For example, a child at
        // half that distance scales to 1 - 0.64 × 0.5 = 0.68.
        float spreadDistance = spreadFactor * centerOfScreen;
        float translateShift = 0f;
        for (int i = 0; i < v(); i++) {
            View childView = u(i);
            assert childView != null;
            float leftEdge = childView.getLeft();
            float rightEdge = childView.getRight();
            float childOfScreen = (leftEdge + rightEdge) / 2;
            float distanceOfScreen = Math.abs(childOfScreen - centerOfScreen);

            //for prominent styling
            childView.setActivated(distanceOfScreen < prominentThreshold);
            float scaleRatio = distanceOfScreen / spreadDistance;
            // The clamp keeps the smallest scale at 1 - 0.64 = 0.36.
            if (scaleRatio > 1f) {
                scaleRatio = 1f;
            }
            float childScaleRatio = 1 - (shrinkFactor * scaleRatio);
            childView.setScaleX(childScaleRatio);
            childView.setScaleY(childScaleRatio);
            float multi = childOfScreen > centerOfScreen ? -1f : 1f;
            // Moves a shrunken child toward the centre by half its lost width. For example, width
            // 200 at scale 0.36 gives 64 px.
            float translation = (1 - childScaleRatio) * (multi * childView.getWidth()) / 2;
            childView.setTranslationX(translateShift + translation);
            // A rightward shift also pushes the previous child right by twice that amount. A
            // leftward shift is carried into the next child through translateShift.
            if (translation > 0& i>=1) {
                View previousChildView = u(i-1);
                assert previousChildView != null;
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
        // An IndexOutOfBoundsException here is only logged, and that layout pass is abandoned.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            a_2.a.c("meet a IOOBE in RecyclerView");
        }

    }

    @Override
    public final void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        applyProminentScaling();
    }

    @Override
    public final int j0(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.j0(dx, recycler, state);
        // Scaling is reapplied after scrolling only while p is HORIZONTAL.
        if (p == RecyclerView.HORIZONTAL) {
            applyProminentScaling();
        }
        return scrolled;
    }

    @Override
    public final int N0(RecyclerView.State state) {
        // For example, n = 1080 divided by 0.36 gives 3000 before rounding.
        return g_2.G(n / (1-shrinkFactor));
    }
}
