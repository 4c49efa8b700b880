/*
 * Shows one teaching-research record, fetched by the id that ARouter injects, and lists the files
 * attached to it. onCreate requests the record on a new thread. Back on the main thread, it wraps
 * the record's HTML content in a full page and numbers each attachment, then hands both to the
 * nested ViewModel that the layout binds. Tapping an attachment goes through the ViewModel's
 * listener, which chooses an in-app viewer route or a system ACTION_VIEW intent from the file's
 * type. Injection has to happen before the request, because the request reads the injected id.
 */
package net.brileria.app.brileria.teachingResearch

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.EncodeUtils

import es.dmoral.toasty.Toasty

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import me.tatarka.bindingcollectionadapter2.ItemBinding

import net.brileria.app.brileria.BR
import net.brileria.app.brileria.R
import net.brileria.app.brileria.databinding.ActivityTeachingResearchDetailBinding
import net.brileria.app.brileria.helper.ApplicationService.Companion.DOMAINNAME
import net.brileria.app.brileria.helper.ApplicationService.Companion.SERVICE_ENDPOINT_PUBLIC
import net.brileria.app.brileria.helper.Common
import net.brileria.app.brileria.helper.KtJsonHttpResponseWithObject
import net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearchAccessory
import net.brileria.app.brileria.teachingResearch.Service.KtJsonTeachingResearchWithAccessory

@Route(path = "/app/teachingResearchs/detail")
class TeachingResearchDetailActivity : AppCompatActivity() {
    /**
     * Holds what the layout binds: the fetched record, the attachment list and the per-row item
     * binding. The list is an ObservableArrayList, so adding to it updates the bound rows.
     */
    class ViewModel: android.arch.lifecycle.ViewModel() {
        var teachingReseachWithAccessory: KtJsonTeachingResearchWithAccessory? = null

        var items: ObservableList<KtJsonTeachingResearchAccessory> =
            ObservableArrayList<KtJsonTeachingResearchAccessory>()

        interface OnItemClickListener {
            fun onItemClick(view: View, item: KtJsonTeachingResearchAccessory)
        }

        /**
         * Chooses how to open an attachment from its fileName, which must be non-null or the !!
         * throws. Images, and PDFs on API 23 and later, set customUrl. Office documents go to an
         * online viewer with the server address URL-encoded in src. Older-API PDFs and all other
         * files set url to the direct server address. For example, a file Common.isPdf accepts
         * opens view_pdf.html?url=DOMAINNAME+relativePath on API 26, but on API 21
         * DOMAINNAME+relativePath goes to the system.
         */
        var listener: OnItemClickListener = object : OnItemClickListener {
            override fun onItemClick(view: View, item: KtJsonTeachingResearchAccessory) {
                var url: Uri? = null
                var customUrl = ""
                if (Common.isImage(item.fileName!!)) {
                    customUrl = DOMAINNAME + item.relativePath;
                } else if (Common.isOfficeDocument(item.fileName!!)) {
                    url = Uri.parse("https://view.officeapps.live.com/op/view.aspx?src="
                        + EncodeUtils.urlEncode(DOMAINNAME)
                        + item.relativePath);
                } else if (Common.isPdf(item.fileName!!)) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        customUrl = SERVICE_ENDPOINT_PUBLIC + "view_pdf.html?url=" + DOMAINNAME + item.relativePath
                    } else {
                        url = Uri.parse(DOMAINNAME + item.relativePath)
                    }
                } else {
                    url = Uri.parse(DOMAINNAME + item.relativePath)
                }

