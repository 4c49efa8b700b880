/*
 * A fragment that lists teaching research records from StoreService and lets the user pick several
 * of them and send their ids to the service's auditing call. A long press on any row turns on
 * multiple selection and shows two floating buttons: one sends the ids of the selected rows, and
 * the other leaves selection mode. After a successful send, both lists are re-requested one second
 * later. Search text events replace the shared record list and post TeachingResearchChanged. That
 * event, like any other TeachingResearchChanged, makes dataBinding rebuild the adapter. Events
 * only arrive between onStart and onStop.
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
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithObject
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithResult
import net.brileria.app.brileria.OnRecyclerItemClickListener
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory
import net.brileria.app.brileria.StoreService

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.toast

class FragmentListTeachingResearchCancelAuditing : Fragment() {
    /**
     * Stays null until dataBinding finds at least one record. The button handlers use adapter?.,
     * so they do nothing while it is null.
     */
    var adapter:TeachingResearchCancelAuditingAdapter?=null
    var recyclerViewTeachingResearchCancelAuditing: RecyclerView?=null
    /**
     * The StoreService list as it was at the last bind. The adapter may hold only a sublist of it.
     */
    var _teachingResearchs:List<Service.KtJsonTeachingResearch>?=null
    private var fabCancelAuditing: FloatingActionButton?=null
    private var fabExitCancelAuditing: FloatingActionButton?=null

    override fun onStart(){
        super.onStart()
        // Registration is paired with the unregister in onStop. Events posted while the fragment
        // is stopped are not delivered to it, so a list change during that time is not rebound.
        EventBus.getDefault().register(this)
    }

    override fun onStop(){
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view=inflater.inflate(R.layout.fragment_list_teaching_research_cancel_auditing, container,false)
        this.recyclerViewTeachingResearchCancelAuditing=view.findViewById<RecyclerView>(R.id.recyclerViewTeachingResearchCancelAuditing)
        val layoutManager=LinearLayoutManager(view.context)
        this.recyclerViewTeachingResearchCancelAuditing?.layoutManager=layoutManager
        this.recyclerViewTeachingResearchCancelAuditing?.addItemDecoration(DividerItemDecoration(activity,DividerItemDecoration.VERTICAL))
        // If the store is still empty, a fetch is started and the list stays blank until
        // dataBinding runs from onMessageEvent.
        if(StoreService.teachingResearchs!=null){
            dataBinding()
        }else{
            Service.getTeachingResearchs()
        }

        this.fabCancelAuditing=view.findViewById<FloatingActionButton>(R.id.fabCancelAuditing)
        // Both buttons start hidden. Only the long press handler below shows them.
        this.fabCancelAuditing?.hide()
        this.fabCancelAuditing?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(it:View){
                // Collect the ids of all selected records as a comma separated list
                var informationIds=""
                this@FragmentListTeachingResearchCancelAuditing.adapter?.teachingResearchs?.forEach {
                    if(it.selected == true){
                        informationIds+=","+it.informationId
                    }
                }
                if(informationIds==""){
                    activity.toast("至少选择一条记录")
                }else{
                    // Every id was added with a leading comma, so dropping the first character
                    // gives the list. For example, ids 12 and 15 build ",12,15", which becomes
                    // "12,15".
                    informationIds=informationIds.substring(1)
                    val teachingResearchService=RetrofitServiceFactory.createRetrofitService(Service::class.java)
                    // The !! on userId throws if no user is logged in. The request runs on a new
                    // thread, and the result is handled on the main thread.
                    teachingResearchService.auditing(ApplicationService.loginUser?.userId!!,0,informationIds)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ response:KtJsonHttpResponseWithObject<Any> ->
                                if(response.status=="success"){
                                    activity.toast("已取消")
                                    // Only a "success" status triggers the toast and the delayed
                                    // refresh. Any other status is ignored without a message.
                                    Handler().postDelayed({
                                        Service.getTeachingResearchs()
                                        Service.getWaitForAuditing()
                                    },1000)
                                }
                            },
                            {it:Throwable->
                                it.printStackTrace()
                                // context!! throws if the fragment has been detached before the
                                // error arrives.
                                Toasty.error(context!!, it.message.toString()).show()
                            })
                }
            }
        })

        this.fabExitCancelAuditing=view.findViewById<FloatingActionButton>(R.id.fabExitCancelAuditing)
        this.fabExitCancelAuditing?.hide()
        this.fabExitCancelAuditing?.setOnClickListener(object:View.OnClickListener{
            override fun onClick(it:View){
                // Leaving selection mode hides both buttons and turns off multiple selection.
                // notifyDataSetChanged redraws the rows so the new mode shows. The items' selected
                // flags are not reset here.
                this@FragmentListTeachingResearchCancelAuditing.fabCancelAuditing?.hide()
                this@FragmentListTeachingResearchCancelAuditing.fabExitCancelAuditing?.hide()
                this@FragmentListTeachingResearchCancelAuditing.adapter?.allowsMultipleSelection = false
                this@FragmentListTeachingResearchCancelAuditing.adapter?.notifyDataSetChanged()
            }
        })

        // A normal item click does nothing. Only a long press enters selection mode.
        this.recyclerViewTeachingResearchCancelAuditing?.addOnItemTouchListener(object:OnRecyclerItemClickListener(this.recyclerViewTeachingResearchCancelAuditing!!){
            override fun onItemClick(viewHolder: RecyclerView.ViewHolder){}
            override fun onItemLongPress(viewHolder:RecyclerView.ViewHolder){
                this@FragmentListTeachingResearchCancelAuditing.fabCancelAuditing?.show()
                this@FragmentListTeachingResearchCancelAuditing.fabExitCancelAuditing?.show()
                this@FragmentListTeachingResearchCancelAuditing.adapter?.allowsMultipleSelection = true
                this@FragmentListTeachingResearchCancelAuditing.adapter?.notifyDataSetChanged()
            }
        })

        return view
    }

    /**
     * Events of this type are received but ignored.
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    fun onItemClick(event:EventType.TeachingResearchCancelAuditingListItemClick){
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    fun onSearch(event:EventType.TeachingResearchSearchViewTextChanged){
        val searchText=event.text
        val teachingResearchService= RetrofitServiceFactory.createRetrofitService(Service::class.java)
        // Each text change sends its own request. Responses are handled in the order they arrive,
        // so a slower earlier search can overwrite a later one.
        teachingResearchService.search(ApplicationService.loginUser?.userId!!,0,searchText)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response: KtJsonHttpResponseWithResult<Service.KtJsonTeachingResearch> ->
                    if(response.status=="success"){
                        // The results go into the shared store, and then the change event is
                        // posted. This fragment's onMessageEvent, and any other subscriber,
                        // rebinds from the store.
                        StoreService.teachingResearchs=response.data?.result
                        EventBus.getDefault().post(EventType.TeachingResearchChanged(ApplicationService.loginUser?.userId))
                    }else{
                        // On a failed status the store is cleared but no event is posted, so the
                        // rows on screen stay as they were until the next change event.
                        StoreService.teachingResearchs=null
                    }
                },
                {it -> it.printStackTrace()})
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventType.TeachingResearchChanged) {
        dataBinding()
    }

    fun dataBinding(){
        // The !! checks below throw if the store is null when this runs.
        this._teachingResearchs=StoreService.teachingResearchs
        val recordCount=40
        // The old adapter is dropped first, so an empty result leaves an empty list rather than
        // stale rows that the cancel button would still send.
        this.adapter=null
        this.recyclerViewTeachingResearchCancelAuditing?.adapter=null
        if(this._teachingResearchs!!.size>0){
            // Only the first recordCount records are shown
            if(this._teachingResearchs!!.size>recordCount){
                // With 55 records, subList(0, 40) shows indices 0 to 39. With exactly 40 records,
                // the full list is used.
                this.adapter=TeachingResearchCancelAuditingAdapter(this.activity!!,this.context!!,this._teachingResearchs!!.subList(0,recordCount))
            }else {
                this.adapter=TeachingResearchCancelAuditingAdapter(this.activity!!,this.context!!, this._teachingResearchs!!)
            }
            this.recyclerViewTeachingResearchCancelAuditing?.adapter=this.adapter
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint is read after super has stored it, so this logs only when the fragment becomes
        // visible.
        if (userVisibleHint) {
            Log.d("brileria:","FragmentListTeachingResearchCancelAuditing可见")
        }
    }
}
