/*
 * Draws one oval dot per adapter item and sizes the dots by scaling, not resizing: every dot keeps
 * the same square layout box, and its state value is animated onto scaleX and scaleY. refresh() is
 * the only place dots are created and lastSelected is reset. refreshIndicators() calls it only
 * when the adapter's count no longer matches indicatorCount. onPageSelected() chooses between two
 * modes: the plain mode rescales only the old and new selection, while the windowed mode
 * recomputes every dot's scale and visibility under an animated bounds-and-fade transition. If
 * recyclerView is still unset when refresh() runs, the row is emptied.
 */
package hu.mibebex.spektrumkviz.view.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import java.util.Arrays;

import app.carousel.OverflowIndicatorObserver;

import hu.mibebex.spektrumkviz.R;

/**
 * Row of page dots under the category carousel. The binding sets recyclerView, registers
 * dataObserver on its adapter and calls refresh(); the snap helper reports each page through
 * onPageSelected(). With more than MAX_INDICATORS pages only a window of dots around the selected
 * page is shown, shrinking towards its edges.
 */
public final class OverflowPagerIndicator extends LinearLayout {

    /**
     * This is the window size in the windowed mode; with nine or fewer pages every dot stays
     * visible. The window arithmetic in updateOverflowState depends on it: start is position minus
     * 5, and the last two slots hold the tapered tail.
     */
    public static final int MAX_INDICATORS = 9;

    // Each state is also the scale factor of the dot.
    public static final float STATE_GONE = 0f;
    /**
     * On the 12dp box these come to about 2.4, 4.8, 7.2 and 12dp dots. STATE_GONE is never applied
     * as a scale; it is turned into View.GONE instead.
     */
    public static final float STATE_SMALLEST = 0.2f;
    public static final float STATE_SMALL = 0.4f;
    public static final float STATE_NORMAL = 0.6f;
    public static final float STATE_SELECTED = 1.0f;

    /**
     * Made once per view with this indicator; onDetachedFromWindow unregisters it from the
     * adapter.
     */
    public final OverflowIndicatorObserver dataObserver;

    /**
     * Must be set before refresh(); only its adapter is read, for the item count and for
     * unregistering.
     */
    public RecyclerView recyclerView;

    /**
     * Adapter count at the last refresh(), or 0 without an adapter. A count of 1 is stored but
     * builds no dots.
     */
    public int indicatorCount;

    /**
     * Is -1 right after refresh(), so the plain mode has no old dot to shrink.
     */
    public int lastSelected;

    /**
     * Side of each dot's box in pixels, from 12dp: 24px at density 2.0.
     */
    public final int indicatorSize;

    /**
     * Applied on both sides, so neighbouring boxes sit 4dp apart.
     */
    public final int indicatorMargin;

    public OverflowPagerIndicator(Context context) {
        this(context, null);
    }

