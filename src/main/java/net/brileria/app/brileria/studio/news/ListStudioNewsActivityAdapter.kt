/*
 * Binds studio news items to rows that show a title, a secondary title and the last-modified day,
 * and starts StudioNewsDetailActivity with the tapped item's id and body. It follows the same
 * holder and click pattern as StudioAdapter and finds the tapped item by its current adapter
 * position.
 */
package net.brileria.app.brileria.studio.news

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
import net.brileria.app.brileria.R

class ListStudioNewsActivityAdapter(var activity: Activity, var context: Context, var dataSource: List<Service.KtJsonStudioNews>):RecyclerView.Adapter<ListStudioNewsActivityAdapter.ViewHolder>(){
    var mActivity=activity
    var mContext=context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.list_item_studio_news,parent, false)
        var holder= ViewHolder(view)
        holder?.itemView?.setOnClickListener {
            // Looked up at tap time, so a recycled holder opens the item it currently shows.
            val studioNews=dataSource[holder.adapterPosition]
            val intent= Intent(mContext, StudioNewsDetailActivity::class.java)
            intent.putExtra("newsId",studioNews.newsId)
            // The news body also travels under the key "context"; StudioNewsDetailActivity reads
            // only newsId and loads the body itself.
            intent.putExtra("context",studioNews.context)
            mActivity.startActivity(intent)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder?.txtTitle?.text=dataSource[position]?.title
        holder?.txtSecTitle?.text=dataSource[position]?.secTitle
        // The pattern keeps only the year, month and day, so items changed at different hours of
        // one day show the same text. A new SimpleDateFormat is built on each bind.
        holder?.txtDate?.text= TimeUtils.date2String(dataSource[position]?.modifiedTime, SimpleDateFormat("yyyy-MM-dd"))
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    /**
     * Holds the three text views, found once when the row is inflated.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
        val txtSecTitle = view.findViewById<TextView>(R.id.txtSecTitle)
        val txtDate=view.findViewById<TextView>(R.id.txtDate)
    }

}
