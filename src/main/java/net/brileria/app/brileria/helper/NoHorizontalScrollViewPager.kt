/*
 * A ViewPager that ignores user swipes until setScroll(true) is called. While swiping is off, both
 * touch handlers return false without calling ViewPager, so touches pass through to child views.
 */
package net.brileria.app.brileria.helper

import android.content.Context
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class NoHorizontalScrollViewPager : ViewPager {
    /**
     * Starts as false, so a newly created pager ignores swipes.
     */
    private var isScroll: Boolean = false
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    fun setScroll(isScroll: Boolean) {
        this.isScroll = isScroll
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // The short circuit skips ViewPager's handling when swiping is off, so no drag can begin.
        return isScroll && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false here leaves the touch with the child view instead of letting the pager
        // take it over.
        return isScroll && super.onInterceptTouchEvent(ev)
    }
}
