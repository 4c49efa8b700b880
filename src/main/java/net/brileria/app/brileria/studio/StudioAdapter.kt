/*
 * Binds studio records to rows that show a name, an introduction and an image loaded by Glide, and
 * opens ListStudioNewsActivity for the tapped studio. Each holder gets its click listener once,
 * when it is created, and works out which studio it shows only at tap time.
 */
package net.brileria.app.brileria.studio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import net.brileria.app.brileria.R
import net.brileria.app.brileria.studio.news.ListStudioNewsActivity

class StudioAdapter(var activity: Activity, var context: Context, var dataSource: List<Service.KtJsonStudio>)
    : RecyclerView.Adapter<StudioAdapter.ViewHolder>() {

    /**
     * mContext builds the Intent and the Glide request, while mActivity starts the news activity.
     */
    var mActivity = activity
    var mContext = context

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.list_item_studio, parent, false)
        var holder = ViewHolder(view)
        holder?.itemView?.setOnClickListener {
            // adapterPosition is read on each tap rather than captured here, because a recycled
            // holder is rebound to other positions as the list scrolls.
            val studio = dataSource[holder.adapterPosition]
            val intent = Intent(mContext, ListStudioNewsActivity::class.java)
            // ListStudioNewsActivity reads studioId, so that name must match there.
            intent.putExtra("studioId", studio.studioId)
            intent.putExtra("studioName", studio.studioName)
            mActivity.startActivity(intent)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder?.txtStudioName?.text = dataSource[position]?.studioName
        holder?.txtIntroduction?.text = dataSource[position]?.introduction

        // imgPath is appended to a fixed host, so it has to be a path relative to that host's
        // root.
        val url = "http://www.media-site.example" + dataSource[position]?.imgPath
        Glide.with(mContext).load(url).into(holder.imgStudio)
    }

    /**
     * Finds the three row views once per holder, so binding only sets their content.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtStudioName = view.findViewById<TextView>(R.id.txtStudioName)
        val txtIntroduction = view.findViewById<TextView>(R.id.txtIntroduction)
        val imgStudio = view.findViewById<ImageView>(R.id.imgStudio)
    }
}
