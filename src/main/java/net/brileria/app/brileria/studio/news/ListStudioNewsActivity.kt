/*
 * Shows one studio's news items as a data-bound list. onCreate injects the studio id from the
 * intent, binds the layout to an activity-held ViewModel, and sends a form-encoded POST search for
 * that id. On a "success" response the ViewModel's observable list is refilled, and the
 * ItemBinding renders the new contents. Tapping an item routes to the detail screen with that
 * item's newsId. Request errors are printed and shown as an error toast.
 */
package net.brileria.app.brileria.studio.news

import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmField
import me.tatarka.bindingcollectionadapter2.ItemBinding
import net.brileria.app.brileria.BR
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory
import net.brileria.app.brileria.databinding.ActivityListStudioNewsBinding

@Route(path = "/app/studios/news/list")
public class ListStudioNewsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before the layout and the request, so _studioId holds the intent value
        // when search runs; skipping it leaves the id at 0.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityListStudioNewsBinding>(this, R.layout.activity_list_studio_news)
        binding.viewModel = _viewModel
        supportActionBar?.setTitle(resources.getString(R.string.app_name))
        supportActionBar?.setSubtitle("工作室动态")
        val service = RetrofitServiceFactory.createRetrofitService(Service::class.java)
        // The request runs on a new thread and the callbacks run on the main thread, because they
        // change the bound list and show a toast.
        service.search(_studioId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    if (it.status == "success"){
                        // Clearing before adding replaces the old items. A response with any other
                        // status leaves the list as it was.
                        val result = it.data.result
                        _viewModel.items.clear()
                        _viewModel.items.addAll(result)
                    }
                }, {
                    it.printStackTrace()
                    Toasty.error(this, it.message.toString()).show()
                })
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    class ViewModel : android.arch.lifecycle.ViewModel() {

        interface OnItemClickListener{
            fun onItemClick(item: Service.KtJsonStudioNews)
        }

        var items : ObservableList<Service.KtJsonStudioNews> = ObservableArrayList()
        var listener : OnItemClickListener = object : OnItemClickListener {
            override fun onItemClick(item: Service.KtJsonStudioNews) {
                // The !! throws NullPointerException when a tapped item has a null newsId.
                ARouter.getInstance().build("/app/studios/news/detail").withInt("newsId", item.newsId!!).navigation()
            }
        }
        var itemBinding = ItemBinding.of<Service.KtJsonStudioNews>(BR.viewModel, R.layout.list_item_studio_news)
                .bindExtra(BR.itemClickListener, listener)

    }
    @Autowired(name = "studioId") @JvmField
    var _studioId : Int = 0
    /**
     * This instance is built directly with the activity, so a recreated activity starts with a
     * new, empty list.
     */
    var _viewModel : ListStudioNewsActivity.ViewModel = ViewModel()


    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }
}
