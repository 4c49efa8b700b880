/*
 * Renders each Service.GsonSignUp record as a list row with its title, total count and begin and
 * end dates, and gives every row two buttons that open other screens. onCreateViewHolder inflates
 * list_item_sign_up, and ViewHolder caches that row's views. onBindViewHolder fills those views
 * from dataSource at the given position and attaches the click handlers. Both handlers start an
 * activity through the application object with FLAG_ACTIVITY_NEW_TASK and pass the row's signUpId
 * as an extra.
 */
package net.brileria.app.brileria.signUp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils

import java.text.SimpleDateFormat

import net.brileria.app.brileria.R
import net.brileria.app.brileria.signIn.SignInQrcodeScanActivity

import org.jetbrains.anko.sdk25.coroutines.onClick

class SignUpAdapter(var activity: Activity, var context: Context, var dataSource: List<Service.GsonSignUp>): RecyclerView.Adapter<SignUpAdapter.ViewHolder>() {

    /**
     * mContext builds each Intent, while mActivity only supplies the application object that
     * starts the activity.
     */
    var mActivity: Activity = activity
    var mContext: Context = context

    /**
     * Looks up the row's views once when the row is created, so that rebinding a recycled row
     * skips findViewById.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
        val txtTotal = view.findViewById<TextView>(R.id.txtTotal)
        val txtBeginAndEndAt = view.findViewById<TextView>(R.id.txtBeginAndEndAt)
        val btnView = view.findViewById<Button>(R.id.btnView)
        val btnSignIn = view.findViewById<Button>(R.id.btnSignIn)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignUpAdapter.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself, and the parent is
        // passed only so that the root's layout params apply.
        val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.list_item_sign_up, parent, false)
        val holder = ViewHolder(view)
        return holder
    }

    override fun getItemCount(): Int {
        // The row count follows the list size, so an empty list shows no rows.
        return dataSource.size
    }

    override fun onBindViewHolder(holder: SignUpAdapter.ViewHolder, position: Int) {
        holder?.txtTitle?.text = dataSource[position]?.title
        holder?.txtTotal?.text = "已报名：${dataSource[position].total}"
        // Each date is formatted with its own new yyyy-MM-dd formatter, giving a four-digit year
        // followed by a two-digit month and day.
        holder?.txtBeginAndEndAt?.text = "报名日期：${TimeUtils.date2String(dataSource[position]?.beginAt, SimpleDateFormat("yyyy-MM-dd"))} 至 ${TimeUtils.date2String(dataSource[position]?.endAt, SimpleDateFormat("yyyy-MM-dd"))}"

        holder?.btnView?.onClick {
            val intent = Intent(mContext, ListSignUpUserActivity::class.java)
            // This flag is needed because startActivity is called on the Application rather than
            // on an Activity, and Android refuses such a start without it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The list screen reads the signUpId and title extras under these exact keys.
            intent.putExtra("signUpId", dataSource[position].signUpId)
            intent.putExtra("title", dataSource[position].title)
            mActivity.application.startActivity(intent)
        }

        // Opens the QR scanning screen for this row and passes only signUpId.
        holder?.btnSignIn?.onClick {
            val intent = Intent(mContext, SignInQrcodeScanActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("signUpId", dataSource[position].signUpId)
            mActivity.application.startActivity(intent)
        }
    }
}