    public OverflowPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.indicatorSize = dpToPx(context, 12f);
        this.indicatorMargin = dpToPx(context, 2f);
        this.dataObserver = new OverflowIndicatorObserver(this);
    }

    /**
     * The cast truncates, so 12dp at density 2.625 (31.5px) becomes 31px.
     */
    private static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onDetachedFromWindow() {
        RecyclerView view = this.recyclerView;
        // Nothing is unregistered when recyclerView was never set or has lost its adapter.
        if (view != null && view.getAdapter() != null) {
            try {
                view.getAdapter().unregisterAdapterDataObserver(this.dataObserver);
            } catch (IllegalStateException e) {
                // the observer was not registered
            }
        }
        super.onDetachedFromWindow();
    }

    /** Rebuilds the dots from the adapter's item count and selects the first page. */
    public final void refresh() {
        // Cleared first so the closing onPageSelected(0) finds no earlier dot to shrink.
        this.lastSelected = -1;
        RecyclerView view = this.recyclerView;
        RecyclerView.Adapter adapter = view != null ? view.getAdapter() : null;
        this.indicatorCount = adapter != null ? adapter.getItemCount() : 0;
        removeAllViews();
        // A single page or none gets no dots, and onPageSelected(0) then scales nothing.
        if (this.indicatorCount > 1) {
            for (int i = 0; i < this.indicatorCount; i++) {
                // In the windowed mode every dot starts at the smallest scale until
                // onPageSelected(0) lays out the first window.
                addIndicator(this.indicatorCount > MAX_INDICATORS);
            }
        }
        onPageSelected(0);
    }

    /** Rebuilds the dots only when the adapter's item count has changed. */
    public final void refreshIndicators() {
        RecyclerView view = this.recyclerView;
        RecyclerView.Adapter adapter = view != null ? view.getAdapter() : null;
        // A missing adapter always rebuilds, which leaves the row empty.
        if (adapter == null || adapter.getItemCount() != this.indicatorCount) {
            refresh();
        }
    }

    public final void onPageSelected(int position) {
        if (this.indicatorCount > MAX_INDICATORS) {
            updateOverflowState(position);
        } else {
            updateSimpleState(position);
        }
    }

    /**
     * Has no bounds check: a position past the last dot gives a null child, which scaleView
     * ignores, but lastSelected still takes that position.
     */
    private void updateSimpleState(int position) {
        if (this.lastSelected != -1) {
            scaleView(getChildAt(this.lastSelected), STATE_NORMAL);
        }
        scaleView(getChildAt(position), STATE_SELECTED);
        this.lastSelected = position;
    }

    private void updateOverflowState(int position) {
        int count = this.indicatorCount;
        // For an out-of-range position, the dots and lastSelected stay as they were.
        if (position < 0 || position >= count) {
            return;
        }
        TransitionSet transition = new TransitionSet()
                .setOrdering(TransitionSet.ORDERING_TOGETHER)
                .addTransition(new ChangeBounds())
                .addTransition(new Fade());
        // Started before any visibility changes, so the shifted dots slide and the appearing or
        // vanishing ones fade.
        TransitionManager.beginDelayedTransition(this, transition);

        // Any dot outside the window stays GONE.
        float[] states = new float[count + 1];
        Arrays.fill(states, STATE_GONE);
        // The selected dot sits in the sixth slot while the user scrolls through the middle pages.
        int start = Math.max(0, position - MAX_INDICATORS + 4);
        // Near the end, the window is pinned to the last nine dots, and the final two keep normal
        // size. Example: with 12 pages and position 10, start is 5; 14 is greater than 12, so
        // start becomes 3 and dots 3 to 11 show.
        if (start + MAX_INDICATORS > count) {
            start = count - MAX_INDICATORS;
            states[count - 1] = STATE_NORMAL;
            states[count - 2] = STATE_NORMAL;
        } else {
            // Otherwise the last two slots taper. Example: with 12 pages and position 7, start is
            // 2, dot 9 is SMALL, dot 10 is SMALLEST and dot 11 is gone.
            states[start + MAX_INDICATORS - 2] = STATE_SMALL;
            states[start + MAX_INDICATORS - 1] = STATE_SMALLEST;
        }
        for (int i = start; i < start + MAX_INDICATORS - 2; i++) {
            states[i] = STATE_NORMAL;
        }
        // Past position 5 the head tapers too; at exactly 5, start is still 0, so only dot 0
        // shrinks. For position 7, dot 2 becomes SMALLEST and dot 3 SMALL.
        if (position > 5) {
            states[start] = STATE_SMALLEST;
            states[start + 1] = STATE_SMALL;
        } else if (position == 5) {
            states[start] = STATE_SMALL;
        }
        // Set last, so it overrides whatever value its slot received above.
        states[position] = STATE_SELECTED;

        for (int i = 0; i < count; i++) {
            View dot = getChildAt(i);
            // getChildAt returns null past the last child, and such indices are skipped.
            if (dot == null) {
                continue;
            }
            // Hidden dots take no room in the row.
            if (states[i] == STATE_GONE) {
                dot.setVisibility(View.GONE);
            } else {
                dot.setVisibility(View.VISIBLE);
                scaleView(dot, states[i]);
            }
        }
        this.lastSelected = position;
    }

    /**
     * Each dot gets its own GradientDrawable, so dots never share drawable state.
     */
    private void addIndicator(boolean overflow) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(ContextCompat.getColor(getContext(), R.color.textLight));
        dot.setStroke(dpToPx(getContext(), 0.5f), ContextCompat.getColor(getContext(), R.color.lightPurple));
        View view = new View(getContext());
        view.setBackground(dot);
        scaleView(view, overflow ? STATE_SMALLEST : STATE_NORMAL);
        MarginLayoutParams params = new MarginLayoutParams(this.indicatorSize, this.indicatorSize);
        params.leftMargin = this.indicatorMargin;
        params.rightMargin = this.indicatorMargin;
        addView(view, params);
    }

    /**
     * animate() starts on its own, and a new call takes over the same properties from a running
     * animation.
     */
    private static void scaleView(View view, float scale) {
        if (view != null) {
            view.animate().scaleX(scale).scaleY(scale);
        }
    }
}
