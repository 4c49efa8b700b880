/*
 * Shows two lists of records, one filled from a search with flag 1 and one from a search with flag
 * 0, and lets the user select records and send an audit or undo request for them. getData fetches
 * both lists together and refills the view model's observable lists, which the layout renders
 * through the two ItemBindings. A long click turns on management mode and clears all selections,
 * after which item clicks toggle selection instead of opening the detail route. Each change that
 * should redraw checkboxes bumps the shared itemsChanged counter, whose observer copies the
 * management flag into every item and refreshes both adapters.
 */
package net.brileria.app.brileria.teachingResearch

import android.annotation.SuppressLint
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.databinding.ObservableList
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.alibaba.android.arouter.launcher.ARouter

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import me.tatarka.bindingcollectionadapter2.ItemBinding

import net.brileria.app.brileria.BR
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory
import net.brileria.app.brileria.databinding.FragmentTeachingResearchManageBinding
import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.helper.Common
import net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearch

class TeachingResearchManageFragment : Fragment() {
    /**
     * Set in onCreateView. All later access uses safe calls; the requests made for a view are
     * disposed with it in onDestroyView, so none of their callbacks arrives after it is gone.
     */
    var _binding: FragmentTeachingResearchManageBinding? = null
    /**
     * Built directly with the fragment instance rather than through a ViewModel provider, so its
     * lists and flags live exactly as long as this fragment object.
     */
    var _viewModel: ViewModel = ViewModel()
    /**
     * Holds every request started by this fragment; cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_teaching_research_manage,
            container, false
        )

        // The view model must be bound before getData, because the success callback reads
        // management through the binding.
        _binding?.viewModel = _viewModel

        // The argument is not used by getData; both lists are always reloaded.
        getData("all")

        // Keeps viewModel.currentTab equal to the selected tab position; tab is asserted non-null.
        _binding?.tabLayoutAuditing?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                _binding?.viewModel?.currentTab?.set(tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Leaving management mode: the flag goes false first, then the counter bump makes the
        // itemsChanged observer hide every checkbox.
        _binding?.fabExitAuditing?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                _binding?.viewModel?.management?.set(false)
                ViewModel.itemsChanged.value = (ViewModel.itemsChanged.value ?: 0) + 1
            }
        })

        _binding?.fabAuditing?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Joins informationId of selected items with commas, e.g. selected ids 5 and 8
                // give "5,8"; with nothing selected joinToString yields an empty string.
                val ids = _binding?.viewModel?.itemsWaitForAuditing
                    ?.filter { it.selected == true }?.map { it.informationId }?.joinToString(",")
                // An empty id string means no item is selected, so a toast is shown and no request
                // is sent.
                if (ids == "") {
                    Toasty.normal(
                        activity?.applicationContext ?: throw NullPointerException(),
                        "请先选择要操作的记录。"
                    ).show()
                } else {
                    // Sends the ids with value 1 (the undo button sends 0); the request runs on a
                    // new thread and the result is handled on the main thread, where it may touch
                    // the views.
                    disposables.add(RetrofitServiceFactory.createRetrofitService(Service::class.java)
                        .auditing(
                            ApplicationService.loginUser?.userId
                                ?: throw NullPointerException(), 1, ids ?: throw NullPointerException()
                        ).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ it ->
                            if (it.status == "success") {
                                Toasty.success(
                                    context ?: throw NullPointerException(),
                                    "审核成功", Toast.LENGTH_LONG
                                ).show()

                                // Reloads both lists so the audited records move to their new
                                // list.
                                getData("waitForAuditing")
                            } else {
                                Toasty.error(
                                    context ?: throw NullPointerException(),
                                    it.message.toString()
                                ).show()
                            }
                        }, {
                            it.printStackTrace()
                            Toasty.error(context!!, it.message.toString()).show()
                        }))
                }
            }
        })

        _binding?.fabCancelAuditing?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Same selection rule as the audit button, but read from the other list.
                val ids = _binding?.viewModel?.itemsAlreadyAuditing
                    ?.filter { it.selected == true }?.map { it.informationId }?.joinToString(",")
                if (ids == "") {
                    Toasty.normal(
                        context ?: throw NullPointerException(),
                        "请先选择要操作的记录。"
                    ).show()
                } else {
                    disposables.add(RetrofitServiceFactory.createRetrofitService(Service::class.java)
                        .auditing(
                            ApplicationService.loginUser?.userId
                                ?: throw NullPointerException(), 0, ids ?: throw NullPointerException()
                        ).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ it ->
                            if (it.status == "success") {
                                Toasty.success(
                                    context ?: throw NullPointerException(),
                                    "审核已撤消", Toast.LENGTH_LONG
                                ).show()

                                // A successful undo refreshes both lists as well, since getData
                                // always fetches both.
                                getData("alreadyAuditing")
                            } else {
                                Toasty.error(
                                    context ?: throw NullPointerException(),
                                    it.message.toString()
                                ).show()
                            }
                        }, {
                            it.printStackTrace()
                            Toasty.error(context!!, it.message.toString()).show()
                        }))
                }
            }
        })

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed; the
        // counter's value itself carries no meaning, only the fact that it changed.
        ViewModel.itemsChanged.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(t: Int?) {
                // The management flag is copied into each item's showCheckBox entry so the item
                // layout can show or hide its checkbox; a null flag throws.
                _binding?.viewModel?.itemsAlreadyAuditing?.forEach {
                    it.customBooleanFields?.set("showCheckBox",
                        _binding?.viewModel?.management?.get() ?: throw NullPointerException())
                }

                _binding?.viewModel?.itemsWaitForAuditing?.forEach {
                    it.customBooleanFields?.set("showCheckBox",
                        _binding?.viewModel?.management?.get() ?: throw NullPointerException())
                }

                _binding?.recyclerViewTeachingResearchAlreadyAuditing?.adapter?.notifyDataSetChanged()
                _binding?.recyclerViewTeachingResearchWaitForAuditing?.adapter?.notifyDataSetChanged()
            }
        })

        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes pending requests but keeps the container usable, so a recreated view
        // can add new ones.
        disposables.clear()
    }

    @SuppressLint("CheckResult")
    fun getData(auditing: String) {
        // Search with flag 1 and the number 20; its result fills itemsAlreadyAuditing.
        val t1 = RetrofitServiceFactory.createRetrofitService(Service::class.java)
            .search(
                ApplicationService.loginUser?.userId ?: throw NullPointerException(),
                1,
                20
            )
        // Search with flag 0 and the number 99; its result fills itemsWaitForAuditing.
        val t2 = RetrofitServiceFactory.createRetrofitService(Service::class.java)
            .search(
                ApplicationService.loginUser?.userId ?: throw NullPointerException(),
                0,
                99
            )

        // combineLatest emits only once both requests have produced a result; an error from either
        // one goes straight to the error callback and neither list is updated.
        disposables.add(Observables.combineLatest(t1, t2)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                val showCheckBox = _binding?.viewModel?.management?.get() ?: throw NullPointerException()

                // A non-success status leaves the old list contents in place.
                if (it.first.status == "success") {
                    _binding?.viewModel?.itemsAlreadyAuditing?.clear()
                    it.first.data.result.forEach {
                        it.ico = Service.getSubjectIcon(
                            context ?: throw NullPointerException(),
                            it.subjectName
                        )

                        // Items may arrive without the map, so one is created before the
                        // showCheckBox entry is written.
                        if (it.customBooleanFields == null) {
                            it.customBooleanFields = LinkedHashMap()
                        }
                        it.customBooleanFields?.set("showCheckBox", showCheckBox)
                    }
                    _binding?.viewModel?.itemsAlreadyAuditing?.addAll(it.first.data.result)
                }

                if (it.second.status == "success") {
                    _binding?.viewModel?.itemsWaitForAuditing?.clear()
                    it.second.data.result.forEach {
                        it.ico = Service.getSubjectIcon(
                            context ?: throw NullPointerException(),
                            it.subjectName
                        )

                        if (it.customBooleanFields == null) {
                            it.customBooleanFields = LinkedHashMap()
                        }
                        it.customBooleanFields?.set("showCheckBox", showCheckBox)
                    }
                    _binding?.viewModel?.itemsWaitForAuditing?.addAll(it.second.data.result)

                    // The tab at index 1 shows the pending count in parentheses, e.g. 3 items give
                    // the base label followed by (3); with 0 items only the base label is shown.
                    if (_binding?.viewModel?.itemsWaitForAuditing?.size == 0) {
                        _binding?.tabLayoutAuditing?.getTabAt(1)?.text = "未审核"
                    } else {
                        _binding?.tabLayoutAuditing?.getTabAt(1)?.text =
                            "未审核(${_binding?.viewModel?.itemsWaitForAuditing?.size})"
                    }

                    // Rewrites currentTab with the selected tab so it matches after a reload; this
                    // happens only when the second search succeeds.
                    _binding?.viewModel?.currentTab?.set(
                        _binding?.tabLayoutAuditing?.selectedTabPosition
                            ?: throw NullPointerException()
                    )

                    Common.Log("TeachingResearchManageFragment：读取数据完成。")
                }
            }, {
                it.printStackTrace()
                Toasty.error(context!!, it.message.toString()).show()
            }))
    }

    /**
     * Holds the two lists, the tab index and the management flag, plus the click listener and item
     * bindings used by the list rows.
     */
    class ViewModel : android.arch.lifecycle.ViewModel() {
        companion object {
            /**
             * Lives in the companion object, so every ViewModel instance and every fragment share
             * one counter; the fragment observer and the listener both bump it.
             */
            var itemsChanged: MutableLiveData<Int> = MutableLiveData()
        }

