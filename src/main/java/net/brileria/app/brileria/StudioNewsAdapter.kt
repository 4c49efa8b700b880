/*
 * Lists studio news items in a RecyclerView, one row per element of dataSource, and opens a detail
 * screen when a row is tapped. onCreateViewHolder inflates a row and attaches its click listener
 * once per holder, and onBindViewHolder fills the title, secondary title and date from the item at
 * the bound position. A tap looks the item up in dataSource and sends its newsId to
 * StudioNewsDetailActivity as the extra "newsId".
 */
package net.brileria.app.brileria

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils

import java.text.SimpleDateFormat

import net.brileria.app.brileria.studio.news.Service
import net.brileria.app.brileria.studio.news.StudioNewsDetailActivity

class StudioNewsAdapter(
        var activity: Activity,
        var context: Context,
        var dataSource: List<Service.KtJsonStudioNews>
): RecyclerView.Adapter<StudioNewsAdapter.ViewHolder>() {

    /**
     * These copies are taken once at construction, so later reassigning activity or context does
     * not change what the click handler uses.
     */
    var mActivity: Activity = this.activity
    var mContext: Context = this.context

    /**
     * The three views are looked up once per holder and reused each time the holder is rebound.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
        val txtSecTitle = view.findViewById<TextView>(R.id.txtSecTitle)
        val txtDate = view.findViewById<TextView>(R.id.txtDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.list_item_studio_news, parent, false)
        val holder = ViewHolder(view)
        holder.itemView.setOnClickListener(View.OnClickListener {
            // adapterPosition is read at click time, not bind time, so the item matches the row
            // after list changes; it is NO_POSITION (-1) while a layout is pending, and such a tap
            // is ignored.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@OnClickListener
            val studioNews = dataSource[holder.adapterPosition]
            Intent(mContext, StudioNewsDetailActivity::class.java).apply {
                putExtra("newsId", studioNews.newsId)
                mActivity.startActivity(this)
            }
        })

        return holder
    }

    /**
     * The row count follows dataSource directly, so rows, binding and click lookup all index the
     * same list.
     */
    override fun getItemCount() = dataSource.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder?.txtTitle?.text = dataSource[position]?.title
        holder?.txtSecTitle?.text = dataSource[position]?.secTitle
        // The date is shown as year-month-day joined by hyphens; a new SimpleDateFormat is built
        // on every bind.
        holder?.txtDate?.text = TimeUtils.date2String(dataSource[position]?.modifiedTime,
                SimpleDateFormat("yyyy-MM-dd"))
    }
}
