/*
 * Turns off the shifting style of a support-library BottomNavigationView by setting a private flag
 * on its menu view through reflection and then resetting each item. It works on the item views
 * present at call time, so it belongs after the menu is populated. Reflection failures are logged
 * and leave the view unchanged.
 */
package net.brileria.app.brileria.helper

import android.annotation.SuppressLint
import android.support.design.internal.BottomNavigationItemView
import android.support.design.internal.BottomNavigationMenuView
import android.support.design.widget.BottomNavigationView
import android.util.Log

class BottomNavigationViewHelper {

    companion object {
        @SuppressLint("RestrictedApi")
        fun disableShiftMode(view: BottomNavigationView) {
            // The menu view is taken to be the first child; the cast sits outside the try, so a
            // ClassCastException reaches the caller.
            val menuView = view.getChildAt(0) as BottomNavigationMenuView
            try {
                // Looks up the private field by name; if it is absent, NoSuchFieldException skips
                // the whole item loop and is logged below.
                val shiftingMode = menuView::class.java.getDeclaredField("mShiftingMode")
                shiftingMode.setAccessible(true)
                shiftingMode.setBoolean(menuView, false)
                // Restores the field's accessibility flag after the write.
                shiftingMode.setAccessible(false)
                // Each item's own shifting flag is cleared too, since the menu-level flag alone
                // does not redraw existing items.
                for (i in 0 until menuView.childCount) {
                    val item = menuView.getChildAt(i) as BottomNavigationItemView
                    item.setShifting(false)
                    // set once again checked value, so view will be updated
                    item.setChecked(item.itemData.isChecked)
                }
            } catch (e: NoSuchFieldException) {
                Log.e("BNVHelper", "Unable to get shift mode field", e)
            } catch (e: IllegalAccessException) {
                Log.e("BNVHelper", "Unable to change value of shift mode", e)
            }

        }
    }
}
