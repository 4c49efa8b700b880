/*
 * Hosts the main screen: a four-page view pager driven by a bottom navigation bar, plus a
 * user-info drawer on the start side. onCreate builds the page list, choosing the
 * teaching-research page by the logged-in user's type, and starts an update check whose result may
 * show a download prompt. The drawer is filled from ApplicationService.loginUser when it opens,
 * and other code can open it by posting an EventType.SetDrawerUserInfo event. That event reaches
 * this activity only between onStart and onStop. Leaving, by back or by the drawer's exit button,
 * goes through one confirmation dialog that ends the process.
 */
package net.brileria.app.brileria

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.Fragment
import android.support.v4.view.GravityCompat
import android.support.v4.widget.DrawerLayout
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.allenliu.versionchecklib.v2.AllenVersionChecker
import com.allenliu.versionchecklib.v2.builder.UIData
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.helper.BottomNavigationViewHelper
import net.brileria.app.brileria.helper.Common
import net.brileria.app.brileria.helper.NoHorizontalScrollViewPager
import net.brileria.app.brileria.signIn.SignInListFragment
import net.brileria.app.brileria.studio.StudioListFragment
import net.brileria.app.brileria.teachingResearch.TeachingResearchListFragment
import net.brileria.app.brileria.teachingResearch.TeachingResearchManageFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/main")
class MainActivity : AppCompatActivity() {

    /**
     * Maps each bottom navigation item to a pager index from 0 to 3, in the same order the
     * fragments are added in onCreate. For example, navigation_studio selects index 2, the
     * StudioListFragment. Returning true marks the tapped item as selected, and an unknown id
     * returns false so the selection stays unchanged.
     */
    private val mOnNavigationItemSelectedListener = object : BottomNavigationView.OnNavigationItemSelectedListener{
        override fun onNavigationItemSelected(item: MenuItem): Boolean {
            when (item.getItemId()) {
                R.id.navigation_home -> {
                    findViewById<NoHorizontalScrollViewPager>(R.id.viewPagerMain).currentItem = 0
                    return true
                }
                R.id.navigation_teaching_research -> {
                    findViewById<NoHorizontalScrollViewPager>(R.id.viewPagerMain).currentItem = 1
                    return true
                }
                R.id.navigation_studio -> {
                    findViewById<NoHorizontalScrollViewPager>(R.id.viewPagerMain).currentItem = 2
                    return true
                }
                R.id.navigation_sign_in -> {
                    findViewById<NoHorizontalScrollViewPager>(R.id.viewPagerMain).currentItem = 3
                    return true
                }
            }
            return false
        }
    }

    /**
     * Registering here and unregistering in onStop keeps the two calls paired. EventBus throws if
     * the same subscriber is registered twice, and drawer events posted while the activity is
     * stopped are not delivered.
     */
    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The update request runs asynchronously, so the rest of onCreate does not wait for it.
        checkVersion()

        with(findViewById<BottomNavigationView>(R.id.navigation)) {
            BottomNavigationViewHelper.disableShiftMode(this)
        }

        // With setScroll(false) on the pager, pages change through
        // mOnNavigationItemSelectedListener.
        findViewById<NoHorizontalScrollViewPager>(R.id.viewPagerMain).setScroll(false)

        findViewById<BottomNavigationView>(R.id.navigation).setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        findViewById<DrawerLayout>(R.id.drawerLayoutUserInfo).addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {
                Common.Log("onDrawerClosed")
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                Common.Log("onDrawerSlide")
            }

            override fun onDrawerStateChanged(newState: Int) {
                Common.Log("onDrawerStateChanged")
            }

