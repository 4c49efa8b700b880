/*
 * Shows the logged-in user's sign-in entries in a RecyclerView and opens a QR code scan screen
 * from a floating button. onCreateView sets up the list and starts the first load, and a sticky
 * SignInUserChanged event received while started loads it again. reloadData fetches the entries,
 * then fetches the user's own sign-ins, marks the entries that match and installs a fresh adapter
 * on the main thread. Both requests are kept in one CompositeDisposable, which is cleared when the
 * view is destroyed.
 */
package net.brileria.app.brileria.signIn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.EventType
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentListSignIn : Fragment() {
    var mActivity: Activity? = null
    var mContext: Context? = null
    /**
     * Holds both chained requests, so onDestroyView can cancel whatever is still in flight.
     */
    private val disposables = CompositeDisposable()

    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Because the subscription is sticky, the last posted SignInUserChanged is delivered again on
     * register in onStart, so a reload may follow the one started in onCreateView.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventType.SignInUserChanged) {
        reloadData()
    }

    fun reloadData() {
        val maxRecordCount = 999
        // User types 7 and 8 search with id 0. Any other type needs a logged-in user, because the
        // !! throws when loginUser or its userId is null.
        val userID = when (ApplicationService.loginUser?.userTypeId) {
            7 -> 0
            8 -> 0
            else -> ApplicationService.loginUser?.userId!!
        }
        val service = RetrofitServiceFactory.createRetrofitService(Service::class.java)
        disposables.add(service.search(userID)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.status == "success") {
                        var resultAdapter: SignInAdapter? = null
                        // Activity and context are captured only after the first call succeeds,
                        // and the adapter below needs both to be non-null.
                        mActivity = activity
                        mContext = context
                        val signInItems = response.data.result
                        // The second request runs only after a success status, so a search without
                        // one leaves the list as it was.
                        disposables.add(service.signedInsByUser(ApplicationService.loginUser?.userId!!)
                                .subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ it->
                                    if (it.status == "success") {
                                        val signedInsByUserResult = it.data.result
                                        if (signedInsByUserResult != null) {
                                            //标记当前用户已签到的条目
                                            for (signInItem in signInItems) {
                                                for (signedIn in signedInsByUserResult) {
                                                    if (signInItem.signInMasterId == signedIn.signInMasterId)
                                                        signInItem.signedIn = true
                                                }
                                            }
                                        }
                                    }
                                    // Caps the list at 999 entries: with 1200 entries, subList(0,
                                    // 999) keeps the first 999, while 999 or fewer pass through
                                    // whole.
                                    if (signInItems.size > maxRecordCount)
                                        resultAdapter = SignInAdapter(mActivity!!, mContext!!, signInItems.subList(0, maxRecordCount))
                                    else
                                    resultAdapter = SignInAdapter(mActivity!!, mContext!!, signInItems)
                                    // The safe call means that if the fragment has no view, the
                                    // new adapter is simply not installed.
                                    val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerViewSignIn)
                                    recyclerView?.adapter = resultAdapter
                                }, {
                                    // If the sign-ins lookup fails, the same capped list is still
                                    // shown, only with no entry marked.
                                    if (response.data.result.size > maxRecordCount)
                                        resultAdapter = SignInAdapter(mActivity!!, mContext!!, signInItems.subList(0, maxRecordCount))
                                    else
                                        resultAdapter = SignInAdapter(mActivity!!, mContext!!, signInItems)
                                    val recyclerView = view?.findViewById<RecyclerView>(R.id.recyclerViewSignIn)
                                    recyclerView?.adapter = resultAdapter
                                    it.printStackTrace()
                                }))
                    }
                }, {
                    it.printStackTrace()
                    // An error in the first request only logs the exception and toasts its
                    // message, and the current list stays.
                    Toasty.error(context!!, it.message.toString()).show()
                }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_list_sign_in, container, false)
        //获取列表
        val recyclerViewSignIn = view?.findViewById<RecyclerView>(R.id.recyclerViewSignIn)
        //布局管理器
        val layoutManager = LinearLayoutManager(view?.context)
        recyclerViewSignIn?.layoutManager = layoutManager

        // Results are delivered on the main thread after this method returns, so the view lookup
        // in reloadData finds the inflated layout.
        reloadData()

        val buttonToSignInQrcodeScan = view?.findViewById<FloatingActionButton>(R.id.btnSignInQrcodeScan)
        buttonToSignInQrcodeScan?.setOnClickListener { _ ->
            val signInQrcodeIntent = Intent(context, SignInQrcodeScanActivity::class.java)
            signInQrcodeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(signInQrcodeIntent)
        }

        return view
    }

    override fun onDestroyView() {
        // clear disposes the pending requests but keeps the container usable, so a recreated view
        // can load again.
        disposables.clear()
        super.onDestroyView()
    }
}
