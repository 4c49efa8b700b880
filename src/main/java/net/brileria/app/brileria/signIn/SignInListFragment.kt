/*
 * Loads the sign-in sessions for the logged-in user into a bound list, with toolbar actions that
 * open the code scanner or post a user-info event. getData requests the sessions and the user's
 * own sign-in records together, marks the matching sessions, and publishes the result to a
 * LiveData held in the ViewModel's companion object. The fragment observes that LiveData and
 * copies each new value into the bound items list. A reload runs when the view is created with an
 * empty list, and on each SignInUserChanged event, which is delivered sticky. Pending requests are
 * dropped in onDestroyView.
 */
package net.brileria.app.brileria.signIn

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import me.tatarka.bindingcollectionadapter2.ItemBinding

import net.brileria.app.brileria.BR
import net.brileria.app.brileria.EventType
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory
import net.brileria.app.brileria.databinding.FragmentSignInListBinding
import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.helper.Common
import net.brileria.app.brileria.signIn.Service.KtJsonSignInMaster
import net.brileria.app.brileria.signIn.Service.KtJsonSignedInsByUser

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SignInListFragment : Fragment() {

    /**
     * Created by the fragment's own field initializer, not through a ViewModel provider, so it
     * lives exactly as long as the fragment instance.
     */
    class ViewModel : android.arch.lifecycle.ViewModel() {
        companion object {
            /**
             * Kept in the companion, so all fragment instances share it and it outlives any of
             * them; an observer that becomes active receives the current value at once.
             */
            var liveDataItems: MutableLiveData<ObservableList<KtJsonSignInMaster>> = MutableLiveData()
        }

        /**
         * Bound rows; the observer clears and refills this list on every LiveData change.
         */
        var items: ObservableList<KtJsonSignInMaster> = ObservableArrayList()

        var listener: Listener = object : Listener {
            override fun onBtnViewClick(item: KtJsonSignInMaster) {

                // The id must be non-null, or the !! throws on click; a sign-in without a person in
                // charge opens the records without one.
                ARouter.getInstance().build("/app/signIn/users/list")
                        .withInt("signInMasterId", item.signInMasterId!!)
                        .withString("personInCharge", item.personInCharge)
                        .navigation()
            }

            // Passes only the id, so as in onBtnViewClick a null id throws on click.
            override fun OnBtnManageClick(item: KtJsonSignInMaster) {
                ARouter.getInstance().build("/app/signIn/showSignInQrcode")
                        .withInt("signInMasterId", item.signInMasterId!!)
                        .navigation()
            }
        }

        /**
         * Property initializers run in order, so listener is already set when it is bound here as
         * the listener variable of every row.
         */
        var itemBinding = ItemBinding.of<KtJsonSignInMaster>(BR.viewModel, R.layout.list_item_sign_in)
                .bindExtra(BR.listener, listener)

        interface Listener {
            fun onBtnViewClick(item: KtJsonSignInMaster)

            fun OnBtnManageClick(item: KtJsonSignInMaster)
        }
    }

    var _viewModel = ViewModel()
    private val disposables = CompositeDisposable()


    /**
     * Registering in onStart lets a sticky SignInUserChanged posted while stopped arrive on the
     * next start and trigger getData.
     */
    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        var binding = DataBindingUtil.inflate<FragmentSignInListBinding>(inflater, R.layout.fragment_sign_in_list, container, false)
        binding.viewModel = _viewModel
        // Without this, onCreateOptionsMenu is never called and the toolbar shows no menu_main
        // items.
        setHasOptionsMenu(true)

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)

        // Items are matched by their title text against string resources; any other item is
        // ignored, yet the click is still reported as handled.
        binding.toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when {
                    item.title == resources.getString(R.string.action_scan) -> {
                        ARouter.getInstance().build("/app/qrcodeScan").navigation()
                    }
                    item.title == resources.getString(R.string.action_user_info) -> {
                        EventBus.getDefault().post(EventType.SetDrawerUserInfo(true))
                    }
                }
                return true
            }
        })

        Common.Log("SignInListFragmentOnCreateView_onCreateView")
        // A null value leaves the list empty. The handler reads liveDataItems.value instead of the
        // argument t, which holds the same list.
        ViewModel.liveDataItems.observe(this, object : Observer<ObservableList<KtJsonSignInMaster>> {
            override fun onChanged(t: ObservableList<KtJsonSignInMaster>?) {
                Common.Log("SignInListFragmentOnCreateView_liveDataItemsChanged")
                _viewModel.items.clear()
                if (ViewModel.liveDataItems.value != null)
                    _viewModel.items.addAll(ViewModel.liveDataItems.value!!)
            }
        })
        // When the view is recreated, the list is kept in this fragment's ViewModel; if it still
        // holds rows, for example five, the request is skipped.
        if (_viewModel.items.size == 0) {
            getData()
        }
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_main, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    fun getData() {
        Common.Log("重新查询签到信息")
        // combineLatest emits only after both requests have produced a value. If either one fails,
        // the error is shown and the previous list is kept.
        disposables.add(Observables.combineLatest(RetrofitServiceFactory
                .createRetrofitService(Service::class.java)
                .search(ApplicationService.loginUser?.userId!!), RetrofitServiceFactory.createRetrofitService(Service::class.java).signedInsByUser(ApplicationService.loginUser?.userId!!))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pair ->

                    var signedInList: MutableList<KtJsonSignedInsByUser> = mutableListOf()
                    // On a non-success records response, signedInList stays empty and no session
                    // is marked signedIn.
                    if (pair.second.status == "success")
                        signedInList = pair.second.data.result.toMutableList()
                    // Only a successful sessions response replaces the published list; otherwise
                    // the old one stays.
                    if (pair.first.status == "success") {

                        var array = ObservableArrayList<KtJsonSignInMaster>()
                        pair.first.data.result.forEach { s ->
                            // personInCharge is a comma-separated list of user ids
                            if (s.personInCharge != null && ("," + s.personInCharge + ",").indexOf("," + ApplicationService.loginUser?.userId.toString() + ",") != -1) {
                                if (s.customBooleanFields == null)
                                    s.customBooleanFields = mutableMapOf()
                                s.customBooleanFields?.put("canPersonInCharge", true)
                            }

                            // This is a linear search of the user's records for each session.
                            if (signedInList.find { it.signInMasterId == s.signInMasterId } != null) {
                                s.signedIn = true
                            }
                            array.add(s)
                        }

                        // Assigned on the main thread, so the observers run at once and refill
                        // items.
                        ViewModel.liveDataItems.value = array
                    }
                }, {
                    it.printStackTrace()
                    Toasty.error(context!!, it.message.toString()).show()
                }))
    }

    override fun onDestroyView() {
        // Disposing here stops callbacks from a pending request from running after the view is
        // gone.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * The MAIN thread mode means getData is started from the main thread, whatever thread posted
     * the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventType.SignInUserChanged) {
        getData()
    }
}