            override fun onDrawerOpened(drawerView: View) {
                // setUserInfo runs only while the name view still holds the literal "个人信息" text.
                // After it replaces that text with the user's name, later openings skip the
                // refill.
                if (findViewById<DrawerLayout>(R.id.drawerLayoutUserInfo).findViewById<TextView>(R.id.txtRealname).text == "个人信息"){
                    setUserInfo()
                }
            }


        })

        // The order of this list sets the pager indices used by the navigation listener: 0 home, 1
        // teaching research, 2 studio, 3 sign in. Adding or reordering entries means updating that
        // listener too.
        var fragmentList: MutableList<Fragment> = mutableListOf<Fragment>()

        fragmentList.add(HomeFragment())

        var fragTeachingResearch: Fragment

        // Users with userTypeId 7 or 8 get the manage fragment. Any other value, or a null
        // loginUser (null is not equal to 7 or 8), gets the list fragment. The choice is made once
        // per activity creation.
        if(ApplicationService.loginUser?.userTypeId == 7 || ApplicationService.loginUser?.userTypeId == 8){
            fragTeachingResearch = TeachingResearchManageFragment()
        }
        else{
            fragTeachingResearch = TeachingResearchListFragment()
        }
        fragmentList.add(fragTeachingResearch)


        fragmentList.add(StudioListFragment())

        fragmentList.add(SignInListFragment())

        val adapter = SignUpAndSignInManageFragmentAdapter(supportFragmentManager, fragmentList)
        findViewById<NoHorizontalScrollViewPager>(R.id.viewPagerMain).adapter = adapter
        findViewById<NoHorizontalScrollViewPager>(R.id.viewPagerMain).currentItem = 0

    }

    /**
     * Back never navigates away directly, it always asks for confirmation. Confirming finishes the
     * activity and then calls System.exit(0), ending the whole process. The null negative listener
     * means cancelling only dismisses the dialog.
     */
    override fun onBackPressed() {
        var builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setMessage("确定要退出系统吗？")
                .setTitle(R.string.app_name)
                .setPositiveButton(
                        "确定",
                        object : DialogInterface.OnClickListener{
                            override fun onClick(di: DialogInterface?, i: Int) {
                                this@MainActivity.finish()
                                System.exit(0)
                            }

                        }
                ).setNegativeButton("取消", null).create().show()
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, which openDrawer needs. Only a state
     * that is exactly true opens the drawer, and other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event : EventType.SetDrawerUserInfo){
        if(event.state == true){
            findViewById<DrawerLayout>(R.id.drawerLayoutUserInfo)?.openDrawer(GravityCompat.START)
        }
    }

    /**
     * Fills the drawer from ApplicationService.loginUser and attaches the button listeners again
     * on each call. Kotlin string templates render a null phone or school name as the text "null"
     * after the icon string.
     */
    fun setUserInfo(){
        var txtRealname = findViewById<DrawerLayout>(R.id.drawerLayoutUserInfo).findViewById<TextView>(R.id.txtRealname)
        var txtMobilePhoneNo = findViewById<DrawerLayout>(R.id.drawerLayoutUserInfo).findViewById<TextView>(R.id.txtMobilePhoneNo)
        var txtUnit = findViewById<DrawerLayout>(R.id.drawerLayoutUserInfo).findViewById<TextView>(R.id.txtUnit)
        var btnResetPassword = findViewById<DrawerLayout>(R.id.drawerLayoutUserInfo).findViewById<Button>(R.id.btnResetPassword)
        var btnExitApp = findViewById<DrawerLayout>(R.id.drawerLayoutUserInfo).findViewById<Button>(R.id.btnExitApp)

        txtRealname.text = ApplicationService.loginUser?.realname
        txtMobilePhoneNo.text = "${resources.getString(R.string.ic_mobile_phone)} ${ApplicationService.loginUser?.mobilePhone}"
        txtUnit.text = "${resources.getString(R.string.ic_unit)} ${ApplicationService.loginUser?.schoolName}"

        btnResetPassword.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The reset page opens in an external app through ACTION_VIEW, not inside this
                // activity.
                val resetPasswordUrl = "${ApplicationService.DOMAINNAME}/User/ResetPassword.aspx"
                val uri: Uri = Uri.parse(resetPasswordUrl)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        })

        btnExitApp.setOnClickListener( object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Reuses the back-button confirmation, so exiting from the drawer behaves the same
                // as pressing back.
                onBackPressed()
            }
        })
    }

    /**
     * Fetches version info from SERVICE_ENDPOINT and lets AllenVersionChecker show a download
     * dialog when the callback returns UIData.
     */
    fun checkVersion() {
        AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("${ApplicationService.SERVICE_ENDPOINT}mobilePhone/android/version")
                .request(
                        object : RequestVersionListener{
                            override fun onRequestVersionSuccess(result: String?): UIData? {
                                val pInfo = packageManager.getPackageInfo(packageName, 0)
                                // The installed versionName is compared as a string against the
                                // server's version.
                                val versionNowName = pInfo.versionName.toString()

                                val checkVersionResponse = Json.decodeFromString(CheckVersionService.KtJsonCheckVersionResponse::class.serializer(), result!!)
                                // Any mismatch between the two strings triggers the prompt. For
                                // example, installed "1.0.3" against server "1.0.4" returns UIData
                                // with the download URL and comma-joined change list, and equal
                                // strings fall through to null.
                                if (versionNowName != checkVersionResponse.data?.version.toString() )
                                    return UIData.create()
                                            .setDownloadUrl(checkVersionResponse.data?.url)
                                            .setTitle("检测到新的版本：${checkVersionResponse.data?.version}，点击 确认 进行更新。")
                                            .setContent("更新内容：${checkVersionResponse.data?.content?.joinToString(",")}")
                                // Returning null tells the checker there is nothing to show.
                                return null

                            }

                            // A failed request is only logged, so the user sees no message.
                            override fun onRequestVersionFailure(message: String?) {
                                Common.Log(message.toString())
                            }

                        })
                .executeMission(this@MainActivity)
    }
}
