/*
 * Shows each Service.GsonSignUpUser entry as a numbered list row of personal, contact and school
 * fields. onCreateViewHolder inflates list_item_sign_up_user, and ViewHolder looks up the seven
 * text views once for each row. onBindViewHolder copies one entry at the given position into those
 * views and takes the row number from the position.
 */
package net.brileria.app.brileria.signUp

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import net.brileria.app.brileria.R

class SignUpUserAdapter(var dataSource: List<Service.GsonSignUpUser>): RecyclerView.Adapter<SignUpUserAdapter.ViewHolder>() {

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val txtRowNo = view.findViewById<TextView>(R.id.txtRowNo)
        val txtRealName = view.findViewById<TextView>(R.id.txtRealName)
        val txtMobilePhoneNo = view.findViewById<TextView>(R.id.txtMobilePhoneNo)
        val txtArea = view.findViewById<TextView>(R.id.txtArea)
        val txtSchool = view.findViewById<TextView>(R.id.txtSchool)
        val txtStage = view.findViewById<TextView>(R.id.txtStage)
        val txtSubject = view.findViewById<TextView>(R.id.txtSubject)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignUpUserAdapter.ViewHolder {
        val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.list_item_sign_up_user, parent, false)
        val holder = ViewHolder(view)
        return holder
    }

    override fun getItemCount(): Int {
        // The row count is exactly the list size, so an empty list renders nothing.
        return dataSource.size
    }

    override fun onBindViewHolder(holder: SignUpUserAdapter.ViewHolder, position: Int) {
        // Numbering is one-based, so position 0 shows "1." and position 4 shows "5.".
        holder?.txtRowNo?.text = "${(position + 1)}."
        // Each remaining field is copied straight into its own view in the same order as the
        // layout's ids.
        holder?.txtRealName?.text = dataSource[position]?.realname
        holder?.txtMobilePhoneNo?.text = dataSource[position]?.mobilePhoneNo
        holder?.txtArea?.text = dataSource[position]?.area
        holder?.txtSchool?.text = dataSource[position]?.school
        holder?.txtStage?.text = dataSource[position]?.stage
        holder?.txtSubject?.text = dataSource[position]?.subject
    }
}
