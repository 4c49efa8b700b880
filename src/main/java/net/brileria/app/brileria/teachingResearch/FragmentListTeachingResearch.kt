/*
 * Shows teaching research entries in a RecyclerView, fed from the list cached in
 * StoreService.teachingResearchs. On view creation it binds that cache, or asks Service to load it
 * when empty. While started it listens on EventBus: a search-text event queries the server and, on
 * success, replaces the cache and posts TeachingResearchChanged, which this fragment handles by
 * rebuilding its adapter.
 */
package net.brileria.app.brileria.teachingResearch

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.EventType
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithResult
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory
import net.brileria.app.brileria.StoreService

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FragmentListTeachingResearch : Fragment() {
    var adapter: TeachingResearchAdapter? = null // 适配器
    var recyclerViewTeachingResearch: RecyclerView? = null // 教研活动列表

    override fun onStart() {
        super.onStart()
        // Events reach this fragment only between onStart and onStop, so searches or changes
        // posted while it is stopped are not handled here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_list_teaching_research, container, false)
        recyclerViewTeachingResearch = view?.findViewById(R.id.recyclerViewTeachingResearch)
        recyclerViewTeachingResearch?.layoutManager = LinearLayoutManager(view?.context)
        recyclerViewTeachingResearch?.addItemDecoration(DividerItemDecoration(activity,DividerItemDecoration.VERTICAL))
        // A non-null cache is reused as is; it is not refetched.
        if(StoreService.teachingResearchs != null){
            dataBinding()
        }else{
            Service.getTeachingResearchs() // 获得教研活动数据
        }
        return view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearch(event : EventType.TeachingResearchSearchViewTextChanged){
        val keyword = event.text
        val service  = RetrofitServiceFactory.createRetrofitService(Service::class.java)
        val userId = ApplicationService.loginUser?.userId
        // Requires a logged-in user, because a null userId throws here. The request runs on a new
        // thread and its result is delivered on the main thread.
        service.search(userId!!,0,keyword)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<KtJsonHttpResponseWithResult<Service.KtJsonTeachingResearch>> {
                if(it.status == "success"){
                    // On success the cache is replaced and the changed event triggers
                    // onMessageEvent, which rebinds the list.
                    StoreService.teachingResearchs = it.data?.result
                    EventBus.getDefault().post(EventType.TeachingResearchChanged(ApplicationService.loginUser?.userId))
                }else{
                    // On failure the cache is cleared but no event is posted, so the list on
                    // screen stays as it was.
                    StoreService.teachingResearchs = null
                }
            },Consumer<Throwable> {
                // Network errors are only printed and the cache is left unchanged.
                it.printStackTrace()
            })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event : EventType.TeachingResearchChanged){
        dataBinding()
    }

    fun dataBinding(){
        // A null cache or a detached fragment throws here, and the exception is swallowed, leaving
        // the previous adapter in place.
        try {
            // Shows at most 40 items: with 55 cached entries, only indices 0 to 39 are shown.
            if(StoreService.teachingResearchs?.size!! > 40){
                adapter = TeachingResearchAdapter(activity!!,context!!,StoreService.teachingResearchs!!.subList(0,40))
            }else{
                adapter = TeachingResearchAdapter(activity!!,context!!,StoreService.teachingResearchs!!)
            }
            recyclerViewTeachingResearch?.adapter =adapter
        }catch (ex : Exception){
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reads the flag just set by super, and only logs when the fragment becomes visible.
        if(userVisibleHint){
            Log.d("brileria:","FragmentListTeachingResearch可见")
        }
    }

}
