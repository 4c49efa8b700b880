/*
 * Builds the home screen: an image carousel filled from a network request, a list that mirrors
 * items pushed into shared live data, and a toolbar menu for scanning and user info. onCreateView
 * binds a ViewModel instance to the layout, starts the carousel request, observes the companion
 * live data, and wires the toolbar. Results land on the main thread and are copied into the
 * ViewModel's observable lists, which the binding renders. Carousel taps and list taps both
 * navigate through ARouter paths. Subscriptions held in the disposable container end with the
 * view.
 */
package net.brileria.app.brileria

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Build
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
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import me.tatarka.bindingcollectionadapter2.ItemBinding
import net.brileria.app.brileria.databinding.FragmentHomeBinding
import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.helper.Common
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithResult
import net.brileria.app.brileria.home.Service
import org.greenrobot.eventbus.EventBus

class HomeFragment : Fragment() {
    /**
     * Created with the fragment object rather than through a ViewModel provider, so it lasts only
     * as long as this fragment instance.
     */
    var _viewModel = ViewModel()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentHomeBinding>(inflater, R.layout.fragment_home, container, false)
        binding.viewModel = _viewModel

        // The request runs on a new thread and its result is delivered on the main thread, because
        // the callback changes bound lists and views.
        disposables.add(RetrofitServiceFactory.createRetrofitService(Service::class.java).thematicActivitiesExhibition()
            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<KtJsonHttpResponseWithResult<Service.KtJsonThematicActivitiesExhibition>> {
                if (it.status == "success") {
                    // Clearing before addAll replaces the items rather than appending, so a
                    // repeated response cannot duplicate slides.
                    binding.viewModel?.thematicActivitiesExhibitionItems?.clear()
                    binding.viewModel?.thematicActivitiesExhibitionItems?.addAll(it.data.result)

                    binding.carouselView.setImageListener { position, imageView ->
                        Glide.with(imageView.context).load(binding.viewModel?.thematicActivitiesExhibitionItems?.get(position)?.thumbnail.toString()).into(imageView)
                    }

                    binding.carouselView.setImageClickListener {
                        val needAuthorization = binding.viewModel?.thematicActivitiesExhibitionItems?.get(it)?.needAuthorization
                        val url = binding.viewModel?.thematicActivitiesExhibitionItems?.get(it)?.url
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            Toasty.warning(context!!, "你的手机系统版本低于5.0，无法使用此功能。", Toast.LENGTH_LONG).show()
                        } else {
                            if (url == "") {
                                Toasty.normal(context!!, "活动暂无展示页面，无法进行浏览。", Toast.LENGTH_SHORT).show()
                            } else {
                                // When authorization is needed, the token is appended as an extra
                                // query parameter; for example url "p?id=3" becomes
                                // "p?id=3&token=" followed by the token. Any "??" is then
                                // collapsed to a single "?".
                                val target = (if (needAuthorization == true) "$url&token=${ApplicationService.JWT_TOKEN}" else url)?.replace("??", "?")

                                // The token is kept out of the log
                                Common.Log(target!!.substringBefore("&token="))

                                ARouter.getInstance().build("/app/thematicActivities/exhibition/detail").withString("url", target).navigation()
                            }
                        }
                    }

                    // Set after both listeners are in place; the carousel then asks the image
                    // listener for positions 0 up to size minus 1, each read from the same list.
                    binding.carouselView.pageCount = binding.viewModel?.thematicActivitiesExhibitionItems!!.size
                }
            }, {
                // Failures are printed and shown in an error toast; the carousel keeps whatever it
                // had before.
                it.printStackTrace()
                Toasty.error(context!!, it.message.toString()).show()
            }))

        // liveDataItems lives in the companion, so it is shared by every fragment instance; each
        // change is copied into this fragment's own list, and observing with the fragment as owner
        // stops delivery once its lifecycle ends.
        ViewModel.liveDataItems.observe(this, Observer<ObservableList<Service.KtJsonHomeListItem>> {
            _viewModel.items.clear()
            if (ViewModel.liveDataItems.value != null)
                _viewModel.items.addAll(ViewModel.liveDataItems.value!!)
        })

        setHasOptionsMenu(true)
        (activity as AppCompatActivity).setSupportActionBar(binding.toolbar)
        binding.toolbar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                val title = item!!.title
                val scan = resources.getString(R.string.action_scan)
                val userInfo = resources.getString(R.string.action_user_info)
                // Items are matched by their visible title against the string resources, so the
                // menu titles must equal those strings.
                when (title) {
                    scan -> {
                        ARouter.getInstance().build("/app/qrcodeScan").navigation()
                    }
                    userInfo -> {
                        EventBus.getDefault().post(EventType.SetDrawerUserInfo(true))
                    }
                }
                // Returns true for every item, so the click counts as handled even when no title
                // matched.
                return true
            }
        })

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the running request so its callback cannot touch a destroyed binding,
        // while still letting the container accept new subscriptions on the next onCreateView.
        disposables.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
        inflater?.inflate(R.menu.menu_main, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Holds the bound lists and the row binding for the home list; each instance builds its own
     * click listener and item binding in init.
     */
    class ViewModel : android.arch.lifecycle.ViewModel() {
        var listener: OnItemClickListener
        var items: ObservableList<Service.KtJsonHomeListItem> = ObservableArrayList()
        var itemBinding: ItemBinding<Service.KtJsonHomeListItem>

        var thematicActivitiesExhibitionItems: ObservableList<Service.KtJsonThematicActivitiesExhibition> = ObservableArrayList()

        init {
            listener = object : OnItemClickListener {
                override fun onItemClick(item: Service.KtJsonHomeListItem) {
                    // Only these three categories navigate, each passing articleId under its own
                    // extra key; any other category does nothing.
                    when (item.category) {
                        "teachingResearch" -> ARouter.getInstance().build("/app/teachingResearchs/detail").withInt("informationId", item.articleId!!).navigation()
                        "systemNotice" -> ARouter.getInstance().build("/app/systemNotice/detail").withInt("systemNoticeId", item.articleId!!).navigation()
                        "studioNews" -> ARouter.getInstance().build("/app/studios/news/detail").withInt("newsId", item.articleId!!).navigation()
                    }
                }
            }

            // Each row binds its item to the layout's viewModel variable and gets the shared
            // listener as the itemClickListener extra.
            itemBinding = ItemBinding.of<Service.KtJsonHomeListItem>(BR.viewModel, R.layout.list_item_home)
                    .bindExtra(BR.itemClickListener, listener)
        }

        companion object {
            var itemsChanged: MutableLiveData<Int> = MutableLiveData()
            var liveDataItems : MutableLiveData<ObservableList<Service.KtJsonHomeListItem>> = MutableLiveData()
        }

        interface OnItemClickListener {
            fun onItemClick(item: Service.KtJsonHomeListItem)
        }
    }
}
