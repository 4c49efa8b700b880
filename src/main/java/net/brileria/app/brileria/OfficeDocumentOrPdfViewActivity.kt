/*
 * Shows a document or PDF URL in a WebView with JavaScript, DOM storage and zoom enabled. The URL
 * arrives as the ARouter extra "url". onCreate must inject that extra before loadUrl, because _url
 * stays empty until injection. Downloads the page starts are handed to another app through
 * ACTION_VIEW, and the action bar's up button closes the activity.
 */
package net.brileria.app.brileria

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.webkit.DownloadListener
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import kotlin.jvm.JvmField

import net.brileria.app.brileria.helper.ApplicationService

@Route(path = "/app/officeDocumentOrPdfView/detail")
class OfficeDocumentOrPdfViewActivity : AppCompatActivity() {

    @Autowired(name = "url")
    @JvmField var _url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This call must come before loadUrl at the end of onCreate. Otherwise the WebView would
        // load the empty default instead of the passed URL.
        ARouter.getInstance().inject(this)
        setContentView(R.layout.activity_office_document_or_pdf_view)

        findViewById<WebView>(R.id.webViewOfficeDocumentOrPdf)?.setWebViewClient(object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                if(!url.equals(ApplicationService.DOMAINNAME)){
                    val uri: Uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
                super.onPageStarted(view, url, favicon)
            }
        })

        findViewById<WebView>(R.id.webViewOfficeDocumentOrPdf)?.webViewClient = WebViewClient()

        // All settings are applied before loadUrl, so the first page load already uses them.
        findViewById<WebView>(R.id.webViewOfficeDocumentOrPdf)?.settings?.javaScriptEnabled = true
        findViewById<WebView>(R.id.webViewOfficeDocumentOrPdf)?.settings?.domStorageEnabled = true
        findViewById<WebView>(R.id.webViewOfficeDocumentOrPdf)?.settings?.defaultTextEncodingName = "utf-8"
        findViewById<WebView>(R.id.webViewOfficeDocumentOrPdf)?.settings?.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.webViewOfficeDocumentOrPdf)?.settings?.setSupportZoom(true)
        findViewById<WebView>(R.id.webViewOfficeDocumentOrPdf)?.settings?.builtInZoomControls = true
        // A wide viewport together with loadWithOverviewMode makes pages open zoomed out to fit
        // the screen width, and the built-in zoom controls let the user enlarge them.
        findViewById<WebView>(R.id.webViewOfficeDocumentOrPdf)?.settings?.useWideViewPort = true
        findViewById<WebView>(R.id.webViewOfficeDocumentOrPdf)?.settings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        findViewById<WebView>(R.id.webViewOfficeDocumentOrPdf)?.settings?.loadWithOverviewMode = true

        findViewById<WebView>(R.id.webViewOfficeDocumentOrPdf)?.setDownloadListener(object:DownloadListener{
            override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
                // An empty URL is skipped. Any other download link opens in whichever app handles
                // ACTION_VIEW for it.
                if (url != "") {
                    val uri: Uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
            }

        })

        findViewById<WebView>(R.id.webViewOfficeDocumentOrPdf).loadUrl(_url)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

    }

    /**
     * The home item, shown by setDisplayHomeAsUpEnabled, finishes the activity. Other items go to
     * the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        when (item?.itemId) {
            android.R.id.home->{
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
