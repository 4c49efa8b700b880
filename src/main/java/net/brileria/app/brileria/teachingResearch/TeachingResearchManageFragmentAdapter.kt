/*
 * Serves a fixed list of fragments to a view pager: page i is mFragments[i] and the page count is
 * the list size, so page order follows the order of the list given.
 */
package net.brileria.app.brileria.teachingResearch

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * 教研管理Fragment适配器
 */
class TeachingResearchManageFragmentAdapter(fm: FragmentManager, mFragments: List<Fragment>) : FragmentPagerAdapter(fm) {
    private val mFragments: List<Fragment>

    init {
        this.mFragments = mFragments
    }

    override fun getItem(arg0: Int): Fragment {
        return mFragments[arg0]
    }

    override fun getCount(): Int {
        return mFragments.size
    }
}
