/*
 * Supplies static data binding adapters that load HTML into WebViews, load images with Glide and
 * format dates as text. Relative HTML and image paths resolve against
 * ApplicationService.DOMAINNAME.
 */
package net.brileria.app.brileria.helper

import android.databinding.BindingAdapter
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CustomDataBindingAdapter {
    companion object {
        @JvmStatic
        @BindingAdapter("webViewData")
        fun webViewData(view: WebView, data: String?) {
            // The base URL lets relative links and resources in the HTML resolve against
            // DOMAINNAME.
            view.loadDataWithBaseURL(ApplicationService.DOMAINNAME, data, "text/html", "utf-8", null)
        }

        @BindingAdapter("imageUrl")
        @JvmStatic
        fun imageUrl(view: ImageView, url: String?) {
            if (url == null || url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
                Glide.with(view.context).load(url).into(view)
            } else {
                Glide.with(view.context).load(ApplicationService.DOMAINNAME + url).into(view)
            }
        }

        @BindingAdapter("dateTimeFormat")
        @JvmStatic
        fun dateTimeFormat(textView: TextView, date: Date) {
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Uses a fixed GMT+8 zone whatever the device zone is, so midnight UTC shows as
            // "08:00:00".
            simpleDateFormat.timeZone = (TimeZone.getTimeZone("GMT+8"))
            textView.text = simpleDateFormat.format(date)
        }

        @BindingAdapter("timeFormat")
        @JvmStatic
        fun timeFormat(textView: TextView, date: Date) {
            // Same fixed GMT+8 zone as dateTimeFormat, showing only hours, minutes and seconds.
            val simpleDateFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
            simpleDateFormat.timeZone = (TimeZone.getTimeZone("GMT+8"))
            textView.text = simpleDateFormat.format(date)
        }
    }
}
