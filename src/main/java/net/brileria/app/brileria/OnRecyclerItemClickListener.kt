/*
 * Turns touches on a RecyclerView into item click and long-press callbacks. Each event that
 * reaches the listener is passed to a gesture detector. The detector's callbacks find the child
 * view under the touch point and hand its ViewHolder to the abstract onItemClick or
 * onItemLongPress, which subclasses implement.
 */
package net.brileria.app.brileria

import android.support.v4.view.GestureDetectorCompat
import android.support.v7.widget.RecyclerView
import android.view.GestureDetector
import android.view.MotionEvent

abstract class OnRecyclerItemClickListener(recyclerView: RecyclerView) : RecyclerView.OnItemTouchListener {
    private var recyclerView: RecyclerView? = recyclerView
    private var mGestureDetector: GestureDetectorCompat? = GestureDetectorCompat(recyclerView.context, ItemTouchHelperGestureListener())

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        mGestureDetector?.onTouchEvent(e)
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        TODO("not implemented")
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        mGestureDetector?.onTouchEvent(e)
        // Returning false lets the RecyclerView and its children keep handling the gesture while
        // the detector only observes it.
        return false
    }

    abstract fun onItemClick(viewHolder: RecyclerView.ViewHolder)

    abstract fun onItemLongPress(viewHolder: RecyclerView.ViewHolder)

    private inner class ItemTouchHelperGestureListener : GestureDetector.SimpleOnGestureListener() {
        // This fires only after the double-tap timeout has passed. A tap on empty space finds no
        // child, so no callback runs.
        override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
            val view = recyclerView?.findChildViewUnder(e!!.x, e.y)
            if (view != null) {
                val viewHolder = recyclerView?.getChildViewHolder(view)
                if (viewHolder != null) {
                    onItemClick(viewHolder)
                }
            }
            return true
        }

        override fun onLongPress(e: MotionEvent?) {
            val childView = recyclerView?.findChildViewUnder(e!!.x, e.y)
            if (childView != null) {
                onItemLongPress(recyclerView?.getChildViewHolder(childView)!!)
            }
        }
    }
}
