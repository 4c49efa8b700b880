/*
 * Lists teaching research items in a RecyclerView, one row per element of dataSource, showing
 * title, stage name, subject name and modified date. onCreateViewHolder inflates each row and
 * wires its click listener once, and onBindViewHolder copies the four fields from the item at the
 * bound position. A tap looks the item up in dataSource and opens TeachingResearchDetailActivity
 * with its informationId in the extra "informationId", which the detail screen must read under
 * that exact key.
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

import net.brileria.app.brileria.teachingResearch.Service
import net.brileria.app.brileria.teachingResearch.TeachingResearchDetailActivity

class TeachingResearchAdapter (
        var activity: Activity,
        var context: Context,
        var dataSource: List<Service.KtJsonTeachingResearch>
) : RecyclerView.Adapter<TeachingResearchAdapter.ViewHolder>() {
    /**
     * These copies are taken once at construction; reassigning activity or context afterwards
     * leaves the click handler using the originals.
     */
    var mActivity: Activity = this.activity
    var mContext: Context = this.context

    /**
     * Views are found once when the holder is created, so binding only sets text.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
        val txtStageName = view.findViewById<TextView>(R.id.txtStageName)
        val txtSubjectName = view.findViewById<TextView>(R.id.txtSubjectName)
        val txtDate = view.findViewById<TextView>(R.id.txtDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.list_item_teaching_research, parent, false)
        val holder = ViewHolder(view)
        holder.itemView.setOnClickListener(View.OnClickListener {

            // adapterPosition is taken at click time so a moved row opens the item it now shows;
            // it is -1 while a layout is pending, and such a tap is ignored.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@OnClickListener
            val teachingResearch = dataSource[holder.adapterPosition]
            Intent(mContext, TeachingResearchDetailActivity::class.java).apply {
                putExtra("informationId", teachingResearch.informationId)
                mActivity.startActivity(this)
            }
        })

        return holder
    }

    /**
     * Rows, binding and click lookup all index this same list, so its size bounds every position
     * used.
     */
    override fun getItemCount() = dataSource.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder?.txtTitle?.text = dataSource[position]?.title
        holder?.txtStageName?.text = dataSource[position]?.stageName
        holder?.txtSubjectName?.text = dataSource[position]?.subjectName
        // The date is formatted as year-month-day with hyphens, using a fresh SimpleDateFormat on
        // every bind.
        holder?.txtDate?.text = TimeUtils.date2String(dataSource[position]?.modifiedDate,
                SimpleDateFormat("yyyy-MM-dd"))
    }
}
