/*
 * Loads teaching-research records for the logged-in user and shows them as a bound list, where a
 * tap opens the detail screen. onCreateView inflates the layout and binds the nested ViewModel,
 * then requests records off the main thread. Each result gets its subject icon set and is appended
 * to the ViewModel's observable list, which updates the rows as the items arrive.
 */
package net.brileria.app.brileria.teachingResearch

import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

import es.dmoral.toasty.Toasty

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import me.tatarka.bindingcollectionadapter2.ItemBinding

import net.brileria.app.brileria.BR
import net.brileria.app.brileria.R
import net.brileria.app.brileria.databinding.FragmentTeachingResearchListBinding
import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithResult
import net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch

class TeachingResearchListFragment : Fragment() {
    class ViewModel : android.arch.lifecycle.ViewModel() {
        var items: ObservableList<KtJsonTeachingResearch> =
            ObservableArrayList<KtJsonTeachingResearch>()

        interface OnItemClickListener {
            fun onItemClick(item: KtJsonTeachingResearch)
        }

        /**
         * Routes to the path that TeachingResearchDetailActivity declares, passing informationId
         * as the extra that activity injects into _informationId. A null informationId throws at
         * the !!.
         */
        var listener = object : OnItemClickListener {
            override fun onItemClick(item: KtJsonTeachingResearch) {
                val postcard: Postcard = ARouter.getInstance().build("/app/teachingResearchs/detail")
                postcard.withInt("informationId", item.informationId!!).navigation()
            }
        }

        /**
         * Each row gets its record as viewModel and this listener as itemClickListener, so the row
         * layout can call onItemClick.
         */
        var itemBinding: ItemBinding<KtJsonTeachingResearch> =
            ItemBinding
                .of<KtJsonTeachingResearch>(BR.viewModel,R.layout.list_item_teaching_research)
                .bindExtra(BR.itemClickListener, listener)
    }

    var _viewModel = ViewModel()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var binding: FragmentTeachingResearchListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_teaching_research_list, container, false)
        binding.viewModel = _viewModel

        var service = net.brileria.app.brileria.RetrofitServiceFactory.createRetrofitService(Service::class.java)
        // Requires a logged-in user, because a null loginUser or userId throws here before any
        // request is made. The other arguments are the fixed values 1 and 20.
        val observable: Observable<KtJsonHttpResponseWithResult<KtJsonTeachingResearch>> = service.search(
            ApplicationService.loginUser?.userId!!, 1, 20)
        disposables.add(observable.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<KtJsonHttpResponseWithResult<KtJsonTeachingResearch>> {
                @Throws(Exception::class)
                override fun accept(it: KtJsonHttpResponseWithResult<KtJsonTeachingResearch>) {
                    // Nothing is added when status is not "success".
                    if (it.status == "success") {
                        // The view is made again when the page comes back, and loads again.
                        _viewModel.items.clear()
                        for(item in it.data.result) {
                            // Each record's ico comes from Service.getSubjectIcon by subjectName
                            // before the record joins the list.
                            item.ico = Service.getSubjectIcon(context!!, item.subjectName)
                            _viewModel.items.add(item)
                        }
                    }
                }
            }, {
                it.printStackTrace()
                Toasty.error(context!!, it.message.toString()).show()
            }))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
}
