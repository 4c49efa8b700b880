/*
 * Robolectric tests of the home screen and the notice detail page it leads to, run against a
 * BackendServer that setUp resets before each test. Most tests log in as "teacher" and then drive
 * the UI through three helpers: homeList finds the home list and waits for its 13 items, tapRow
 * clicks the first row of a category, and tapExhibition clicks a loaded carousel page. Each click
 * is judged by the next started intent, with its target class and extras, or by the latest toast.
 * BackendServer.fail makes chosen endpoints return errors.
 */
package net.brileria.app.brileria

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import com.synnapps.carouselview.CarouselView
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.home.Service
import net.brileria.app.brileria.signIn.QrcodeScanActivity
import net.brileria.app.brileria.studio.news.StudioNewsDetailActivity
import net.brileria.app.brileria.systemNotice.SystemNoticeDetailActivity
import net.brileria.app.brileria.teachingResearch.TeachingResearchDetailActivity
import net.brileria.app.brileria.thematicActivities.ThematicActivitiesExhibitionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Before
    fun setUp() = freshBackend()

    /** The home page's list (the view after the carousel), once the 13 items prefetched at login are in it. */
    private fun homeList(main: MainActivity): RecyclerView {
        // The list is reached as the third child of the carousel's parent rather than by an id.
        val list = (main.findViewById<View>(R.id.carouselView).parent as ViewGroup).getChildAt(2) as RecyclerView
        // 13 is the item count the backend serves for this login; if that count changes, every
        // test that calls homeList fails here.
        assertTrue(waitUntil { list.adapter?.itemCount == 13 })
        return list
    }

    /** Taps the first row of [category]; returns the row and its item. */
    @Suppress("UNCHECKED_CAST")
    private fun tapRow(list: RecyclerView, category: String): Pair<View, Service.KtJsonHomeListItem> {
        val adapter = list.adapter as BindingRecyclerViewAdapter<Service.KtJsonHomeListItem>
        // first throws when no item has the category, so a missing category fails the test at
        // once.
        val i = (0 until adapter.itemCount).first { adapter.getAdapterItem(it).category == category }
        list.scrollToPosition(i)
        // Scrolling doesn't create the row at once; waiting for a holder at i lets layout run
        // before the row is read, and the !! below fails if it never appears.
        waitUntil { list.findViewHolderForAdapterPosition(i) != null }
        val row = list.findViewHolderForAdapterPosition(i)!!.itemView
        row.performClick()
        return row to adapter.getAdapterItem(i)
    }

    /** Shows the carousel's page [position], waits for its picture from the server and taps it. */
    private fun tapExhibition(main: MainActivity, position: Int) {
        // The carousel's pages live in a ViewPager, which is its first child.
        val pager = main.findViewById<CarouselView>(R.id.carouselView).getChildAt(0) as ViewPager
        // Three exhibitions are served: pages 0 and 1 have URLs and page 2 has none.
        assertTrue(waitUntil { pager.adapter?.count == 3 })
        pager.currentItem = position
        var page: View? = null
        assertTrue(waitUntil {
            // Several pages can be laid out at once, so the shown page is the one whose left edge
            // is at position times the pager width (position 2 on a 1080-wide pager gives 2160).
            // It must also have a drawable, meaning its picture has arrived.
            page = (0 until pager.childCount).map { pager.getChildAt(it) as ImageView }
                    .firstOrNull { it.left == position * pager.width && it.drawable != null }
            page != null
        })
        page!!.performClick()
    }

    @Test
    fun homeListsThePrefetchedItemsWithIconsAndOpensEachKindAndTheScanner() {
        val main = loginAs("teacher")
        val list = homeList(main)
        // Each entry pairs a home category with its detail screen, the extra carrying the article
        // id, and the icon its row must show.
        for ((category, detail, extra, icon) in listOf(
                Opens("systemNotice", SystemNoticeDetailActivity::class.java, "systemNoticeId", R.drawable.ic_system_notice),
                Opens("teachingResearch", TeachingResearchDetailActivity::class.java, "informationId", R.drawable.ic_subject_yuwen),
                Opens("studioNews", StudioNewsDetailActivity::class.java, "newsId", R.drawable.ic_studio_2))) {
            val (row, item) = tapRow(list, category)
            assertEquals(item.title, row.findViewById<TextView>(R.id.txtTitle).text.toString())
            val shown = (row.findViewById<ImageView>(R.id.imgIco).drawable as BitmapDrawable).bitmap
            // The bitmaps are compared pixel by pixel with sameAs, because the row's drawable is a
            // different instance from the one in the resources.
            assertTrue(category, shown.sameAs((main.resources.getDrawable(icon) as BitmapDrawable).bitmap))
            val opened = nextStarted()!!
            assertEquals(detail.name, opened.component!!.className)
            // The default of 0 makes a missing extra fail unless the item's articleId is itself 0.
            assertEquals(item.articleId, opened.getIntExtra(extra, 0))
        }
        val scan = ArrayList<View>()
        // The scan action is found by its title text, and single() also checks that exactly one
        // view shows it.
        main.findViewById<Toolbar>(R.id.toolbar).findViewsWithText(scan, main.getString(R.string.action_scan), View.FIND_VIEWS_WITH_TEXT)
        scan.single().performClick()
        assertEquals(QrcodeScanActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    private data class Opens(val category: String, val detail: Class<*>, val extra: String, val icon: Int)

    @Test
    fun carouselAppendsTheTokenOnlyWhereNeededAndToastsWithoutAUrl() {
        val main = loginAs("teacher")
        val base = ApplicationService.DOMAINNAME
        tapExhibition(main, 0)
        /**
         * Exhibition 1 must get the JWT token appended, exhibition 2 must not, and exhibition 3
         * has no URL, so nothing starts and a toast explains why.
         */
        assertEquals("$base/Exhibition/Show.aspx?id=1&token=${ApplicationService.JWT_TOKEN}", nextStarted()!!.getStringExtra("url"))
        tapExhibition(main, 1)
        assertEquals("$base/Exhibition/Show.aspx?id=2", nextStarted()!!.getStringExtra("url"))
        tapExhibition(main, 2)
        assertNull(nextStarted())
        assertEquals("活动暂无展示页面，无法进行浏览。", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun failedExhibitionRequestToastsAndTheHomeListStays() {
        // The exhibition request fails before login, so its error comes when main opens and must
        // not keep the list from filling.
        BackendServer.fail("GET thematicActivities/exhibition")
        val main = loginAs("teacher")
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "HTTP 500 Internal Server Error" })
        homeList(main)
    }

    @Test
    fun exhibitionPageLoadsTheTappedExhibition() {
        tapExhibition(loginAs("teacher"), 0)
        val opened = nextStarted()!!
        val web = launch(ThematicActivitiesExhibitionActivity::class.java, opened).findViewById<WebView>(R.id.webViewThematicActivitiesExhibition)
        // The web view must load exactly the url extra the carousel sent.
        assertEquals(opened.getStringExtra("url"), shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun systemNoticeShowsTheNoticeOfTheTappedRow() {
        tapRow(homeList(loginAs("teacher")), "systemNotice")
        val notice = launch(SystemNoticeDetailActivity::class.java, nextStarted())
        assertTrue(waitUntil { notice.findViewById<TextView>(R.id.txtTitle).text.toString() == "系统升级维护公告" })
        assertEquals("信息中心", notice.findViewById<TextView>(R.id.txtSubTitle).text.toString())
        val web = notice.findViewById<WebView>(R.id.webViewSystemNoticeDetail)
        // Content is loaded as data with a base URL, so the check reads the last such load.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<p>本周六晚系统升级。</p>"))
    }

    @Test
    fun noticeContentFitsImagesAndShowsAPlaceholderWhenEmpty() {
        loginAs("teacher")
        // Launches the notice page for id directly, without the home list, and returns the HTML it
        // loads once that load happens.
        fun content(id: Int): String {
            val intent = Intent(RuntimeEnvironment.getApplication(), SystemNoticeDetailActivity::class.java).putExtra("systemNoticeId", id)
            val web = launch(SystemNoticeDetailActivity::class.java, intent).findViewById<WebView>(R.id.webViewSystemNoticeDetail)
            assertTrue(waitUntil { shadowOf(web).lastLoadDataWithBaseURL?.data != null })
            return shadowOf(web).lastLoadDataWithBaseURL.data
        }
        // Notice 301's content must carry its img tag with max-width:90%, and notice 303 must show
        // the placeholder text alone.
        assertTrue(content(301).contains("<img style='max-width:90%;'  src=\"/images/notice/301.png\">"))
        assertEquals("无内容", content(303))
    }

    @Test
    fun systemNoticeKeepsItsContentAndOpensTappedLinksOutside() {
        loginAs("teacher")
        val intent = Intent(RuntimeEnvironment.getApplication(), SystemNoticeDetailActivity::class.java).putExtra("systemNoticeId", 302)
        val web = launch(SystemNoticeDetailActivity::class.java, intent).findViewById<WebView>(R.id.webViewSystemNoticeDetail)
        keepsContentAndOpensLinksOutside(web, "本周六晚系统升级。", "${ApplicationService.DOMAINNAME}/Notice/Show.aspx?id=302")
    }

    @Test
    fun systemNoticeToastsAFailedRequestAndStays() {
        loginAs("teacher")
        // Failing only after login leaves the login prefetches alone and breaks just the notice
        // request.
        BackendServer.fail("GET systemNotice/")
        val intent = Intent(RuntimeEnvironment.getApplication(), SystemNoticeDetailActivity::class.java).putExtra("systemNoticeId", 302)
        val notice = launch(SystemNoticeDetailActivity::class.java, intent)
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast()?.contains("500") == true })
        // The title stays empty and the activity doesn't finish, so the failure is reported
        // without closing the page.
        assertEquals("", notice.findViewById<TextView>(R.id.txtTitle).text.toString())
        assertFalse(notice.isFinishing)
    }
}
