/*
 * Turns off shifting mode on a BottomNavigationView by clearing a private flag on its menu view
 * through reflection, then marking each item view as non-shifting.
 */
package net.brileria.app.brileria

import android.annotation.SuppressLint
import android.support.design.internal.BottomNavigationItemView
import android.support.design.internal.BottomNavigationMenuView
import android.support.design.widget.BottomNavigationView

/**
 * 用于去除BottomNavigationBar的动画效果
 */
class BottomNavigationViewHelper {
    companion object {
        @SuppressLint("RestrictedApi")
        fun removeShifMode(view: BottomNavigationView) {
            // Expects the first child to be the menu view; any other type throws
            // ClassCastException, which the catches below do not handle.
            val menuView = view.getChildAt(0) as BottomNavigationMenuView
            try {
                // If the field is absent, NoSuchFieldException also skips the item loop, so
                // nothing changes.
                val shifingMode = menuView.javaClass.getDeclaredField("mShiftingMode")
                shifingMode.isAccessible = true
                shifingMode.setBoolean(menuView, false)
                shifingMode.isAccessible = false

                // With zero children the range 0..-1 is empty.
                for (i in 0..(menuView.childCount - 1)) {
                    val item = menuView.getChildAt(i) as BottomNavigationItemView
                    item.setShifting(false)
                    // Makes the item checkable only when it is checked now.
                    item.setCheckable(item.itemData.isChecked)
                }

            } catch (e: NoSuchFieldException) {

            } catch (e: IllegalAccessException) {

            }
        }
    }

}
