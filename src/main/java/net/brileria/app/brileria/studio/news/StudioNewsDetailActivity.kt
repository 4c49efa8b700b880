/*
 * Shows one studio news item. onCreate injects newsId from the intent, sets up the layout and its
 * WebView client, then fetches the item by id. On a "success" response the HTML content gets a
 * maximum image width and is wrapped in a full page with a viewport meta tag, and the item becomes
 * the binding's viewModel. The WebView client also passes every page whose URL is not equal to
 * ApplicationService.DOMAINNAME to an ACTION_VIEW intent.
 */
package net.brileria.app.brileria.studio.news

import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmField
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory
import net.brileria.app.brileria.databinding.ActivityStudioNewsDetailBinding
import net.brileria.app.brileria.helper.ApplicationService

@Route(path = "/app/studios/news/detail")
public class StudioNewsDetailActivity : AppCompatActivity() {
    @Autowired(name = "newsId") @JvmField
    var _newsId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before getById so that _newsId carries the intent value rather than 0.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        supportActionBar?.setTitle(resources.getString(R.string.app_name))
        supportActionBar?.setSubtitle("工作室动态")
        val binding = DataBindingUtil.setContentView<ActivityStudioNewsDetailBinding>(this, R.layout.activity_studio_news_detail)
        val view : WebView? = findViewById<WebView>(R.id.webViewStudioNewsDetail)
        view?.webViewClient = object : WebViewClient(){
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Only a URL string exactly equal to DOMAINNAME skips the ACTION_VIEW intent. The
                // super call runs in both cases.
                if (!url.equals(ApplicationService.DOMAINNAME)){
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
                super.onPageStarted(view, url, favicon)
            }
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        var studioNews : Service.KtJsonStudioNews? = null
        val service: Service = RetrofitServiceFactory.createRetrofitService(Service::class.java)
        service.getById(_newsId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    if (it.status == "success") {

                        studioNews = it.data
                        // Matching ignores case, so "<IMG src=a>" becomes "<img
                        // style='max-width:90%;'  src=a>", which keeps images inside the page
                        // width.
                        var context : String? = studioNews?.context?.replace("<img", "<img style='max-width:90%;' ", ignoreCase = true)
                        // Empty or null content becomes the plain text "无内容" instead of an HTML
                        // page.
                        context = if (context == "" || context == null) "无内容" else "<html lang='en'><head><meta charset='utf-8'><title></title><meta name='viewport' content='width=device-width, initial-scale=1'><body>" + context + "</body></html>"
                        studioNews?.context = context
                        // Binding happens only on success. Any other status leaves the view with
                        // no viewModel.
                        binding.viewModel = studioNews
                    }
                }, {
                    it.printStackTrace()
                    Toasty.error(this, it.message.toString()).show()
                })
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

}
