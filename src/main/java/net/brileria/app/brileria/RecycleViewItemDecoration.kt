package net.brileria.app.brileria

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Adds a 4-pixel gap to the right and bottom of every item, with none on the top or left.
 */
class RecycleViewItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect?.set(0, 0, 4, 4)
    }
}
