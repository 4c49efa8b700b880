/*
 * Lists teaching-research entries with title, stage, subject and last-modified date, and opens
 * TeachingResearchDetailActivity for the tapped entry. The click handler created in
 * onCreateViewHolder passes only the entry's informationId, as the "informationId" extra, so the
 * detail screen must load everything else itself. Rows are filled in onBindViewHolder from
 * dataSource at the bound position.
 */
package net.brileria.app.brileria.teachingResearch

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

/**
 * 教研
 */
class TeachingResearchAdapter(activity: Activity, context: Context, dataSource: List<Service.KtJsonTeachingResearch>) : RecyclerView.Adapter<TeachingResearchAdapter.ViewHolder>() {
    var activity: Activity = activity
    var context: Context = context
    var dataSource: List<Service.KtJsonTeachingResearch> = dataSource
    var mActivity: Activity
    var mContext: Context

    init {
        mActivity = this.activity
        mContext = this.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view: View = LayoutInflater.from(parent?.getContext()).inflate(R.layout.list_item_teaching_research, parent, false)
        var holder: ViewHolder = ViewHolder(view)
        view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(it: View?) {
                // The position is read when the click happens, so a recycled holder resolves to
                // the entry it currently shows.
                val teachingResearch = this@TeachingResearchAdapter.dataSource[holder.getAdapterPosition()]
                val intent = Intent(this@TeachingResearchAdapter.mContext, TeachingResearchDetailActivity::class.java)
                intent.putExtra("informationId", teachingResearch.informationId)
                // The intent is built with mContext but started through mActivity; both are the
                // objects given to the constructor.
                this@TeachingResearchAdapter.mActivity.startActivity(intent)
            }

        })
        return holder
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder?.txtTitle?.let { it.text = dataSource.get(position)?.title }
        holder?.txtStageName?.let { it.text = dataSource.get(position)?.stageName }
        holder?.txtSubjectName?.let { it.text = dataSource.get(position)?.subjectName }
        // modifiedDate is shown as a four-digit year, two-digit month and two-digit day joined by
        // hyphens, with no time part; a new SimpleDateFormat is made on every bind.
        holder?.txtDate?.let { it.text = TimeUtils.date2String(dataSource.get(position)?.modifiedDate, SimpleDateFormat("yyyy-MM-dd")) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtTitle: TextView = view.findViewById(R.id.txtTitle)
        val txtStageName: TextView = view.findViewById<TextView>(R.id.txtStageName)
        val txtSubjectName: TextView = view.findViewById<TextView>(R.id.txtSubjectName)
        val txtDate: TextView = view.findViewById<TextView>(R.id.txtDate)
    }
}
