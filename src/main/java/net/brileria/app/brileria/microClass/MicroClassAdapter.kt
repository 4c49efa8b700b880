/*
 * Binds a list of GsonMicroClass records to RecyclerView rows and starts MicroClassDetailActivity
 * when a row is tapped. onCreateViewHolder inflates a row, looks up its child views once inside
 * ViewHolder, and attaches the click listener. onBindViewHolder then fills that holder for a given
 * position, so a single holder is reused for many positions as the list scrolls. The list is only
 * read here, so getItemCount always matches its size.
 */
package net.brileria.app.brileria.microClass

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import net.brileria.app.brileria.R
import net.brileria.app.brileria.microClass.Service.GsonMicroClass

class MicroClassAdapter(activity: Activity, context: Context, dataSource: List<GsonMicroClass>) :
        RecyclerView.Adapter<MicroClassAdapter.ViewHolder>(){

    var activity: Activity = activity
    var context: Context = context
    var dataSource: List<GsonMicroClass> = dataSource
    /**
     * mActivity and mContext take the same objects as activity and context at construction. The
     * click listener reads these copies, so later reassigning activity or context does not change
     * where a tap starts the detail screen.
     */
    var mActivity: Activity = this.activity
    var mContext: Context = this.context

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Rows are numbered from 1. For example, position 0 holding the title "Time calculation in
        // listening" shows "1. Time calculation in listening".
        holder?.txtTitle?.text = (position + 1).toString() + ". " + dataSource.get(position)?.title
        holder?.txtStage?.text = dataSource.get(position)?.stage
        holder?.txtSubject?.text = dataSource.get(position)?.subject
        holder?.txtUserName?.text = dataSource.get(position)?.userName
        holder?.txtSchool?.text = dataSource.get(position)?.school
        val microClassId = dataSource.get(position).microClassId
        // Only ids 1 to 10 have a thumbnail resource. Any other id matches no branch, so
        // setImageResource is not called during that bind.
        when(microClassId){
            1 -> holder?.imgThumbnail?.setImageResource(R.drawable.micro_class_1)
            2 -> holder?.imgThumbnail?.setImageResource(R.drawable.micro_class_2)
            3 -> holder?.imgThumbnail?.setImageResource(R.drawable.micro_class_3)
            4 -> holder?.imgThumbnail?.setImageResource(R.drawable.micro_class_4)
            5 -> holder?.imgThumbnail?.setImageResource(R.drawable.micro_class_5)
            6 -> holder?.imgThumbnail?.setImageResource(R.drawable.micro_class_6)
            7 -> holder?.imgThumbnail?.setImageResource(R.drawable.micro_class_7)
            8 -> holder?.imgThumbnail?.setImageResource(R.drawable.micro_class_8)
            9 -> holder?.imgThumbnail?.setImageResource(R.drawable.micro_class_9)
            10 -> holder?.imgThumbnail?.setImageResource(R.drawable.micro_class_10)
        }
    }

    override fun getItemCount(): Int {
        return dataSource!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent?.context).inflate(R.layout.list_item_micro_class, parent, false)
        var viewHolder = ViewHolder(view)
        viewHolder.itemView.setOnClickListener(View.OnClickListener {
            // The position is read when the tap happens rather than captured at creation, because
            // the holder is rebound to other rows while scrolling. The id is passed to the detail
            // screen under the key "microClassId".
            val microClassId = dataSource.get(viewHolder.adapterPosition).microClassId
            val mIntent = Intent(mContext, MicroClassDetailActivity::class.java)
            mIntent.putExtra("microClassId", microClassId)
            mActivity.startActivity(mIntent)
        })
        return viewHolder
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var view: View = view
        var imgThumbnail = this.view.findViewById<ImageView>(R.id.imgThumbnail)
        val txtTitle = this.view.findViewById<TextView>(R.id.txtMicroClassTitle)
        val txtStage = this.view.findViewById<TextView>(R.id.txtStage)
        val txtSubject = this.view.findViewById<TextView>(R.id.txtSubject)
        val txtUserName = this.view.findViewById<TextView>(R.id.txtUserName)
        val txtSchool = this.view.findViewById<TextView>(R.id.txtSchool)
    }
}
