/*
 * Feeds a RecyclerView with teaching research items awaiting audit, showing each item's title,
 * stage, subject and modified date. Click listeners are attached once per holder in
 * onCreateViewHolder and find their item through holder.adapterPosition, so a recycled holder
 * always acts on the row it currently shows. Selection lives in each item's selected flag, which
 * both listeners write and onBindViewHolder reads back into the check box. allowsMultipleSelection
 * decides whether a row tap opens the detail screen and whether check boxes show; rows already on
 * screen pick up a change only when they are bound again.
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
 * 待审核活动主页的列表数据源
 */
class TeachingResearchWaitForAuditingAdapter(var activity: Activity, var context: Context, var dataSource: List<Service.KtJsonTeachingResearch>)
    : RecyclerView.Adapter<TeachingResearchWaitForAuditingAdapter.ViewHolder>() {

    var mContext:Context = context
    var mActivity:Activity = activity
    /**
     * Every access uses !!, so this must be non-null whenever the RecyclerView asks for a count or
     * binds a row.
     */
    var teachingResearchs: List<Service.KtJsonTeachingResearch>? = dataSource
    var allowsMultipleSelection = false


    /**
     * 创建视图
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeachingResearchWaitForAuditingAdapter.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.list_item_teaching_research_wait_for_auditing, parent, false)
        val holder = ViewHolder(view)

        holder.itemView.setOnClickListener{
            // The holder's current adapter position is used rather than the position at creation
            // time, because the same holder is rebound to different items as the list scrolls.
            val teachingResearch = teachingResearchs!![holder.adapterPosition]
            if(!allowsMultipleSelection) {
                val intent = Intent(mContext, TeachingResearchDetailActivity::class.java)
                intent.putExtra("informationId", teachingResearch.informationId)
                mActivity.startActivity(intent)
            } else {
                // The flag is toggled only in multi-select mode; a tap that opens the detail
                // screen leaves the selection as it is.
                teachingResearch.selected = teachingResearch.selected != true
                holder.checkBox.isChecked = teachingResearch.selected!!
            }
        }
        // By the time this listener runs, the CheckBox has already flipped its own state, so its
        // isChecked value is copied into the item rather than being toggled again.
        holder.checkBox.setOnClickListener{
            val teachingResearch = teachingResearchs!![holder.adapterPosition]
            teachingResearch.selected = holder.checkBox.isChecked
        }
        return holder
    }

    override fun getItemCount(): Int {
        return teachingResearchs!!.size
    }

    /**
     * 绑定数据
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // 教研id
        holder?.informationId = teachingResearchs!![position].informationId!!
        // 标题
        holder?.txtTitle?.text = teachingResearchs!![position].title
        // 级部
        holder?.txtStageName?.text = teachingResearchs!![position].stageName
        // 学科
        holder?.txtSubjectName?.text = teachingResearchs!![position].subjectName
        // 时间
        holder?.txtDate?.text = TimeUtils.date2String(teachingResearchs!![position].modifiedDate, SimpleDateFormat("yyyy-MM-dd"))
        // 是否可以多选
        if (allowsMultipleSelection){
            // Both branches set visibility and checked state explicitly, because a recycled holder
            // still carries whatever the previous row left on it.
            holder?.checkBox?.visibility = View.VISIBLE
            // 是否选中
            if (teachingResearchs!![position].selected == true) {
                holder?.checkBox?.isChecked = true
            } else {
                holder?.checkBox?.isChecked = false
            }
        } else {
            holder?.checkBox?.visibility = View.GONE
        }

    }

    /**
     * 容器
     */
    class ViewHolder : RecyclerView.ViewHolder {

        // 教研Id
        var informationId:Int = 0
        // 标题
        val txtTitle:TextView
        // 级部
        val txtStageName:TextView
        // 学科
        val txtSubjectName:TextView
        // 日期
        val txtDate:TextView
        // 选择CheckBox
        val checkBox: CheckBox


        /**
         * Finds the row views once, so binding does not search the layout again; the casts require
         * these ids to be a TextView and a CheckBox in the item layout.
         */
        constructor(view: View) : super(view){
            txtTitle = view.findViewById(R.id.txtTitle) as TextView
            txtStageName = view.findViewById(R.id.txtStageName) as TextView
            txtSubjectName = view.findViewById(R.id.txtSubjectName) as TextView
            txtDate = view.findViewById(R.id.txtDate) as TextView
            checkBox = view.findViewById(R.id.chkSelected) as CheckBox
        }

    }
}
