/*
 * Lists teaching-research entries whose approval can be cancelled, in one of two modes chosen by
 * allowsMultipleSelection. In single mode a tap opens TeachingResearchDetailActivity for the
 * entry. In multiple mode a tap or a checkbox click changes the entry's selected flag, which lives
 * on the data objects themselves, so any code that later reads teachingResearchs sees the
 * selection. Click handlers and onBindViewHolder read rows from teachingResearchs, while
 * getItemCount counts dataSource; both start as the same list and must keep the same length.
 */
package net.brileria.app.brileria.teachingResearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils

import java.text.SimpleDateFormat

import net.brileria.app.brileria.R

/**
 * 取消审核适配器
 */
class TeachingResearchCancelAuditingAdapter(activity: Activity, context: Context, dataSource: List<Service.KtJsonTeachingResearch>) : RecyclerView.Adapter<TeachingResearchCancelAuditingAdapter.ViewHolder>() {
    /**
     * Read at bind time, to show or hide the checkboxes, and at click time. After changing it,
     * rows must be bound again before checkbox visibility follows.
     */
    var allowsMultipleSelection = false
    var activity: Activity = activity
    var context: Context = context
    var dataSource: List<Service.KtJsonTeachingResearch> = dataSource
    /**
     * Starts as the very list passed in as dataSource, so selections written into its items are
     * visible through either property.
     */
    var teachingResearchs: List<Service.KtJsonTeachingResearch>? = dataSource
    var mActivity: Activity
    var mContext: Context

    init {
        mActivity = this.activity
        mContext = this.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent?.getContext()).inflate(R.layout.list_item_teaching_research_cancel_auditing, parent, false)
        val holder: ViewHolder = ViewHolder(view)
        view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(it: View?) {
                if (this@TeachingResearchCancelAuditingAdapter.teachingResearchs != null) {
                    val teachingResearch = this@TeachingResearchCancelAuditingAdapter.teachingResearchs!![holder.getAdapterPosition()]
                    if (!this@TeachingResearchCancelAuditingAdapter.allowsMultipleSelection) {
                        val intent = Intent(this@TeachingResearchCancelAuditingAdapter.mContext, TeachingResearchDetailActivity::class.java)
                        intent.putExtra("informationId", teachingResearch.informationId)
                        this@TeachingResearchCancelAuditingAdapter.mActivity.startActivity(intent)
                    } else {
                        // Selection is toggled only in multiple selection mode. The checkbox is
                        // updated here so it matches without waiting for a rebind.
                        teachingResearch.selected = teachingResearch.selected != true
                        // The toggle above treats null as unselected, so null or false becomes
                        // true and true becomes false. After the toggle the value is never null,
                        // which makes the !! here hold.
                        holder.checkBox.isChecked = teachingResearch.selected!!
                    }
                }else{
                    throw NullPointerException()
                }
            }

        })
        holder.checkBox.setOnClickListener(object : View.OnClickListener{
            override fun onClick(it: View?) {
                if (this@TeachingResearchCancelAuditingAdapter.teachingResearchs != null) {
                    val research = this@TeachingResearchCancelAuditingAdapter.teachingResearchs!![holder.getAdapterPosition()]
                    // Unlike the row tap, this copies the checkbox's own new state instead of
                    // toggling, so the flag matches what the user sees.
                    research.selected = holder.checkBox.isChecked
                }else{
                    throw NullPointerException()
                }
            }
        })
        return holder
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    /**
     * Forwards to the base class, whose default ignores payloads and calls the two-argument
     * onBindViewHolder, so partial updates rebind the whole row.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder != null) {
            if (this@TeachingResearchCancelAuditingAdapter.teachingResearchs != null) {
                val research = teachingResearchs!![position]
                // A null informationId throws here, so every entry shown must carry one; the
                // holder keeps it alongside the row.
                holder.informationId = research.informationId!!
            }else{
                throw NullPointerException()
            }
        }
        holder?.txtTitle?.let { if (this@TeachingResearchCancelAuditingAdapter.teachingResearchs != null) { it.text = teachingResearchs!!.get(position)?.title } else throw NullPointerException() }
        holder?.txtStageName?.let { if (this@TeachingResearchCancelAuditingAdapter.teachingResearchs != null) { it.text = teachingResearchs!!.get(position)?.stageName } else throw NullPointerException() }
        holder?.txtSubjectName?.let { if (this@TeachingResearchCancelAuditingAdapter.teachingResearchs != null) { it.text = teachingResearchs!!.get(position)?.subjectName } else throw NullPointerException() }
        // The date shows as year-month-day with zero-padded fields and no time.
        holder?.txtDate?.let { if (this@TeachingResearchCancelAuditingAdapter.teachingResearchs != null) { it.text = TimeUtils.date2String(teachingResearchs!!.get(position)?.modifiedDate, SimpleDateFormat("yyyy-MM-dd")) } else throw NullPointerException() }
        if (this@TeachingResearchCancelAuditingAdapter.allowsMultipleSelection) {
            holder?.checkBox?.let { it.visibility = View.VISIBLE }
            if (this@TeachingResearchCancelAuditingAdapter.teachingResearchs != null) {
                // selected is compared with true so that a null flag shows as unchecked. The
                // checkbox is set both ways because a recycled holder may still carry the previous
                // row's state.
                if (this@TeachingResearchCancelAuditingAdapter.teachingResearchs!![position]?.selected == true) {
                    holder?.checkBox?.let { it.isChecked = true }
                } else {
                    holder?.checkBox?.let { it.isChecked = false }
                }
            }else{
                throw NullPointerException()
            }
        } else {
            // In single mode the checkbox is removed from the layout rather than just hidden, so
            // it takes no space.
            holder?.checkBox?.let { it.visibility = View.GONE }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var informationId: Int = 0
        val txtTitle: TextView = view.findViewById<TextView>(R.id.txtTitle)
        val txtStageName: TextView = view.findViewById<TextView>(R.id.txtStageName)
        val txtSubjectName: TextView = view.findViewById<TextView>(R.id.txtSubjectName)
        val txtDate: TextView = view.findViewById<TextView>(R.id.txtDate)
        val checkBox: CheckBox = view.findViewById<CheckBox>(R.id.chkSelected)
    }
}
