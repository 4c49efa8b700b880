/*
 * Robolectric tests drive MainActivity after a login made through freshBackend and loginAs. They
 * cover the bottom navigation over its four-page pager, which teaching-research fragment each role
 * gets, the update dialog that depends on the server's version, and the user drawer with its links
 * and exit button. The tests idle the main looper by hand, so that clicks, dialog dismissals and
 * the drawer's slide have run before each assertion. All of them read the AlertDialogs that
 * ShadowDialog has recorded. assertAsksBeforeLeaving is called after an action that should ask
 * before leaving, and it expects that confirmation to be the last AlertDialog shown.
 */
package net.brileria.app.brileria

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.support.v7.view.menu.MenuBuilder
import android.support.v7.widget.Toolbar
import android.widget.Button
import android.widget.TextView
import backend.BackendServer
import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.helper.NoHorizontalScrollViewPager
import net.brileria.app.brileria.teachingResearch.TeachingResearchListFragment
import net.brileria.app.brileria.teachingResearch.TeachingResearchManageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Runs before every test and before any loginAs, so whatever a test then gives BackendServer,
     * such as setVersion or fail, is applied on top of it.
     */
    @Before
    fun setUp() = freshBackend()

    /**
     * Every AlertDialog shown so far in the test, closed ones included; the list is never cleared
     * within a test, so its size only grows.
     */
    private fun alerts() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()

    /** The confirmation that leaving asks for; cancelling it keeps the main screen. */
    private fun assertAsksBeforeLeaving(main: MainActivity) {
        // The last one is taken because dialogs shown earlier in the same test stay in the list.
        val dialog = alerts().last()
        assertTrue(dialog.isShowing)
        assertEquals("确定要退出系统吗？", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The button click only sends the dismissal as a message, so the looper must run before
        // isShowing can turn false.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // Cancelling must leave the activity running, not merely close the dialog.
        assertFalse(main.isFinishing)
    }

    @Test
    fun bottomNavigationSwitchesTheFourPages() {
        val main = loginAs("teacher")
        val pager = main.findViewById<NoHorizontalScrollViewPager>(R.id.viewPagerMain)
        // Exactly four pages, which the modulo below relies on.
        assertEquals(4, pager.adapter!!.count)
        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation)
        // Items are selected in this order, so the pages expected are 1, 2, 3 and then 0; for the
        // last item, navigation_home, i is 3 and (3 + 1) % 4 wraps to 0.
        listOf(R.id.navigation_teaching_research, R.id.navigation_studio, R.id.navigation_sign_in, R.id.navigation_home)
                .forEachIndexed { i, id ->
                    navigation.selectedItemId = id
                    assertEquals((i + 1) % 4, pager.currentItem)
                }
    }

    @Test
    fun managerGetsTheAuditingPageTeacherTheListAndBackAsksFirst() {
        // Two logins in one test: the manager's screen holds the manage fragment and no list
        // fragment, and the teacher's screen holds the reverse.
        val manager = loginAs("manager").supportFragmentManager.fragments
        assertTrue(manager.any { it is TeachingResearchManageFragment } && manager.none { it is TeachingResearchListFragment })
        val main = loginAs("teacher")
        val teacher = main.supportFragmentManager.fragments
        assertTrue(teacher.any { it is TeachingResearchListFragment } && teacher.none { it is TeachingResearchManageFragment })
        // Back on the main screen must not finish at once but raise the leave confirmation.
        main.onBackPressed()
        assertAsksBeforeLeaving(main)
    }

    @Test
    fun updateDialogShowsOnlyWhenTheServerVersionDiffers() {
        // A server version that differs from the installed one makes the dialog appear some time
        // after login, so waitUntil polls for it.
        BackendServer.setVersion("1.0.1")
        loginAs("teacher")
        assertTrue(waitUntil { alerts().isNotEmpty() })
        val dialog = alerts().single()
        assertTrue(dialog.findViewById<TextView>(R.id.alertTitle)!!.text.contains("1.0.1"))
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.contains("签到支持扫码"))
        // Confirming starts an ACTION_VIEW intent for the APK path on DOMAINNAME.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val download = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, download.action)
        assertEquals(ApplicationService.DOMAINNAME + "/download/brileria-android.apk", download.dataString)

        // The installed versionName is 1.0.0: the same version on the server shows nothing.
        BackendServer.setVersion("1.0.0")
        launch(MainActivity::class.java)
        // No dialog is awaited here, so the test gives the check about two seconds (100 rounds of
        // idling plus 20 ms sleeps) before counting.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Still one: the dialog left from the first login, so the second launch added none.
        assertEquals(1, alerts().size)
    }

    @Test
    fun userItemOpensTheDrawerWithNamePhoneAndSchool() {
        val main = loginAs("teacher")
        // The user-info action lives on HomeFragment's toolbar menu, and performItemAction runs it
        // as a tap would.
        val toolbar = main.supportFragmentManager.fragments.first { it is HomeFragment }.view!!.findViewById<Toolbar>(R.id.toolbar)
        val menu = toolbar.menu as MenuBuilder
        menu.performItemAction(menu.visibleItems.first { it.title == main.getString(R.string.action_user_info) }, 0)
        // The drawer slides in as frames are drawn, which Robolectric does not do by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val screen = main.window.decorView
        // Drawing the whole window once, into a throwaway ARGB_8888 bitmap of the window's size,
        // supplies that frame; the looper is then idled for whatever the draw posts.
        screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idle()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayoutUserInfo)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        assertEquals("王丽", drawer.findViewById<TextView>(R.id.txtRealname).text.toString())
        // Phone and school are checked with contains, so labels around them may change without
        // breaking the test.
        assertTrue(drawer.findViewById<TextView>(R.id.txtMobilePhoneNo).text.contains("13800000001"))
        assertTrue(drawer.findViewById<TextView>(R.id.txtUnit).text.contains("城区第一中学"))

        // Reset password leaves the app for a web page on DOMAINNAME.
        drawer.findViewById<Button>(R.id.btnResetPassword).performClick()
        val browse = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals(ApplicationService.DOMAINNAME + "/User/ResetPassword.aspx", browse.dataString)
        // Exit asks the same confirmation that Back does.
        drawer.findViewById<Button>(R.id.btnExitApp).performClick()
        assertAsksBeforeLeaving(main)
    }
}