        var itemsAlreadyAuditing: ObservableList<KtJsonTeachingResearch> = ObservableArrayList()
        var itemsWaitForAuditing: ObservableList<KtJsonTeachingResearch> = ObservableArrayList()

        var currentTab: ObservableInt = ObservableInt(0)

        var management: ObservableBoolean = ObservableBoolean(false)

        /**
         * One listener instance is shared by both item bindings, so both lists behave the same way
         * on click and long click.
         */
        var listener: Listener = object : Listener {
            override fun onItemClick(item: KtJsonTeachingResearch) {
                if (management.get()) {
                    // In management mode a click toggles selection; an item never selected before
                    // (null) becomes selected.
                    when (item.selected) {
                        null -> item.selected = true
                        else -> item.selected = !(item.selected ?: throw NullPointerException())
                    }
                } else {
                    // Outside management mode a click opens the detail route with the item's
                    // informationId, which must not be null.
                    ARouter.getInstance()
                        .build("/app/teachingResearchs/detail")
                        .withInt("informationId", item.informationId ?: throw NullPointerException())
                        .navigation()
                }

                // Bumped after either branch so the adapters redraw the new selection state.
                itemsChanged.value = (itemsChanged.value ?: 0) + 1
            }

            // Entering management mode starts from a blank selection in both lists; returning true
            // consumes the long click.
            override fun onItemLongClick(item: KtJsonTeachingResearch): Boolean {
                management.set(true)

                itemsAlreadyAuditing.forEach { it ->
                    it.selected = false
                }

                itemsWaitForAuditing.forEach { it ->
                    it.selected = false
                }

                itemsChanged.value = (itemsChanged.value ?: 0) + 1

                return true
            }
        }

        /**
         * Each row binds its item to the viewModel variable of the row layout and gets the shared
         * listener as the listener variable.
         */
        var itemBindingAlreadyAuditing: ItemBinding<KtJsonTeachingResearch> =
            ItemBinding.of<KtJsonTeachingResearch>(BR.viewModel, R.layout.list_item_teaching_research_manage)
                .bindExtra(BR.listener, listener)

        var itemBindingWaitForAuditing: ItemBinding<KtJsonTeachingResearch> =
            ItemBinding.of<KtJsonTeachingResearch>(BR.viewModel, R.layout.list_item_teaching_research_manage)
                .bindExtra(BR.listener, listener)

        /**
         * Implemented by the listener field above; rows call these methods with their own item.
         */
        interface Listener {
            fun onItemClick(item: KtJsonTeachingResearch)
            fun onItemLongClick(item: KtJsonTeachingResearch): Boolean
        }
    }
}
