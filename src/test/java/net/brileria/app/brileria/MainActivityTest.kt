package net.brileria.app.brileria

import android.support.design.widget.BottomNavigationView
import net.brileria.app.brileria.helper.NoHorizontalScrollViewPager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = freshBackend()

    @Test
    fun bottomNavigationSwitchesTheFourPages() {
        val main = loginAs("teacher")
        val pager = main.findViewById<NoHorizontalScrollViewPager>(R.id.viewPagerMain)
        assertEquals(4, pager.adapter!!.count)
        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation)
        listOf(R.id.navigation_teaching_research, R.id.navigation_studio, R.id.navigation_sign_in, R.id.navigation_home)
                .forEachIndexed { i, id ->
                    navigation.selectedItemId = id
                    assertEquals((i + 1) % 4, pager.currentItem)
                }
    }
}
