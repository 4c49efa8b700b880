/*
 * Robolectric tests cover the studio section: the studio list page on the main screen, each
 * studio's news list, and a news item's detail shown in a WebView, along with requests that fail.
 * studioRows logs in, switches to the studio page and waits for its two rows. tap clicks a row,
 * checks that the started intent names the expected activity, and launches that activity from the
 * same intent, so each screen opens with the extras the previous one sent. Clearing the list
 * fragment's liveDataItems before each test keeps rows from an earlier test from satisfying the
 * waits.
 */
package net.brileria.app.brileria

import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import backend.BackendServer
import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.studio.StudioListFragment
import net.brileria.app.brileria.studio.news.ListStudioNewsActivity
import net.brileria.app.brileria.studio.news.StudioNewsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StudioTest {
    @Before
    fun setUp() {
        freshBackend()
        StudioListFragment.ViewModel.liveDataItems.value = null
    }

    /** The rows a list shows once its items have come and been laid out. */
    private fun rows(list: RecyclerView, count: Int): List<View> {
        // The wait is on the adapter's count, and the 100 ms idle lets the RecyclerView lay out
        // children for those items; childCount covers only the laid-out rows.
        assertTrue(waitUntil { list.adapter?.itemCount == count })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun studioRows(): List<View> {
        val main = loginAs("teacher")
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.navigation_studio
        shadowOf(Looper.getMainLooper()).idle()
        val page = main.supportFragmentManager.fragments.first { it is StudioListFragment }
        return rows(page.view!!.findViewById(R.id.recyclerViewStudio), 2)
    }

    /** Taps a row and opens the screen its route starts. */
    private fun <T : android.app.Activity> tap(row: View, type: Class<T>): T {
        row.performClick()
        val intent = nextStarted()!!
        // Fails the test when the row starts some other screen.
        assertEquals(type.name, intent.component!!.className)
        return launch(type, intent)
    }

    private fun titles(rows: List<View>) = rows.map { it.findViewById<TextView>(R.id.txtTitle).text.toString() }

    @Test
    fun studioPageListsTheStudiosFetchedAtLogin() {
        val rows = studioRows()
        // Names appear in the order of the fetched items.
        assertEquals(listOf("王丽语文名师工作室", "陈明数学名师工作室"), rows.map { it.findViewById<TextView>(R.id.txtStudioName).text.toString() })
        assertEquals("高中数学核心素养研究。", rows[1].findViewById<TextView>(R.id.txtIntroduction).text.toString())
    }

    @Test
    fun eachStudioOpensItsOwnNews() {
        val studios = studioRows()
        val first = tap(studios[0], ListStudioNewsActivity::class.java)
        // Each studio's list holds only its own news, so the second studio's list must not show
        // the first studio's news.
        assertEquals(listOf("工作室开展群文阅读研讨活动", "工作室成员作文指导课获奖"), titles(rows(first.findViewById(R.id.recyclerViewStudioNews), 2)))
        val second = tap(studios[1], ListStudioNewsActivity::class.java)
        val news = rows(second.findViewById(R.id.recyclerViewStudioNews), 2)
        assertEquals(listOf("数学工作室送教下乡", "高三数学二轮复习策略讲座"), titles(news))
        // The date is shown as year, month and day, with zero-padded parts.
        assertEquals("2019-03-09", news[0].findViewById<TextView>(R.id.txtDate).text.toString())
    }

    @Test
    fun newsItemOpensWithItsContent() {
        val list = tap(studioRows()[0], ListStudioNewsActivity::class.java)
        val detail = tap(rows(list.findViewById(R.id.recyclerViewStudioNews), 2)[0], StudioNewsDetailActivity::class.java)
        val title = detail.findViewById<TextView>(R.id.txtTitle)
        // The title is filled only once the detail has loaded, so waiting on it also waits for the
        // WebView's content.
        assertTrue(waitUntil { title.text.toString() == "工作室开展群文阅读研讨活动" })
        // The content is loaded with DOMAINNAME as the base URL, so a relative image path resolves
        // against the server.
        val page = shadowOf(detail.findViewById<WebView>(R.id.webViewStudioNewsDetail)).lastLoadDataWithBaseURL
        assertEquals(ApplicationService.DOMAINNAME, page.baseUrl)
        assertTrue(page.data.contains("工作室在第一中学开展群文阅读研讨。"))
        // The img tag gains an inline max-width of 90% ahead of its own src attribute.
        assertTrue(page.data.contains("<img style='max-width:90%;'  src=\"/images/news/201.png\">"))
    }

    @Test
    fun newsDetailKeepsItsContentAndOpensTappedLinksOutside() {
        val list = tap(studioRows()[0], ListStudioNewsActivity::class.java)
        val detail = tap(rows(list.findViewById(R.id.recyclerViewStudioNews), 2)[0], StudioNewsDetailActivity::class.java)
        val web = detail.findViewById<WebView>(R.id.webViewStudioNewsDetail)
        // The detail's WebView is passed with a phrase from its content and a link on DOMAINNAME.
        keepsContentAndOpensLinksOutside(web, "群文阅读研讨", "${ApplicationService.DOMAINNAME}/Studio/Show.aspx?id=1")
    }

    @Test
    fun newsListAndDetailToastAFailedRequestAndStay() {
        val studios = studioRows()
        val news = rows(tap(studios[0], ListStudioNewsActivity::class.java).findViewById(R.id.recyclerViewStudioNews), 2)
        // Both routes fail only after the first news list has loaded, so only the next detail and
        // the second list hit errors, with one toast each.
        BackendServer.fail("GET studios/news/")
        BackendServer.fail("POST studios/news/search")
        val detail = tap(news[0], StudioNewsDetailActivity::class.java)
        assertTrue(waitUntil { ShadowToast.shownToastCount() == 1 })
        val list = tap(studios[1], ListStudioNewsActivity::class.java)
        assertTrue(waitUntil { ShadowToast.shownToastCount() == 2 })
        // The toast includes the HTTP status code.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500"))
        // A failed load leaves the title empty and the list empty, and neither screen closes.
        assertEquals("", detail.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertEquals(0, list.findViewById<RecyclerView>(R.id.recyclerViewStudioNews).adapter!!.itemCount)
        assertFalse(detail.isFinishing || list.isFinishing)
    }
}
