/*
 * Robolectric tests of the teaching-research page cover the teacher's record list, with its
 * subject icons and detail screen. They also cover the manager's auditing page, with audited and
 * waiting tabs, selection mode, and the approve and cancel actions, as well as attachments that
 * open in the app's viewer or outside it by type. Extension helpers on MainActivity switch pages
 * and find whichever teaching-research fragment the role was given. Helpers on RecyclerView wait
 * for a row's view holder or read the bound KtJsonTeachingResearch. Several tests leave the page
 * and come back, which rebuilds its view and loads its data again. turnedWhileLoading recreates
 * the screen while BackendServer's answers are held back, so those answers reach a screen that is
 * already gone.
 */
package net.brileria.app.brileria

import android.content.Intent
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch
import net.brileria.app.brileria.teachingResearch.TeachingResearchDetailActivity
import net.brileria.app.brileria.teachingResearch.TeachingResearchListFragment
import net.brileria.app.brileria.teachingResearch.TeachingResearchManageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TeachingResearchTest {
    @Before
    fun setUp() = freshBackend()

    /** Switches the main screen to the page [item]; runs the pager's scroll as a phone's frames would. */
    private fun MainActivity.show(item: Int) {
        findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = item
        // Fifty steps of 20 ms give one second of looper time, and computeScroll on each step
        // moves the pager's scroller forward until it reaches the selected page.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            findViewById<View>(R.id.viewPagerMain).computeScroll()
        }
    }

    /** The view of the teaching-research page (list or manage fragment). */
    private fun MainActivity.teachingResearchPage(): View {
        show(R.id.navigation_teaching_research)
        // Looks for either fragment, so the same helper serves both roles.
        return supportFragmentManager.fragments
                .first { it is TeachingResearchListFragment || it is TeachingResearchManageFragment }.view!!
    }

    private fun RecyclerView.row(i: Int): View {
        // The wait's result is not checked; if the holder never appears, the !! below fails
        // instead.
        waitUntil { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Reads the bound item straight from the adapter, so the check does not depend on whether the
     * row is laid out.
     */
    private fun RecyclerView.item(i: Int) = (adapter as BindingRecyclerViewAdapter<*>).getAdapterItem(i) as KtJsonTeachingResearch

    private fun RecyclerView.checkBox(i: Int) = row(i).findViewById<CheckBox>(R.id.chkSelected)

    private fun View.tabs() = findViewById<TabLayout>(R.id.tabLayoutAuditing)
    private fun View.audited() = findViewById<RecyclerView>(R.id.recyclerViewTeachingResearchAlreadyAuditing)
    private fun View.waiting() = findViewById<RecyclerView>(R.id.recyclerViewTeachingResearchWaitForAuditing)
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    /** The manager's auditing page, loaded: 6 audited records, 4 waiting. */
    private fun managePage(): View {
        val page = loginAs("manager").teachingResearchPage()
        // The waiting tab's title carries its count, so waiting on that text is waiting for the
        // waiting list to load.
        assertTrue(waitUntil { page.tabs().getTabAt(1)!!.text == "未审核(4)" })
        assertEquals(6, page.audited().adapter!!.itemCount)
        return page
    }

    private fun openDetail(row: Int): TeachingResearchDetailActivity {
        val list = loginAs("teacher").teachingResearchPage().findViewById<RecyclerView>(R.id.recyclerViewTeachingResearch)
        list.row(row).performClick()
        return launch(TeachingResearchDetailActivity::class.java, nextStarted())
    }

    @Test
    fun teacherSeesAuditedRecordsWithSubjectIconsOnEachVisitAndATapOpensTheDetail() {
        val main = loginAs("teacher")
        var list = main.teachingResearchPage().findViewById<RecyclerView>(R.id.recyclerViewTeachingResearch)
        // The teacher sees four records, in the order checked below.
        assertTrue(waitUntil { list.adapter?.itemCount == 4 })
        assertEquals(listOf("《背影》教学设计与课堂实录", "函数图像与性质专题研讨", "一元二次方程的解法复习课", "高中英语读后续写教学研讨"),
                (0 until 4).map { list.row(it).findViewById<TextView>(R.id.txtTitle).text.toString() })
        // Icons are compared by constantState because drawables loaded from the same resource are
        // separate objects that share one state; rows of the same subject, here rows 1 and 2, show
        // the same icon.
        assertEquals(listOf(R.drawable.ic_subject_yuwen, R.drawable.ic_subject_shuxue, R.drawable.ic_subject_shuxue, R.drawable.ic_subject_yingyu)
                .map { main.resources.getDrawable(it).constantState },
                (0 until 4).map { list.row(it).findViewById<ImageView>(R.id.imgIco).drawable.constantState })

        // Leaving the page drops its view; coming back loads the records again, each once.
        val first = list.item(0)
        main.show(R.id.navigation_sign_in)
        list = main.teachingResearchPage().findViewById(R.id.recyclerViewTeachingResearch)
        // A new item object at position 0 shows the list was loaded again, and the count of 4 then
        // shows the reload replaced the rows rather than adding to them.
        waitUntil { list.item(0) !== first }
        assertEquals(4, list.adapter!!.itemCount)

        list.row(0).performClick()
        val opened = nextStarted()!!
        assertEquals(TeachingResearchDetailActivity::class.java.name, opened.component!!.className)
        // The first row's record id, 101, is sent as informationId.
        assertEquals(101, opened.getIntExtra("informationId", 0))
    }

    /** Opens the main screen as [user] and turns the phone before the backend answers; returns the screen that comes back. */
    private fun turnedWhileLoading(user: String): MainActivity {
        // A second screen is built from the intent of the screen that loginAs opened.
        val controller = Robolectric.buildActivity(MainActivity::class.java, loginAs(user).intent)
        // The stand-in answers under its class lock: holding it keeps the answers back.
        synchronized(BackendServer::class.java) { controller.setup().recreate() }
        // After recreate the controller holds the new activity, not the destroyed one.
        return controller.get()
    }

    /** Lets answers still on their way arrive. */
    private fun settle() = repeat(10) { waitUntil { true }; Thread.sleep(20) }

    @Test
    fun listLoadThatFailsShowsTheErrorAndKeepsTheRecords() {
        val main = loginAs("teacher")
        // The first load must finish before the route fails, so that only the reload on return
        // fails.
        assertTrue(waitUntil { main.teachingResearchPage().findViewById<RecyclerView>(R.id.recyclerViewTeachingResearch).adapter?.itemCount == 4 })
        BackendServer.fail("POST teachingResearchs/search")
        main.show(R.id.navigation_sign_in)
        val list = main.teachingResearchPage().findViewById<RecyclerView>(R.id.recyclerViewTeachingResearch)
        // The toast shows the HTTP status line.
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "HTTP 500 Internal Server Error" })
        // The rows from the first load stay.
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun listAnswerForAScreenThatIsGoneIsDropped() {
        val list = turnedWhileLoading("teacher").teachingResearchPage().findViewById<RecyclerView>(R.id.recyclerViewTeachingResearch)
        // The first answers fill the list, and settle then gives the held-back answers time to
        // arrive; the count staying at 4 shows they added nothing.
        assertTrue(waitUntil { list.adapter?.itemCount == 4 })
        settle()
        assertEquals(4, list.adapter!!.itemCount)
    }

    @Test
    fun managerApprovesAWaitingRecordAndCancelsTheApproval() {
        val page = managePage()
        // Tab 1 is the waiting list, and tab 0 is the audited list.
        page.tabs().getTabAt(1)!!.select()
        val waiting = page.waiting()
        assertEquals("小学低年级识字教学策略", waiting.item(0).title)
        // A long press turns on selection mode and the tap then checks the row, so the audit
        // button acts on exactly one record.
        waiting.row(0).performLongClick()
        waiting.row(0).performClick()
        page.findViewById<View>(R.id.fabAuditing).performClick()
        // Approving one record moves the counts from 4 waiting and 6 audited to 3 and 7, with the
        // approved record first in the audited list.
        assertTrue(waitUntil { page.tabs().getTabAt(1)!!.text == "未审核(3)" })
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast())
        assertEquals(7, page.audited().adapter!!.itemCount)
        assertEquals("小学低年级识字教学策略", page.audited().item(0).title)

        page.tabs().getTabAt(0)!!.select()
        // Cancelling audited row 0, the record just approved, puts it back at the head of the
        // waiting list and restores the counts of 4 and 6.
        page.audited().row(0).performClick()
        page.findViewById<View>(R.id.fabCancelAuditing).performClick()
        assertTrue(waitUntil { page.tabs().getTabAt(1)!!.text == "未审核(4)" })
        assertEquals("审核已撤消", ShadowToast.getTextOfLatestToast())
        assertEquals(6, page.audited().adapter!!.itemCount)
        // waiting is the RecyclerView fetched before the changes, so the same view shows the
        // restored record.
        assertEquals("小学低年级识字教学策略", waiting.item(0).title)
    }

    @Test
    fun longPressStartsSelectionTapsToggleAndExitEndsIt() {
        val page = managePage()
        val audited = page.audited()
        // Outside selection mode the checkboxes are INVISIBLE.
        assertEquals(View.INVISIBLE, audited.checkBox(0).visibility)
        // A long press on any row, here row 1, turns on selection for every row, so row 0 shows
        // its checkbox in place of its icon.
        audited.row(1).performLongClick()
        assertTrue(waitUntil { audited.checkBox(0).visibility == View.VISIBLE })
        assertEquals(View.INVISIBLE, audited.row(0).findViewById<View>(R.id.imgIco).visibility)
        // On the audited tab, the exit and cancel buttons show and the audit button does not.
        assertTrue(page.shown(R.id.fabExitAuditingConstraintLayout) && page.shown(R.id.fabCancelAuditingConstraintLayout))
        assertFalse(page.shown(R.id.fabAuditingConstraintLayout))

        audited.row(0).performClick()
        assertTrue(waitUntil { audited.checkBox(0).isChecked })
        // In selection mode a tap only toggles the checkbox and starts nothing.
        assertNull(nextStarted())
        audited.row(0).performClick()
        assertTrue(waitUntil { !audited.checkBox(0).isChecked })
        audited.row(0).performClick()
        assertTrue(waitUntil { audited.checkBox(0).isChecked })
        // A new long press starts over with nothing selected.
        audited.row(1).performLongClick()
        assertTrue(waitUntil { !audited.checkBox(0).isChecked })

        // Exit ends selection mode: the checkboxes and both buttons hide, and a tap opens the
        // detail again, record 101 for row 0.
        page.findViewById<View>(R.id.fabExitAuditing).performClick()
        assertTrue(waitUntil { audited.checkBox(0).visibility == View.INVISIBLE })
        assertFalse(page.shown(R.id.fabExitAuditingConstraintLayout) || page.shown(R.id.fabCancelAuditingConstraintLayout))
        audited.row(0).performClick()
        assertEquals(101, nextStarted()!!.getIntExtra("informationId", 0))
    }

    @Test
    fun approvingOrCancellingWithNothingSelectedAsksForASelection() {
        val page = managePage()
        page.tabs().getTabAt(1)!!.select()
        // A long press with no tap leaves nothing selected.
        page.waiting().row(0).performLongClick()
        page.findViewById<View>(R.id.fabAuditing).performClick()
        assertEquals("请先选择要操作的记录。", ShadowToast.getTextOfLatestToast())
        page.tabs().getTabAt(0)!!.select()
        page.findViewById<View>(R.id.fabCancelAuditing).performClick()
        // Each action gives its own toast with the same request to select, two in all.
        assertEquals(2, ShadowToast.shownToastCount())
        assertEquals("请先选择要操作的记录。", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun manageRequestsThatFailShowTheErrorAndKeepTheLists() {
        val main = loginAs("manager")
        var page = main.teachingResearchPage()
        assertTrue(waitUntil { page.tabs().getTabAt(1)!!.text == "未审核(4)" })
        // The route fails only after both lists have loaded, so approve and cancel each give one
        // toast and the reload on return gives the third.
        BackendServer.fail("POST teachingResearchs/")
        page.tabs().getTabAt(1)!!.select()
        page.waiting().row(0).performLongClick()
        page.waiting().row(0).performClick()
        page.findViewById<View>(R.id.fabAuditing).performClick()
        assertTrue(waitUntil { ShadowToast.shownToastCount() == 1 })
        page.tabs().getTabAt(0)!!.select()
        page.audited().row(0).performClick()
        page.findViewById<View>(R.id.fabCancelAuditing).performClick()
        assertTrue(waitUntil { ShadowToast.shownToastCount() == 2 })
        // Coming back to the page loads both lists again.
        main.show(R.id.navigation_sign_in)
        page = main.teachingResearchPage()
        assertTrue(waitUntil { ShadowToast.shownToastCount() == 3 })
        assertEquals("HTTP 500 Internal Server Error", ShadowToast.getTextOfLatestToast())
        // The counts stay at 6 and 4 because no change went through.
        assertEquals(6, page.audited().adapter!!.itemCount)
        assertEquals(4, page.waiting().adapter!!.itemCount)
    }

    @Test
    fun manageAnswerForAScreenThatIsGoneIsDropped() {
        val page = turnedWhileLoading("manager").teachingResearchPage()
        assertTrue(waitUntil { page.tabs().getTabAt(1)!!.text == "未审核(4)" })
        // As in the list case, the answers held back for the manager's two lists must not change
        // the counts once they arrive.
        settle()
        assertEquals(6, page.audited().adapter!!.itemCount)
    }

    @Test
    fun manageRedrawsOnceForEachChangeAfterThePageComesBack() {
        val main = loginAs("manager")
        assertTrue(waitUntil { main.teachingResearchPage().tabs().getTabAt(1)!!.text == "未审核(4)" })
        main.show(R.id.navigation_sign_in)
        val page = main.teachingResearchPage()
        assertTrue(waitUntil { page.tabs().getTabAt(1)!!.text == "未审核(4)" })
        var redraws = 0
        // The observer is registered on the rebuilt page's adapter, so only changes made after the
        // return are counted.
        page.audited().adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { redraws++ }
        })
        page.audited().row(0).performLongClick()
        assertTrue(waitUntil { page.audited().checkBox(0).visibility == View.VISIBLE })
        // A single long press must give exactly one onChanged, not one for each time the page has
        // been shown.
        assertEquals(1, redraws)
    }

    @Test
    fun detailLoadThatFailsShowsTheError() {
        // The route fails before the detail opens, so the detail's first load fails.
        BackendServer.fail("GET teachingResearchs/")
        val detail = openDetail(0)
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "HTTP 500 Internal Server Error" })
        // No attachments are listed after the failure.
        assertEquals(0, detail.findViewById<RecyclerView>(R.id.recyclerViewTeachingResearchAccessory).adapter!!.itemCount)
    }

    @Test
    fun detailShowsContentAndNumberedAttachmentsThatOpenByType() {
        val detail = openDetail(0)
        val files = detail.findViewById<RecyclerView>(R.id.recyclerViewTeachingResearchAccessory)
        // Record 101, at row 0, has three attachments.
        assertTrue(waitUntil { files.adapter?.itemCount == 3 })
        assertEquals("《背影》教学设计与课堂实录", detail.findViewById<TextView>(R.id.txtTitle).text.toString())
        val content = shadowOf(detail.findViewById<WebView>(R.id.webViewTeachingResearchDetail)).lastLoadDataWithBaseURL
        assertTrue(content.data.contains("<p>品味细节描写。</p>"))
        // Titles are numbered from 1, with two spaces after the dot.
        assertEquals(listOf("1.  课堂板书.png", "2.  教学设计.pdf", "3.  课堂实录.docx"),
                (0 until 3).map { files.row(it).findViewById<TextView>(R.id.txtAccessoryTitle).text.toString() })

        val base = ApplicationService.DOMAINNAME
        // A png opens in OfficeDocumentOrPdfViewActivity with the file's URL unchanged.
        files.row(0).performClick()
        val image = nextStarted()!!
        assertEquals(OfficeDocumentOrPdfViewActivity::class.java.name, image.component!!.className)
        assertEquals("$base/Upload/TeachingResearch/101/board.png", image.getStringExtra("url"))
        files.row(1).performClick()
        val pdf = nextStarted()!!
        assertEquals(OfficeDocumentOrPdfViewActivity::class.java.name, pdf.component!!.className)
        // A pdf opens in the same activity through the server's view_pdf.html page, with the file
        // URL as its url parameter.
        assertEquals("$base/public/view_pdf.html?url=$base/Upload/TeachingResearch/101/design.pdf", pdf.getStringExtra("url"))
        files.row(2).performClick()
        val document = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, document.action)
        // A docx leaves the app through ACTION_VIEW on the file's URL.
        assertTrue(document.dataString!!.endsWith("/Upload/TeachingResearch/101/record.docx"))
    }

    @Test
    fun viewerLoadsTheAttachmentItWasOpenedFor() {
        // Row 2 is record 102, with a single pdf attachment.
        val detail = openDetail(2)
        val files = detail.findViewById<RecyclerView>(R.id.recyclerViewTeachingResearchAccessory)
        assertTrue(waitUntil { files.adapter?.itemCount == 1 })
        files.row(0).performClick()
        val viewer = launch(OfficeDocumentOrPdfViewActivity::class.java, nextStarted())
        val base = ApplicationService.DOMAINNAME
        // The viewer loads into its WebView exactly the url extra it was started with.
        assertEquals("$base/public/view_pdf.html?url=$base/Upload/TeachingResearch/102/slides.pdf",
                shadowOf(viewer.findViewById<WebView>(R.id.webViewOfficeDocumentOrPdf)).lastLoadedUrl)
    }

    @Test
    fun attachmentWhoseNameOnlyHoldsAnImageTypeOpensOutside() {
        // Row 1 is record 110, whose single attachment is detail.txt.
        val files = openDetail(1).findViewById<RecyclerView>(R.id.recyclerViewTeachingResearchAccessory)
        assertTrue(waitUntil { files.adapter?.itemCount == 1 })
        files.row(0).performClick()
        val opened = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The attachment opens outside with ACTION_VIEW on its URL, not in the in-app viewer.
        assertEquals(ApplicationService.DOMAINNAME + "/Upload/TeachingResearch/110/detail.txt", opened.dataString)
    }
}
