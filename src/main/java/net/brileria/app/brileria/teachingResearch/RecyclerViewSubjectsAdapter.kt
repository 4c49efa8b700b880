/*
 * Lists plain subject-name strings, inflating one list_item_subject row per entry and writing each
 * string into its txtSubjectName view.
 */
package net.brileria.app.brileria.teachingResearch

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import net.brileria.app.brileria.R

class RecyclerViewSubjectsAdapter: RecyclerView.Adapter<RecyclerViewSubjectsAdapter.ViewHolder>() {
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var view = view
        /**
         * This is null when the row layout lacks the id, and binding then skips the text.
         */
        var txtSubjectName: TextView? = view.findViewById(R.id.txtSubjectName)
    }

    /**
     * Changing this list does not refresh the view by itself, so callers must notify the adapter
     * afterwards.
     */
    var subjects: ArrayList<String> = ArrayList()

    override fun getItemCount(): Int {
        return subjects.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subject = subjects.get(position)
        holder?.txtSubjectName?.text = subject
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.list_item_subject, parent, false)
        val viewHolder = ViewHolder(view)

        return viewHolder
    }
}
