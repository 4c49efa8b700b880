/*
 * Shows the teaching-research items that are waiting for audit, taken from
 * StoreService.teachingResearchsWaitForAuditing and capped at 40 rows, and lets the user approve a
 * selection of them. The fragment listens on EventBus only between onStart and onStop, and each
 * TeachingResearchWaitForAuditingChanged event rebuilds the adapter through dataBinding. A long
 * press on a row turns on multi-selection in the adapter and shows two buttons. The audit button
 * sends the selected informationIds through a Retrofit auditing call, and after a success both
 * lists are requested again one second later. The exit button turns selection off again.
 */
package net.brileria.app.brileria.teachingResearch

import android.os.Bundle
import android.os.Handler
import android.support.design.widget.FloatingActionButton
import android.support.v4.app.Fragment
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.EventType
import net.brileria.app.brileria.OnRecyclerItemClickListener
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory
import net.brileria.app.brileria.StoreService

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.support.v4.toast

/**
 * A simple [Fragment] subclass.
 *
 */
class FragmentListTeachingResearchWaitForAuditing : Fragment() {

    /**
     * Registering here and unregistering in onStop means events reach this fragment only while it
     * is started.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    var recyclerViewTeachingResearchWaitForAuditing: RecyclerView? = null
    var adapter: TeachingResearchWaitForAuditingAdapter? = null
    private var fabAuditing: FloatingActionButton? = null
    private var fabExitAuditing: FloatingActionButton? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_list_teaching_research_wait_for_auditing, container, false)
        recyclerViewTeachingResearchWaitForAuditing = view?.findViewById(R.id.recyclerViewTeachingResearchWaitForAuditing)

        val manager = LinearLayoutManager(view?.context)
        recyclerViewTeachingResearchWaitForAuditing?.layoutManager = manager

        recyclerViewTeachingResearchWaitForAuditing?.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        // With cached data the list binds at once; otherwise it stays without an adapter until an
        // event leads to onMessageEvent and dataBinding.
        if (StoreService.teachingResearchsWaitForAuditing != null) {
            dataBinding()
        } else {
            Service.getWaitForAuditing()
        }


        fabAuditing = view?.findViewById(R.id.fabAuditing)
        // Both buttons start hidden and appear only after a long press.
        fabAuditing?.hide()
        fabAuditing?.setOnClickListener {
            // Every selected item adds a leading comma, so ids 3 and 7 give ",3,7", and the
            // substring(1) below turns that into "3,7".
            var informationIds = ""
            adapter?.teachingResearchs?.forEach({
                if (it.selected == true) {
                    informationIds += "," + it.informationId.toString()
                }
            })


            // The string stays empty when no row is selected or there is no adapter, so nothing is
            // sent.
            if (informationIds == "") {
                toast("至少选择一条记录")
            } else {
                informationIds = informationIds.substring(1)

                val teachingResearchService = RetrofitServiceFactory.createRetrofitService(Service::class.java)
                // This needs a logged-in user, because the !! throws if userId is null.
                teachingResearchService.auditing(ApplicationService.loginUser?.userId!!, 1, informationIds)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Only the "success" status gives feedback and a reload; any other
                            // status leaves the list as it is.
                            if (it.status == "success") {

                                toast("已通过审核")

                                // Reload both lists shortly after the audit succeeds
                                Handler().postDelayed({
                                    Service.getTeachingResearchs()
                                    Service.getWaitForAuditing()

                                }, 1000)
                            }
                        }, {
                            // Network or parsing failures end here and are shown as an error toast
                            // with the exception message.
                            it.printStackTrace()
                            Toasty.error(context!!, it.message.toString()).show()
                        })
            }
        }

        fabExitAuditing = view?.findViewById(R.id.fabExitAuditing)
        fabExitAuditing?.hide()
        // Leaving selection mode rebinds every row through notifyDataSetChanged, with
        // allowsMultipleSelection set to false.
        fabExitAuditing?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(it: View?) {
                fabAuditing?.hide()
                fabExitAuditing?.hide()
                adapter?.allowsMultipleSelection = false
                adapter?.notifyDataSetChanged()
            }
        })

        // The !! requires the layout to contain the RecyclerView. A plain tap does nothing, and a
        // long press enters selection mode.
        recyclerViewTeachingResearchWaitForAuditing?.addOnItemTouchListener(object : OnRecyclerItemClickListener(recyclerViewTeachingResearchWaitForAuditing!!) {
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder) {

            }

            override fun onItemLongPress(viewHolder: RecyclerView.ViewHolder) {
                fabAuditing?.show()
                fabExitAuditing?.show()
                adapter?.allowsMultipleSelection = true
                adapter?.notifyDataSetChanged()
            }

        })

        return view
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // This only logs, so becoming visible does not reload the list.
        if (userVisibleHint) {
            Log.d("brileria:", "FragmentListTeachingResearchWaitForAuditing可见")
        }
    }

    /**
     * MAIN delivery lets dataBinding touch views even when the event is posted from a background
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventType.TeachingResearchWaitForAuditingChanged) {
        dataBinding()
    }


    /**
     * These click events are received but ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onItemClick(event: EventType.TeachingResearchWaitForAuditingListItemClick) {
    }


    fun dataBinding() {
        // Only the first 40 items are shown. With 55 pending items, subList(0, 40) is used, and
        // items 41 to 55 can neither be seen nor selected for audit.
        val RECORD_COUNT = 40

        // This throws if it is called before the store list has been filled.
        val infos = StoreService.teachingResearchsWaitForAuditing!!

        // The old adapter is dropped first, so an empty result leaves an empty list rather than
        // stale rows that the audit button would still send.
        adapter = null
        recyclerViewTeachingResearchWaitForAuditing?.adapter = null
        // For an empty list the adapter stays null, so pressing audit shows the selection toast.
        if (infos!!.size > 0) {
            if (infos.size > RECORD_COUNT) {
                adapter = TeachingResearchWaitForAuditingAdapter(activity!!, context!!, infos.subList(0, RECORD_COUNT))
            } else {
                adapter = TeachingResearchWaitForAuditingAdapter(activity!!, context!!, infos)
            }

            recyclerViewTeachingResearchWaitForAuditing?.adapter = adapter
        }
    }
}
