/*
 * Builds the home screen from two non-scrolling vertical lists: one of teaching-research items and
 * one of studio news, each filled from its own Retrofit service. Both requests run on a new thread
 * and deliver their results on the main thread. When the status is success, an adapter holding at
 * most recordCount items is bound. The subscriptions share one CompositeDisposable, which is
 * cleared when the view is destroyed so that late responses no longer touch its lists.
 */
package net.brileria.app.brileria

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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import net.brileria.app.brileria.teachingResearch.Service

class FragmentHome : Fragment()
{
    /**
     * Holds both network subscriptions so they can be disposed together; clear, unlike dispose,
     * leaves it usable for the subscriptions a recreated view adds.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Cap on rows per list: with 25 results only subList(0, 10) is shown, while with 7 results
        // all 7 are shown.
        val recordCount: Int = 10

        //教研活动
        val recyclerViewTeachingResearch = view?.findViewById<RecyclerView>(R.id.recyclerViewTeachingResearch)
        //permission not scroll
        recyclerViewTeachingResearch?.layoutManager = object : LinearLayoutManager(view?.context, LinearLayoutManager.VERTICAL, false)
        {
            // Returning false turns off the list's own vertical scrolling, so every bound row is
            // laid out as a fixed block.
            override fun canScrollVertically(): Boolean
            {
                return false
            }
        }
        recyclerViewTeachingResearch?.addItemDecoration(DividerItemDecoration(this@FragmentHome.activity, DividerItemDecoration.VERTICAL))
        val teachingResearchService = RetrofitServiceFactory.createRetrofitService(net.brileria.app.brileria.teachingResearch.Service::class.java)
        // search is called with the fixed arguments 0 and 1; subscribeOn moves the request off the
        // main thread, and observeOn brings the result back so the adapter can be set on a view.
        disposables.add(teachingResearchService.search(0, 1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                               // Only a status of exactly "success" binds data; any other status
                               // leaves the list without an adapter and logs nothing.
                               httpResponse: net.brileria.app.brileria.helper.KtJsonHttpResponseWithResult<net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch> ->
                               if (httpResponse.status == "success")
                               {
                                   //recyclerView绑定adapter
                                   val adapter: TeachingResearchAdapter = if (httpResponse.data.result.size >= recordCount) TeachingResearchAdapter(this@FragmentHome.activity!!, this@FragmentHome.context!!, httpResponse.data.result.subList(0, recordCount)) else TeachingResearchAdapter(this@FragmentHome.activity!!, this@FragmentHome.context!!, httpResponse.data.result)
                                   recyclerViewTeachingResearch?.adapter = adapter
                               }
                           }, {
                               // Network and parsing failures are only printed as a stack trace,
                               // and the list stays empty.
                               ex: Throwable ->
                               ex.printStackTrace()
                           }))

        //演播厅播报
        val recyclerViewStudioNews = view?.findViewById<RecyclerView>(R.id.recyclerViewStudioNews)
        //permission not scroll
        recyclerViewStudioNews?.layoutManager = object : LinearLayoutManager(view?.context, LinearLayoutManager.VERTICAL, false)
        {
            override fun canScrollVertically(): Boolean
            {
                return false
            }
        }
        recyclerViewStudioNews?.addItemDecoration(DividerItemDecoration(this@FragmentHome.activity, DividerItemDecoration.VERTICAL))
        // Same pattern as the teaching-research list, except that getNews takes no arguments.
        val studioNewsService = RetrofitServiceFactory.createRetrofitService(net.brileria.app.brileria.studio.news.Service::class.java)
        disposables.add(studioNewsService.getNews()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                               httpResponse: net.brileria.app.brileria.helper.KtJsonHttpResponseWithResult<net.brileria.app.brileria.studio.news.Service.KtJsonStudioNews> ->
                               if (httpResponse.status == "success")
                               {
                                   //recyclerView绑定adapter
                                   val adapter: StudioNewsAdapter = if (httpResponse.data.result.size >= recordCount) StudioNewsAdapter(this@FragmentHome.activity!!, this@FragmentHome.context!!, httpResponse.data.result.subList(0, recordCount)) else StudioNewsAdapter(this@FragmentHome.activity!!, this@FragmentHome.context!!, httpResponse.data.result)
                                   recyclerViewStudioNews?.adapter = adapter
                               }
                           }, {
                               ex: Throwable ->
                               ex.printStackTrace()
                           }))

        return view
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Disposing here stops pending responses from setting adapters on the RecyclerViews of a
        // destroyed view; a recreated view requests both lists again in onCreateView.
        disposables.clear()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean)
    {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible only logs; both lists are requested in onCreateView whether or not the
        // fragment is visible.
        if (userVisibleHint)
        {
            Log.d("brileria:", "FragmentHome可见")
        }
    }

}
