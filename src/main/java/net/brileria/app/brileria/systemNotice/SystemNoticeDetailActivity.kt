/*
 * Shows one system notice in a data-bound screen, chosen by the id passed in through routing.
 * onCreate first injects that id and sets the layout. It then requests the notice through Service
 * on a background thread. Back on the main thread, it rewrites the notice's HTML content before
 * handing it to the binding.
 */
package net.brileria.app.brileria.systemNotice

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
import net.brileria.app.brileria.databinding.ActivitySystemNoticeDetailBinding
import net.brileria.app.brileria.helper.ApplicationService

@Route(path = "/app/systemNotice/detail")
class SystemNoticeDetailActivity : AppCompatActivity() {
    @Autowired(name = "systemNoticeId")
    @JvmField
    var _systemNoticeId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the request below reads _systemNoticeId, because it copies the
        // systemNoticeId intent extra into that field.
        ARouter.getInstance().inject(this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val binding = DataBindingUtil.setContentView<ActivitySystemNoticeDetailBinding>(this, R.layout.activity_system_notice_detail)

        // Pages other than the app's own domain are opened in an external viewer
        findViewById<WebView>(R.id.webViewSystemNoticeDetail)?.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // This is a case-sensitive match of the whole URL against DOMAINNAME, so any
                    // URL that differs at all starts an external view Intent while the WebView
                    // still loads it.
                    if (!url.equals(ApplicationService.DOMAINNAME, false)) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                    super.onPageStarted(view, url, favicon)
                }
            }
        }

        RetrofitServiceFactory.createRetrofitService(Service::class.java)
                .getById(_systemNoticeId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    if (it.status == "success") {
                        it.data.apply {
                            // Limit image width and wrap the content in a mobile-friendly HTML page
                            content = run {
                                // The replace ignores case, so every <img or <IMG tag gains the
                                // style; for example <img src=a> becomes <img
                                // style='max-width:90%;'  src=a>.
                                val content = content?.replace("<img", "<img style='max-width:90%;' ", true)
                                // Empty or missing content gets the placeholder text; anything else is
                                // embedded in a page whose viewport matches the device width.
                                return@run if (content == "" || content == null) "无内容" else "<html lang='en'><head><meta charset='utf-8'><title></title><meta name='viewport' content='width=device-width, initial-scale=1'><body>$content</body></html>"
                            }
                        }
                        // The binding receives the same object whose content was just rewritten.
                        binding.viewModel = it.data
                    }
                }, {
                    it.printStackTrace()
                    Toasty.error(this, it.message.toString()).show()
                })
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the screen;
        // every item is still passed to super.
        android.R.id.home -> {
            finish()
        }
    }

    return super.onOptionsItemSelected(item)
}
}
