/*
 * Robolectric tests of the sign-in flow cover the sign-in list page, the records screen
 * SignInUserListActivity, the QR code screen and the scanner QrcodeScanActivity, each run against
 * BackendServer after loginAs. A code reaches the scanner by saving a bitmap as a PNG and putting
 * its path in the qrcode.image system property. tearDown clears that property. row polls the
 * RecyclerView until a row with the given title and state is laid out, settling the looper before
 * each try, because the list fills asynchronously. Backend failures are forced one route at a time
 * with BackendServer.fail and are observed as toasts, while successes and camera errors are
 * observed as alerts.
 */
package net.brileria.app.brileria

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.TabLayout
import android.support.v7.app.AlertDialog
import android.support.v7.view.menu.MenuBuilder
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import net.brileria.app.brileria.signIn.QrcodeScanActivity
import net.brileria.app.brileria.signIn.ShowSignInQrcodeActivity
import net.brileria.app.brileria.signIn.SignInListFragment
import net.brileria.app.brileria.signIn.SignInUserListActivity
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * The three permissions that grantCamera grants and that the permission test answers for.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Before
    fun setUp() {
        freshBackend()
        // As in a new process: no sign-in list is left from the test before.
        SignInListFragment.ViewModel.liveDataItems.value = null
    }

    @After
    fun tearDown() {
        // System properties live as long as the JVM, so clearing this one keeps one test's image
        // from being read in the next.
        System.clearProperty("qrcode.image")
    }

    /**
     * Runs main-thread work that falls due within the next 100 ms of looper time, which is enough
     * for layout and posted updates.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun signInPage(main: MainActivity): View {
        // Switching the bottom navigation creates the sign-in page, and settle lets the fragment
        // attach before it is looked up.
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigation_sign_in
        settle()
        return main.supportFragmentManager.fragments.first { it is SignInListFragment }.view!!
    }

    /** The sign-in list's row titled [title], once it is laid out as [ready] says. */
    private fun row(page: View, title: String, ready: (View) -> Boolean = { true }): View {
        val list = page.findViewById<RecyclerView>(R.id.recyclerViewSignIn)!!
        var found: View? = null
        // Each try settles and then scans only the children that are laid out now; ready lets a
        // caller wait for a later state of the same row, such as the signed-in mark after a
        // reload.
        assertTrue("no row $title", waitUntil {
            settle()
            // endsWith lets the title view hold more text before the title itself.
            found = (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.txtTitle)!!.text.endsWith(title) && ready(it) }
            found != null
        })
        return found!!
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both count as hidden.
     */
    private fun shown(row: View, id: Int) = row.findViewById<View>(id)!!.visibility == View.VISIBLE

    /**
     * Reads one view's text from each laid-out child, in child order.
     */
    private fun texts(list: RecyclerView, id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)!!.text.toString() }

    /** Puts the QR code that [qrcode] shows in front of the camera stand-in, as a PNG file. */
    private fun cameraSees(qrcode: ShowSignInQrcodeActivity) =
            cameraSees((qrcode.findViewById<ImageView>(R.id.imgSignInQrcode)!!.drawable as BitmapDrawable).bitmap)

    /** Puts [bitmap] in front of the camera stand-in, as a PNG file. */
    private fun cameraSees(bitmap: Bitmap) {
        // A temporary file that is removed when the JVM exits; the quality value 100 has no effect
        // on PNG, which is lossless.
        val png = File.createTempFile("qrcode", ".png")
        png.deleteOnExit()
        FileOutputStream(png).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("qrcode.image", png.path)
    }

    /**
     * Opens the code screen for one sign-in, passing its id as the signInMasterId extra, the same
     * extra that the list's Manage button sends.
     */
    private fun codeOf(signInMasterId: Int) = launch(ShowSignInQrcodeActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ShowSignInQrcodeActivity::class.java).putExtra("signInMasterId", signInMasterId))

    /**
     * Granted on the application, so activities launched later find the permissions already held.
     */
    private fun grantCamera() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    private fun alerts() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()

    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /**
     * The positive button of the scanner's alert is expected to close the scanner.
     */
    private fun confirmFinishes(dialog: AlertDialog, screen: QrcodeScanActivity) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun signInListMarksSignedInAndInChargeRowsAndRoutesViewAndManage() {
        val page = signInPage(loginAs("teacher"))
        // The row is awaited until its manage button shows, so the check for a missing signed-in
        // mark runs on a row that is already bound.
        val inCharge = row(page, "初中语文群文阅读研讨活动") { shown(it, R.id.btnManage) }
        assertFalse(shown(inCharge, R.id.txtSignedIn))
        // A row marked as signed in has no manage button.
        assertFalse(shown(row(page, "全区数学骨干教师培训") { shown(it, R.id.txtSignedIn) }, R.id.btnManage))
        // A row that is neither signed in nor in charge shows neither mark.
        val other = row(page, "英语学科期中研讨会")
        assertFalse(shown(other, R.id.btnManage) || shown(other, R.id.txtSignedIn))

        // View starts the records screen with sign-in id 1 and personInCharge as the string "1";
        // Manage starts the code screen for the same id.
        inCharge.findViewById<View>(R.id.btnView)!!.performClick()
        val records = nextStarted()!!
        assertEquals(SignInUserListActivity::class.java.name, records.component!!.className)
        assertEquals(1, records.getIntExtra("signInMasterId", 0))
        assertEquals("1", records.getStringExtra("personInCharge"))
        inCharge.findViewById<View>(R.id.btnManage)!!.performClick()
        val qrcode = nextStarted()!!
        assertEquals(ShowSignInQrcodeActivity::class.java.name, qrcode.component!!.className)
        assertEquals(1, qrcode.getIntExtra("signInMasterId", 0))
    }

    @Test
    fun recordsShowTheSignInsAndForThePersonInChargeTheSchoolsNotSignedInAndTheAttachments() {
        // Opening the records through the list's View button carries the row's extras,
        // personInCharge included, into the screen.
        row(signInPage(loginAs("teacher")), "初中语文群文阅读研讨活动") { shown(it, R.id.btnManage) }.findViewById<View>(R.id.btnView)!!.performClick()
        val records = launch(SignInUserListActivity::class.java, nextStarted())
        val users = records.findViewById<RecyclerView>(R.id.recyclerViewSignInUser)!!
        val schools = records.findViewById<RecyclerView>(R.id.recyclerViewNotSignedInSchool)!!
        val attachments = records.findViewById<RecyclerView>(R.id.recyclerViewMasterAttachments)!!
        // The three lists load separately, so the test polls until each has its count: one signer,
        // two schools not signed in and two attachments.
        assertTrue(waitUntil { settle(); users.childCount == 1 && schools.childCount == 2 && attachments.childCount == 2 })
        assertEquals(listOf("赵强"), texts(users, R.id.txtRealName))
        assertEquals(listOf("城区实验小学"), texts(users, R.id.txtSchool))
        assertEquals(listOf("城区第一中学", "东区第二中学"), texts(schools, R.id.txtSchoolName))
        assertEquals(listOf("1. 活动议程.pdf", "2. 研讨材料.docx"), texts(attachments, R.id.txtFilename))

        val tabs = records.findViewById<TabLayout>(R.id.tabLayoutStatistics)!!
        assertEquals(View.VISIBLE, tabs.visibility)
        // Tab index 2 is the attachments: only that list becomes VISIBLE, and the other two become
        // INVISIBLE rather than GONE.
        tabs.getTabAt(2)!!.select()
        settle()
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE), listOf(users, schools, attachments).map { it.visibility })
        // Two attachments: the empty notice stays hidden.
        assertEquals(View.INVISIBLE, records.findViewById<View>(R.id.txtMasterAttachmentsEmpty)!!.visibility)
    }

    @Test
    fun teacherScansTheCodeThePersonInChargeShowsAndTheRecordsShowIt() {
        // 赵强 is one of the persons in charge of the English sign-in and shows its code.
        row(signInPage(loginAs("teacher2")), "英语学科期中研讨会") { shown(it, R.id.btnManage) }.findViewById<View>(R.id.btnManage)!!.performClick()
        // The code is captured from the screen of the user in charge before the first teacher logs
        // in to scan it.
        cameraSees(launch(ShowSignInQrcodeActivity::class.java, nextStarted()))

        val main = loginAs("teacher")
        val page = signInPage(main)
        // Before the scan, the row must not yet carry the signed-in mark.
        row(page, "英语学科期中研讨会") { !shown(it, R.id.txtSignedIn) }
        val menu = page.findViewById<Toolbar>(R.id.toolbar)!!.menu as MenuBuilder
        // The scan action on the sign-in page's toolbar starts the scanner; the permissions are
        // granted before launch so that scanning begins at once.
        menu.performItemAction(menu.visibleItems.first { it.title == main.getString(R.string.action_scan) }, 0)
        grantCamera()
        val scan = launch(QrcodeScanActivity::class.java, nextStarted())
        // A successful sign-in is reported by an alert, not a toast.
        assertTrue(waitUntil { alerts().isNotEmpty() })
        assertEquals("签到成功！", message(alerts().single()))
        confirmFinishes(alerts().single(), scan)

        // SignInUserChanged reloads the list, which marks the sign-in; its records show the teacher.
        row(page, "英语学科期中研讨会") { shown(it, R.id.txtSignedIn) }.findViewById<View>(R.id.btnView)!!.performClick()
        val records = launch(SignInUserListActivity::class.java, nextStarted())
        val users = records.findViewById<RecyclerView>(R.id.recyclerViewSignInUser)!!
        assertTrue(waitUntil { settle(); users.childCount == 1 })
        assertEquals(listOf("王丽"), texts(users, R.id.txtRealName))
        assertEquals(listOf("城区第一中学"), texts(users, R.id.txtSchool))
        // The teacher is not in charge of it: no tabs for the schools not signed in and the attachments.
        assertEquals(View.GONE, records.findViewById<View>(R.id.tabLayoutStatistics)!!.visibility)
    }

    @Test
    fun scannerAsksForTheCameraAndWarnsOnASecondScanToastsOtherRefusalsAndReportsACameraError() {
        loginAs("teacher")
        // Without the permissions the scanner asks for them; once granted it starts, and no image is a camera error.
        val asking = launch(QrcodeScanActivity::class.java)
        // Launched before grantCamera, the scanner requests the camera permission.
        assertTrue(shadowOf(asking).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
        grantCamera()
        // The permission result is delivered by hand with every permission granted, as the system
        // would deliver it after the user agrees.
        asking.onRequestPermissionsResult(1, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
        assertTrue(waitUntil { alerts().isNotEmpty() })
        assertTrue(message(alerts().single()).startsWith("你的手机禁止"))
        // Confirming the camera error closes the scanner.
        confirmFinishes(alerts().single(), asking)

        // Each call shows the code for one id, resets the toast record, launches a new scanner and
        // returns the text of the first toast that scanner shows.
        fun scanCodeOf(signInMasterId: Int): String? {
            cameraSees(codeOf(signInMasterId))
            ShadowToast.reset()
            launch(QrcodeScanActivity::class.java)
            assertTrue(waitUntil { ShadowToast.getLatestToast() != null })
            return ShadowToast.getTextOfLatestToast()
        }
        // The teacher has signed in to sign-in 2 already; there is no sign-in 99.
        assertEquals("你已经签到过了。", scanCodeOf(2))
        assertEquals("无效的签到二维码。", scanCodeOf(99))
        // Only the camera-error alert is recorded; both refusals were toasts.
        assertEquals(1, alerts().size)
    }

    @Test
    fun signInListKeepsItsRowsAndShowsTheErrorWhenAReloadFails() {
        val page = signInPage(loginAs("teacher"))
        row(page, "英语学科期中研讨会")
        // Only the list's search route fails, so the rows already shown must survive the error
        // toast.
        BackendServer.fail("POST signIns/search")
        ShadowToast.reset()
        // What the scanner posts after a sign-in: the list reloads.
        EventBus.getDefault().post(EventType.SignInUserChanged(1))
        assertTrue(waitUntil { ShadowToast.getLatestToast() != null })
        // Both rows are still found after the failed reload.
        row(page, "英语学科期中研讨会")
        row(page, "初中语文群文阅读研讨活动")
    }

    @Test
    fun recordsToastEachFailedLoadAndStayOpen() {
        loginAs("teacher")
        // Two failing routes give three toasts below, one for each of the screen's three loads.
        BackendServer.fail("POST signIns/subs/search")
        BackendServer.fail("GET signIns/1/")
        ShadowToast.reset()
        val records = launch(SignInUserListActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SignInUserListActivity::class.java)
                .putExtra("signInMasterId", 1).putExtra("personInCharge", "1"))
        // Records, schools not signed in and attachments.
        assertTrue(waitUntil { ShadowToast.shownToastCount() == 3 })
        // A failed load shows a toast but does not close the screen.
        assertFalse(records.isFinishing)
    }

    @Test
    fun recordsOpenWithoutThePersonInCharge() {
        loginAs("teacher")
        // Without the personInCharge extra, the signer list still loads but the statistics tabs
        // stay hidden.
        val records = launch(SignInUserListActivity::class.java, Intent(RuntimeEnvironment.getApplication(), SignInUserListActivity::class.java).putExtra("signInMasterId", 1))
        val users = records.findViewById<RecyclerView>(R.id.recyclerViewSignInUser)!!
        assertTrue(waitUntil { settle(); users.childCount == 1 })
        assertEquals(View.GONE, records.findViewById<View>(R.id.tabLayoutStatistics)!!.visibility)
    }

    @Test
    fun scannerToastsAFailedSignIn() {
        loginAs("teacher")
        grantCamera()
        cameraSees(codeOf(3))
        // Sign-in 3 is a code this teacher can still use, so only the failing sign-in route stops
        // it here.
        BackendServer.fail("POST signIns/signIn")
        ShadowToast.reset()
        val scan = launch(QrcodeScanActivity::class.java)
        assertTrue(waitUntil { ShadowToast.getLatestToast() != null })
        // After the failure, the scanner stays open.
        assertFalse(scan.isFinishing)
    }

    @Test
    fun scannerScansAgainAfterTheScreenStopsAndStarts() {
        loginAs("teacher")
        grantCamera()
        // The camera sees no code until the screen has stopped; when it starts again, it scans.
        cameraSees(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) })
        // setup runs create, start and resume, so the first scan sees the white image, which holds
        // no code.
        val scan = Robolectric.buildActivity(QrcodeScanActivity::class.java).setup()
        settle()
        scan.pause().stop()
        // The code is placed only while the screen is stopped, so a success alert can come only
        // from a scan started again on restart and resume.
        cameraSees(codeOf(3))
        scan.restart().resume()
        assertTrue(waitUntil { alerts().isNotEmpty() })
        assertEquals("签到成功！", message(alerts().single()))
    }
}