                // Each branch above sets either customUrl or url, so a non-empty customUrl selects
                // the in-app route and otherwise url goes to ACTION_VIEW.
                if (customUrl != "") {
                    val postcard: Postcard = ARouter.getInstance().build("/app/officeDocumentOrPdfView/detail")
                    postcard.withString("url", customUrl).navigation()
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, url)
                    // Uses the tapped row's context, so the ViewModel keeps no activity reference
                    // of its own.
                    ContextCompat.startActivity(view.context, intent, null)
                }
            }
        }

        /**
         * Binds each row's item variable to the accessory layout and supplies listener as an extra
         * variable, so a row can call onItemClick.
         */
        var itemBinding: ItemBinding<KtJsonTeachingResearchAccessory> = ItemBinding
            .of<KtJsonTeachingResearchAccessory>(BR.viewModel,R.layout.list_item_teaching_research_accessory
            ).bindExtra(BR.listener, listener)
    }

    var _viewModel: ViewModel = ViewModel()

    /**
     * ARouter.inject fills this from the informationId extra that TeachingResearchListFragment
     * passes, and it keeps 0 when no extra is given.
     */
    @JvmField
    @Autowired(name = "informationId")
    var _informationId: Int = 0

    /**
     * Up closes this screen, and the event still goes on to super.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if(item?.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the request below, which reads _informationId.
        ARouter.getInstance().inject(this)

        val binding: ActivityTeachingResearchDetailBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_teaching_research_detail)
        binding.viewModel = _viewModel

        val wv = findViewById<WebView>(R.id.webViewTeachingResearchDetail)

        // The url check is exact string equality, so DOMAINNAME followed by any path counts as
        // another page. super is still called, so the WebView keeps loading that page as well.
        wv?.setWebViewClient(object: WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Any page other than the site itself is handed to an external viewer
                if (!url.equals(DOMAINNAME)) {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }

                super.onPageStarted(view, url, favicon)
            }
        })

        supportActionBar?.title = resources.getString(R.string.app_name)
        supportActionBar?.subtitle = "学科教研"

        val httpService: Service = net.brileria.app.brileria.RetrofitServiceFactory.createRetrofitService(Service::class.java)
        val observable: Observable<KtJsonHttpResponseWithObject<KtJsonTeachingResearchWithAccessory>> = httpService.getById(_informationId)
        // Runs the request on a new thread and handles the result on the main thread, because
        // accept changes bound data. A response whose status is not "success" leaves the screen
        // unchanged.
        observable.subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<KtJsonHttpResponseWithObject<KtJsonTeachingResearchWithAccessory>> {
                @Throws(Exception::class)
                override fun accept(response: KtJsonHttpResponseWithObject<KtJsonTeachingResearchWithAccessory>) {
                    if (response.status == "success") {
                        val data: KtJsonTeachingResearchWithAccessory? = response.data
                        var html = data?.teachingResearch?.content
                        // Caps inline images at 90% width. The match ignores case, so "<IMG
                        // src=a>" becomes "<img style='max-width:90%;'  src=a>".
                        html = html?.replace("<img", "<img style='max-width:90%;' ", true)

                        // Empty or missing content becomes placeholder text. Anything else is
                        // wrapped in a page with a device-width viewport so it scales to the
                        // screen.
                        if (html.isNullOrEmpty()) {
                            html = "无内容"
                        } else {
                            html = "<html lang='en'><head><meta charset='utf-8'><title></title><meta name='viewport' content='width=device-width, initial-scale=1'><body>" +
                                        html +
                                    "</body></html>";
                        }
                        data?.teachingResearch?.content = html

                        val items = data?.accessoryList.orEmpty()
                        // Number the accessories (1-based) for display
                        if (items?.count() != 0) {
                            for (item in items!!.iterator().withIndex()) {
                                if (item?.value?.customStringFields == null) {
                                    item?.value?.customStringFields = mutableMapOf<String, String>()
                                }

                                item?.value?.customStringFields?.put("rowNo", (item.index + 1).toString())
                            }
                        }

                        _viewModel?.teachingReseachWithAccessory = data
                        // Clearing first makes the list hold only this record's accessories.
                        _viewModel?.items?.clear()
                        _viewModel?.items?.addAll(items)
                        // Reassigning the variable makes the layout re-read
                        // teachingReseachWithAccessory, which is a plain property and sends no
                        // change notice of its own.
                        binding.viewModel = _viewModel
                    }
                }
            }, {
                it.printStackTrace()
                Toasty.error(this, it.message.toString()).show()
            })

        // Shows the Up arrow that onOptionsItemSelected handles.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
