/*
 * Builds a two-page tab screen, with the second tab's label showing how many items wait in
 * StoreService's list when it is non-empty. A TeachingResearchManageFragmentAdapter pairs the tabs
 * with two child fragments in a ViewPager, so taps move the pager and swipes move the tabs. While
 * started, the fragment listens on the default EventBus and relabels the second tab on each change
 * event. Tab order and fragment-list order must match.
 */
package net.brileria.app.brileria.teachingResearch

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import net.brileria.app.brileria.EventType
import net.brileria.app.brileria.R
import net.brileria.app.brileria.StoreService

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentListTeachingResearchManage : Fragment() {
    /**
     * Set in onCreateView and null before it, so every use goes through a safe call.
     */
    private var tablayoutSubject: TabLayout? = null
    private var viewPagerTeachingResearch: ViewPager? = null

    /**
     * Registered only between onStart and onStop, so change events posted while stopped never
     * reach this fragment.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_list_teaching_research_manage, container, false)

        tablayoutSubject = view?.findViewById(R.id.tablayoutSubject) as TabLayout?
        tablayoutSubject?.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab position doubles as page index: tab 0 shows fragments[0] and tab 1 shows
                // fragments[1].
                viewPagerTeachingResearch?.setCurrentItem(tab.position)
                Log.d("TAG", "Selected Tab Index为："+tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                Log.d("TAG", "Reselected Tab Index为："+tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                Log.d("TAG", "Unselected Tab Index为："+tab.position)
            }
        })

        // The event handler finds the waiting tab by index 1, so this tab must be added first.
        tablayoutSubject?.addTab(tablayoutSubject?.newTab()!!.setText("最新"))
        try {
            // A list not loaded yet counts as empty, so the second tab still comes, with its plain
            // label.
            if ((StoreService.teachingResearchsWaitForAuditing?.size ?: 0) > 0) {
                // With 3 waiting items the count 3 is appended to the label in brackets.
                tablayoutSubject?.addTab(tablayoutSubject?.newTab()!!.setText("待审核（${StoreService.teachingResearchsWaitForAuditing?.size}）"))
            } else {
                tablayoutSubject?.addTab(tablayoutSubject?.newTab()!!.setText("待审核"))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Same order as the tabs above.
        var fragments = mutableListOf<Fragment>()
        fragments.add(FragmentListTeachingResearchCancelAuditing())
        fragments.add(FragmentListTeachingResearchWaitForAuditing())
        // The child fragment manager is used because these pages are nested inside this fragment.
        var fragmentAdapter = TeachingResearchManageFragmentAdapter(childFragmentManager,fragments)

        viewPagerTeachingResearch = view?.findViewById(R.id.viewPagerTeachingResearch) as ViewPager?
        viewPagerTeachingResearch?.adapter = fragmentAdapter
        // A swipe selects the page's tab, as a tap on a tab shows its page.
        viewPagerTeachingResearch?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tablayoutSubject))


        return view
    }

    /**
     * MAIN mode runs the relabelling on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventType.TeachingResearchWaitForAuditingChanged){
        if (StoreService.teachingResearchsWaitForAuditing?.size!! > 0) {
            tablayoutSubject?.getTabAt(1)?.setText("待审核（${StoreService.teachingResearchsWaitForAuditing?.size}）")
        } else {
            tablayoutSubject?.getTabAt(1)?.setText("待审核")
        }
    }
}
