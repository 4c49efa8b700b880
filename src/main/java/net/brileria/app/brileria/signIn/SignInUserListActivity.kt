/*
 * Shows the sign-in records for one sign-in master, the schools that have not signed in, and the
 * master's attachments, each in its own tab. The activity reads its two routed parameters, binds a
 * ViewModel of observable lists to the layout, and starts up to three independent Retrofit
 * requests. Each response is handled on the main thread, where it replaces the matching list in
 * the ViewModel so the bound views refresh. The selected tab is kept in the ViewModel's
 * currentTab, which the layout can use to switch between the lists.
 */
package net.brileria.app.brileria.signIn

import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.databinding.ObservableList
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.view.MenuItem

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.tatarka.bindingcollectionadapter2.ItemBinding

import net.brileria.app.brileria.BR
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory
import net.brileria.app.brileria.databinding.ActivitySignInUserListBinding
import net.brileria.app.brileria.helper.ApplicationService

@Route(path = "/app/signIn/users/list")
class SignInUserListActivity : AppCompatActivity() {
    @Autowired(name = "signInMasterId")
    @JvmField
    var _signInMasterId: Int = 0

    @Autowired(name = "personInCharge")
    @JvmField
    var _personInCharge: String = ""

    /**
     * Holds all state the layout binds to; the lists start empty and are filled only by the
     * response handlers in onCreate.
     */
    class ViewModel : android.arch.lifecycle.ViewModel() {
        var items: ObservableList<Service.KtJsonSignInSub> = ObservableArrayList()
        var itemsNotSignedSchools: ObservableArrayList<Service.KtJsonNotSignedInSchool> = ObservableArrayList()
        var itemsMasterAttachments: ObservableArrayList<Service.KtJsonSignInMasterAttachment> = ObservableArrayList()
        var listener: Listener = object : Listener {
            override fun onClick(item: Service.KtJsonSignInMasterAttachment) {
                // no action on click
            }
        }
        var itemBinding: ItemBinding<Service.KtJsonSignInSub> = ItemBinding.of(BR.viewModel, R.layout.list_item_sign_in_user)
        var itemBindingNotSignedInSchools: ItemBinding<Service.KtJsonNotSignedInSchool> = ItemBinding.of(BR.viewModel, R.layout.list_item_not_signed_in_school)
        /**
         * Unlike the other two bindings, attachment rows also get the listener as an extra binding
         * variable.
         */
        var itemBindingMasterAttachments: ItemBinding<Service.KtJsonSignInMasterAttachment> = ItemBinding.of<Service.KtJsonSignInMasterAttachment>(BR.viewModel, R.layout.list_item_sign_in_master_attachment).bindExtra(BR.listener, listener)
        var currentTab: ObservableInt = ObservableInt(0)
        /**
         * Becomes true only when the logged-in user is listed in personInCharge; it is never reset
         * to false afterwards.
         */
        var personInCharge: ObservableBoolean = ObservableBoolean(false)
        /**
         * Kept apart from the list so the layout can show the attachment count; it changes only
         * when attachments load successfully.
         */
        var itemsMasterAttachmentsCount: ObservableInt = ObservableInt(0)

        interface Listener {
            fun onClick(item: Service.KtJsonSignInMasterAttachment)
        }
    }

    var _viewModel: ViewModel = ViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the fields below are read, because it fills _signInMasterId and
        // _personInCharge from the launching intent.
        ARouter.getInstance().inject(this)
        val binding: ActivitySignInUserListBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in_user_list)
        // Assigned before the tab listener is added, since that listener writes through
        // binding.viewModel.
        binding.viewModel = _viewModel
        val name = this.resources.getString(R.string.app_name)
        supportActionBar?.title = name
        supportActionBar?.subtitle = "签到查看"
        binding.tabLayoutStatistics.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                Log.d("TAG", "Reselected Tab Index为：" + tab.position)
            }

            override fun onTabSelected(p0: TabLayout.Tab?) {
                // The ViewModel holds the selected tab index, so the layout can switch lists by
                // observing currentTab.
                binding.viewModel?.currentTab?.set(p0?.position!!)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                Log.d("TAG", "Unselected Tab Index为：${tab.position}")
            }
        })
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // personInCharge is a comma-separated list of user ids; wrapping both sides in commas
        // matches whole ids only, e.g. ",12,345," does not contain ",34,", but it does contain
        // ",345,".
        if (_personInCharge != null && (","+_personInCharge+",").indexOf(","+ApplicationService.loginUser?.userId+",") != -1) {
            // 加载未签到学校列表
            _viewModel.personInCharge.set(true)
            RetrofitServiceFactory.createRetrofitService(Service::class.java).notSignedInSchools(_signInMasterId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ it ->
                        _viewModel.itemsNotSignedSchools.clear()
                        // The list was already cleared, so a response whose status is not
                        // "success" leaves this tab empty.
                        if (it.status == "success") {
                            for ((index, item) in it.data.result.withIndex()) {
                                // rowNo is 1-based for display, so the first school gets 1.
                                item.rowNo = index + 1
                            }
                            _viewModel.itemsNotSignedSchools.addAll(it.data.result)
                        }
                    }, {
                        it.printStackTrace()
                        Toasty.error(this, it.message.toString()).show()
                    })
        }

        // Record loading does not depend on the person-in-charge check and runs for every user.
        RetrofitServiceFactory.createRetrofitService(Service::class.java).getSub(_signInMasterId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    _viewModel.items.clear()
                    if (it.status == "success") {
                        for ((index, item) in it.data.result.withIndex()) {
                            item.rowNo = index + 1
                        }
                        _viewModel.items.addAll(it.data.result)
                    }
                }, {
                    it.printStackTrace()
                    Toasty.error(this, it.message.toString()).show()
                })

        // Attachments load in parallel with the other requests; their results may arrive in any
        // order.
        RetrofitServiceFactory.createRetrofitService(Service::class.java).getMasterAttachments(_signInMasterId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    _viewModel.itemsMasterAttachments.clear()
                    if (it.status == "success") {
                        for ((index, item) in it.data.result.withIndex()) {
                            item.rowNo = index + 1
                        }
                        _viewModel.itemsMasterAttachments.addAll(it.data.result)
                        // Set after addAll so the count matches the list just loaded.
                        binding.viewModel?.itemsMasterAttachmentsCount?.set(_viewModel.itemsMasterAttachments.size)
                    }
                }, {
                    it.printStackTrace()
                    Toasty.error(this, it.message.toString()).show()
                })

        // Starts on the first tab.
        binding.viewModel?.currentTab?.set(0)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The up arrow in the action bar closes this screen.
            android.R.id.home -> this.finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
