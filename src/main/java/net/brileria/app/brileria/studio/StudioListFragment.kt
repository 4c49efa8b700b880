/*
 * Shows studios in a data-bound list and opens a studio's news list when a row is tapped.
 * onCreateView inflates the layout, attaches this fragment's ViewModel and observes the shared
 * companion LiveData. On each change, the ViewModel's observable items list is refilled from that
 * value. Rows are bound through itemBinding, which also hands each row the click listener.
 */
package net.brileria.app.brileria.studio

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import me.tatarka.bindingcollectionadapter2.ItemBinding
import net.brileria.app.brileria.BR
import net.brileria.app.brileria.R
import net.brileria.app.brileria.databinding.FragmentStudioListBinding
import net.brileria.app.brileria.helper.Common

class StudioListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentStudioListBinding>(inflater, R.layout.fragment_studio_list, container, false)
        binding.viewModel = _viewModel
        // liveDataItems sits in the companion object, so every fragment instance watches the same
        // list; the observer stops when this view's lifecycle is destroyed.
        ViewModel.liveDataItems.observe(viewLifecycleOwner, Observer<ObservableList<Service.KtJsonStudio>> {
            Common.Log("StudioListFragmentOnCreateView_liveDataItemsChanged")
            // Clearing first keeps entries from a previous value from being duplicated; a null
            // value leaves the list empty.
            binding?.viewModel?.items?.clear()
            if (ViewModel.liveDataItems.value != null)
                binding?.viewModel?.items?.addAll(ViewModel.liveDataItems.value!!)
        })
        return binding.root
    }

    /**
     * Built directly rather than through a ViewModelProvider, so each fragment instance gets its
     * own ViewModel.
     */
    var _viewModel = ViewModel()

    class ViewModel : android.arch.lifecycle.ViewModel() {
        var items: ObservableList<Service.KtJsonStudio> = ObservableArrayList()
        var listener: OnItemClickListener = object : OnItemClickListener {
            override fun onItemClick(item: Service.KtJsonStudio) {
                // A studio whose studioId is null makes the !! throw before navigation.
                ARouter.getInstance().build("/app/studios/news/list")
                        .withInt("studioId", item.studioId!!)
                        .navigation()
            }
        }
        // Each row inflates list_item_studio with its studio in the layout variable viewModel and
        // the listener in itemClickListener.
        var itemBinding = ItemBinding.of<Service.KtJsonStudio>(BR.viewModel, R.layout.list_item_studio).bindExtra(BR.itemClickListener, listener)

        interface OnItemClickListener {
            fun onItemClick(item: Service.KtJsonStudio)
        }

        companion object {
            var liveDataItems: MutableLiveData<ObservableList<Service.KtJsonStudio>> = MutableLiveData()
        }
    }
}
