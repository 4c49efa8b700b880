/*
 * Shows a web page in a WebView inside the activity reached through the ARouter route, taking the
 * address from the "url" extra. onCreate injects that field first, then sets up the WebView:
 * in-app navigation, JavaScript, DOM storage, UTF-8 as the default encoding and windows opened by
 * scripts. It then passes downloads to another app and loads the page. Finally it turns on the up
 * arrow, which onOptionsItemSelected answers by closing the activity.
 */
package net.brileria.app.brileria.thematicActivities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.MenuItem
import android.webkit.DownloadListener
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import es.dmoral.toasty.Toasty
import kotlin.jvm.JvmField
import net.brileria.app.brileria.R
import net.brileria.app.brileria.helper.Common

@Route(path = "/app/thematicActivities/exhibition/detail")
class ThematicActivitiesExhibitionActivity : AppCompatActivity() {

    @JvmField
    @Autowired(name = "url")
    var _url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before the page loads, so _url already holds the extra when loadUrl reads
        // it.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_thematic_activities_exhibition)
        findViewById<WebView>(R.id.webViewThematicActivitiesExhibition)?.apply {
            // A plain WebViewClient keeps link clicks inside this WebView instead of opening an
            // external browser.
            webViewClient = WebViewClient()
        }
        findViewById<WebView>(R.id.webViewThematicActivitiesExhibition)?.apply {
            settings?.javaScriptEnabled = true
        }
        findViewById<WebView>(R.id.webViewThematicActivitiesExhibition)?.apply {
            settings?.domStorageEnabled = true
        }
        findViewById<WebView>(R.id.webViewThematicActivitiesExhibition)?.apply {
            settings?.defaultTextEncodingName = "utf-8"
        }
        findViewById<WebView>(R.id.webViewThematicActivitiesExhibition)?.apply {
            settings?.javaScriptCanOpenWindowsAutomatically = true
        }
        findViewById<WebView>(R.id.webViewThematicActivitiesExhibition)?.apply {
            // Downloads are handed over to an external app via ACTION_VIEW
            setDownloadListener(object : DownloadListener {
                override fun onDownloadStart(
                    url: String?,
                    userAgent: String?,
                    contentDisposition: String?,
                    mimetype: String?,
                    contentLength: Long
                ) {
                    // Only an exact empty string leads to the error toast; any other value is
                    // parsed and offered to other apps.
                    if (url != "") {
                        val uri = Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the URI.
                        startActivity(intent)
                    } else Toasty.error(baseContext, "操作失败！").show()
                }
            })
        }
        Common.Log(_url)
        findViewById<WebView>(R.id.webViewThematicActivitiesExhibition).loadUrl(_url)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId){
            // The up arrow only closes the activity; the return value still comes from the
            // superclass call.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
