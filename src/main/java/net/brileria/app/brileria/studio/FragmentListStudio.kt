/*
 * Shows a vertical, divider-separated list of studios fetched from a Retrofit search service each
 * time the view is created, and passes no more than forty of them to StudioAdapter. The request
 * runs on a new thread and its result is handled on the main thread, where the adapter is
 * attached. The subscription lives in a CompositeDisposable that onDestroyView clears, so a
 * response that arrives after the view is gone is dropped.
 */
package net.brileria.app.brileria.studio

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
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithResult
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory

class FragmentListStudio : Fragment() {
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.fragment_list_studio, container, false)

        // Cap for the list: with 55 results, subList(0, 40) keeps indices 0 to 39, and with 40 or
        // fewer results the whole list is used.
        val recordCount =40
        val recyclerViewStudio= view?.findViewById<RecyclerView>(R.id.recyclerViewStudio)
        val layoutManager=LinearLayoutManager(view?.context)

        recyclerViewStudio?.layoutManager = layoutManager
        recyclerViewStudio?.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))

        val studioService=RetrofitServiceFactory.createRetrofitService(Service::class.java)
        // Only a status of exactly "success" attaches an adapter. Any other status, and any error
        // (which is only printed), leaves the list with no adapter, so it stays empty.
        disposables.add(studioService.search()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<KtJsonHttpResponseWithResult<Service.KtJsonStudio>> {
                    if (it.status == "success") {
                        val adapter:StudioAdapter
                        // Show at most recordCount studios
                        if (it.data.result.size > recordCount)
                            // The !! calls require the fragment to still be attached to its
                            // activity when the response arrives.
                            adapter= StudioAdapter(activity!!, context!!, it.data.result.subList(0, recordCount))
                        else
                            adapter= StudioAdapter(activity!!, context!!, it.data.result)

                        recyclerViewStudio?.adapter = adapter
                    }
                }, Consumer<Throwable> {
                    it.printStackTrace()
                }))

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the pending search but keeps the container usable for the next
        // onCreateView.
        disposables.clear()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (userVisibleHint) {
            Log.d("brileria:", "FragmentListStudio可见")
        }
    }
}
