/*
 * Shows an item's attachments by file name and opens a tapped attachment outside the app with an
 * ACTION_VIEW intent. onCreateViewHolder inflates each row and attaches the click handler, which
 * finds the entry in dataSource by the holder's adapter position at click time. onBindViewHolder
 * only fills in the file name. Images open at their server path directly, while office documents
 * and PDFs are wrapped in viewer pages that receive the server path as their src parameter.
 */
package net.brileria.app.brileria.teachingResearch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import net.brileria.app.brileria.Helper
import net.brileria.app.brileria.R

/**
 * 教研附件适配器
 */
class TeachingResearchAccessoryAdapter(activity: Activity, context: Context, dataSource: List<Service.KtJsonTeachingResearchAccessory>) : RecyclerView.Adapter<TeachingResearchAccessoryAdapter.ViewHolder>() {
    var activity: Activity = activity
    var context: Context = context
    var dataSource: List<Service.KtJsonTeachingResearchAccessory> = dataSource
    /**
     * mActivity and mContext are set in init to the same objects passed to the constructor; the
     * click handler starts the viewer through mContext.
     */
    var mActivity: Activity
    var mContext: Context

    init {
        mActivity = this.activity
        mContext = this.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeachingResearchAccessoryAdapter.ViewHolder {
        var view: View = LayoutInflater.from(parent?.getContext()).inflate(R.layout.list_item_teaching_research_accessory, parent, false)
        var holder: ViewHolder = ViewHolder(view)
        view.setOnClickListener(object : View.OnClickListener{
            override fun onClick(it: View?) {
                val accessory = this@TeachingResearchAccessoryAdapter.dataSource[holder.getAdapterPosition()]
                try{
                    // A null file name throws here, inside the try, so it is caught and only its
                    // stack trace is printed.
                    val fileName = accessory.fileName!!
                    // The checks run in the order image, office document, PDF, and the first match
                    // wins; a name that matches none yields null.
                    val uri = if (Helper.isImage(fileName)) {
                        Uri.parse("http://www.school-portal.example/" + accessory.relativePath)
                    }else if (Helper.isOfficeDocument(fileName)){
                        Uri.parse("https://view.officeapps.live.com/op/view.aspx?src=http://www.school-portal.example/" + accessory.relativePath)
                    }else if (Helper.isPdf(fileName)){
                        Uri.parse("http://www.school-portal.example/TeachingResearch/ViewPDF.aspx?src=http://www.school-portal.example/" + accessory.relativePath)
                    }else{
                        null
                    }

                    if (uri != null) {
                        val intent: Intent = Intent(Intent.ACTION_VIEW, uri)
                        this@TeachingResearchAccessoryAdapter.mContext.startActivity(intent)
                    }else{
                        // Throwing for an unsupported type sends control to the catch below, so
                        // the tap opens nothing and only a stack trace is printed.
                        throw NullPointerException()
                    }
                }catch(error: Exception){
                    error.printStackTrace()
                }
            }

        })
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder?.txtFileName?.let { it.setText(dataSource.get(position)?.fileName) }
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    class ViewHolder: RecyclerView.ViewHolder {
        val txtFileName: TextView
        constructor(view: View) : super(view) {
            txtFileName = view.findViewById<TextView>(R.id.txtFileName)
        }
    }
}
