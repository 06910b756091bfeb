/*
 * Offsets carousel items so the first and last can sit centred in the RecyclerView, with half the
 * spacing between neighbours. Edge-item widths are cached across calls. Until one is recorded, its
 * offsets are scaled by 0.64. Whenever a measured width differs from the cache, a one-shot
 * pre-draw task invalidates the decorations so they are recomputed.
 */
package app.carousel

import android.graphics.Rect
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import hu.mibebex.spektrumkviz.view.util.ProminentLayoutManager

class CarouselItemDecoration : RecyclerView.ItemDecoration() {
    private val spacing: Int = 4
    /**
     * -1 marks an unrecorded width; lastWidth uses the same rule.
     */
    private var firstWidth: Int = -1
    private var lastWidth: Int = -1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val currentItemPosition = (view.layoutParams as RecyclerView.LayoutParams).absoluteAdapterPosition

        // The cast throws ClassCastException for any other layout manager.
        val manager: ProminentLayoutManager = parent.layoutManager as ProminentLayoutManager

        // While an edge item's width is not yet known, scaled offsets are used and the
        // decorations are recomputed before the next draw.
        if (currentItemPosition == 0) {
            if (view.width != firstWidth) {
                OneShotPreDrawListener.add(view, InvalidateDecorationsTaskA(view, parent))
            }

            // Centring offset: parent 1000 and view 400 give 300, or 192 before the width is
            // recorded.
            outRect.left =
                if (firstWidth == -1)
                    (((parent.width / 2 - view.width / 2)) * 0.64f).toInt()
                else
                    (parent.width / 2 - view.width / 2)

            // A lone item gets equal offsets on both sides, so it is centred.
            outRect.right =
                if (manager.itemCount > 1)
                    if (firstWidth != -1) spacing / 2
                    else ((spacing / 2) * 0.64f).toInt()
                else
                    outRect.left

            firstWidth = view.width
        } else if (currentItemPosition == manager.itemCount - 1) {
            if (view.width != lastWidth) {
                OneShotPreDrawListener.add(view, InvalidateDecorationsTaskB(view, parent))
            }

            if (lastWidth == -1) {
                outRect.right = (((parent.width / 2 - view.width / 2)) * 0.64f).toInt()
                outRect.left = ((spacing / 2) * 0.64f).toInt()
            } else {
                outRect.right = (parent.width / 2 - view.width / 2)
                outRect.left = spacing / 2
            }

            lastWidth = view.width
        } else {
            outRect.left = spacing / 2
            outRect.right = outRect.left
        }
    }
}
