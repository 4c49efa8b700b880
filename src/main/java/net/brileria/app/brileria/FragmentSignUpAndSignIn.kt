/*
 * Shows a two-tab screen for sign-up and sign-in, where a TabLayout drives a ViewPager of child
 * fragments. Selecting a tab sets the pager page with the same index. The link runs one way only,
 * from tab to pager. Both the sign-in tab and its page are selected at start.
 */
package net.brileria.app.brileria

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.brileria.app.brileria.signIn.FragmentListSignIn
import net.brileria.app.brileria.signUp.FragmentListSignUp

class FragmentSignUpAndSignIn : Fragment()
{
    private var tablayoutMain: TabLayout? = null
    private var viewPagerMain: ViewPager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.fragment_sign_up_and_sign_in, container, false)

        //tablayout
        tablayoutMain = view?.findViewById(R.id.tablayoutMain)

        //tablayout tab
        tablayoutMain?.addTab(tablayoutMain!!.newTab().setText("报名"))
        // The true argument selects this tab immediately, before the listener is attached and
        // before the pager exists, so the pager's starting page has to be set separately to match.
        tablayoutMain?.addTab(tablayoutMain!!.newTab().setText("签到"), true)
        tablayoutMain?.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener
        {
            override fun onTabReselected(tab: TabLayout.Tab)
            {
            }

            override fun onTabUnselected(tab: TabLayout.Tab)
            {
            }

            // Tab position maps straight to pager index, so tabs and fragments must be
            // added in the same order.
            override fun onTabSelected(tab: TabLayout.Tab)
            {
                //when tab selected, the viewPager switch current item
                viewPagerMain?.setCurrentItem(tab.position)
            }
        })

        //tab页fragment//fragment contains tabpage
        val fragments: ArrayList<Fragment> = ArrayList<Fragment>()
        fragments.add(FragmentListSignUp())
        fragments.add(FragmentListSignIn())
        //fragment adapter
        val adapter: SignUpAndSignInManageFragmentAdapter = SignUpAndSignInManageFragmentAdapter(this@FragmentSignUpAndSignIn.childFragmentManager, fragments)

        //viewPager
        viewPagerMain = view?.findViewById(R.id.viewPagerMain)
        // The adapter was built with childFragmentManager, so the pages' fragments are managed by
        // this fragment rather than by the activity.
        viewPagerMain?.adapter = adapter //viewPager adapter
        // Page 1 matches the tab that was selected when it was added, keeping both on sign-in at
        // start.
        viewPagerMain?.currentItem = 1   //default tab

        return view
    }
}
