package net.brileria.app.brileria

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

/**
 * Pages over a fixed list of fragments given by the caller. Position n returns the nth fragment,
 * and the page count is the list size.
 */
class SignUpAndSignInManageFragmentAdapter(fm: FragmentManager, private val mFragments: List<Fragment>) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {

        return mFragments.size
    }
}
