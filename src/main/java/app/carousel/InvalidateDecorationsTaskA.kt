/*
 * Pre-draw callback that invalidates the RecyclerView's item decorations, forcing getItemOffsets
 * to run again.
 */
package app.carousel

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class InvalidateDecorationsTaskA(view: View, private val recyclerView: RecyclerView) : Runnable {
    override fun run() {
        recyclerView.invalidateItemDecorations()
    }
}
