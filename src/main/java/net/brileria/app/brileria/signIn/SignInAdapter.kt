/*
 * Binds a list of sign-in records to RecyclerView rows, inflating one list_item_sign_in row per
 * record. Each bind sets the title, marked and recoloured when signedIn is true, and the date
 * range. It also wires two buttons that open the detail list or the QR scan screen, passing the
 * record's ids as extras. A third button starts hidden and is shown only when the logged-in user's
 * id is in the record's comma-separated personInCharge list; it opens the QR display screen.
 */
package net.brileria.app.brileria.signIn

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

import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.R

import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.textColor

class SignInAdapter(var activity: Activity,
                    var context: Context,
                    var dataSource: List<Service.KtJsonSignInMaster>) : RecyclerView.Adapter<SignInAdapter.ViewHolder>() {

    /**
     * Looks up the row's views once when the row is created, so each bind reuses them without
     * searching again.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        val txtTitle: TextView
        val txtTotal: TextView
        val txtBeginAndEndAt: TextView
        val btnView: Button
        val btnSignIn: Button
        var btnPrepareSignIn: Button

        constructor(view: View) : super(view) {
            txtTitle = view.findViewById(R.id.txtTitle)
            txtTotal = view.findViewById(R.id.txtTotal)
            txtBeginAndEndAt = view.findViewById(R.id.txtBeginAndEndAt)
            btnView = view.findViewById(R.id.btnView)
            btnSignIn = view.findViewById(R.id.btnSignIn)
            btnPrepareSignIn = view.findViewById(R.id.btnPrepareSignIn)
        }
    }

    var mActivity: Activity = activity
    var mContext:Context=context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.list_item_sign_in, parent, false)
        val holder = ViewHolder(view)
        return holder
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! throws if signedIn is null, so every record must carry the flag.
        if (dataSource[position]?.signedIn!!) {
            holder?.txtTitle?.text =
                    dataSource[position]?.title + "[已签到]"
            holder?.txtTitle?.textColor = context.getResources().getColor(R.color.textSuccess)
        } else {
            holder?.txtTitle?.text =dataSource[position]?.title
        }

        // Both dates use the yyyy-MM-dd pattern, joined by 至 after the 报名日期 label.
        holder?.txtBeginAndEndAt?.text = "报名日期：" +
                TimeUtils.date2String(dataSource[position]?.beginAt, SimpleDateFormat("yyyy-MM-dd")) + " 至 " +
                TimeUtils.date2String(dataSource[position]?.endAt, SimpleDateFormat("yyyy-MM-dd"))

        //查看 签到详细情况
        holder?.btnView?.onClick {
            val intent = Intent(mContext, ListSignInUserActivity::class.java)
            // This flag is needed because the intent is started from the Application context, not
            // from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // signUpId, signInMasterId and createdBy must be non-null, or the !! throws when the
            // button is tapped.
            intent.putExtra("signUpId", dataSource[position]?.signUpId!!)
            intent.putExtra("signInMasterId", dataSource[position]?.signInMasterId!!)
            intent.putExtra("createdBy", dataSource[position]?.createdBy!!)
            mActivity.getApplication().startActivity(intent)
        }

        //点击进入 扫描签到
        holder?.btnSignIn?.onClick {
            val intent = Intent(mContext, SignInQrcodeScanActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("signUpId", dataSource[position]?.signUpId!!)
            intent.putExtra("signInMasterId", dataSource[position]?.signInMasterId!!)
            intent.putExtra("createdBy", dataSource[position]?.createdBy!!)
            mActivity.getApplication().startActivity(intent)
        }

        // Resetting to GONE on every bind stops a recycled row that was shown to a person in
        // charge from keeping the button.
        holder?.btnPrepareSignIn?.visibility = View.GONE
        //当前用户为 负责人时，则显示所有人都可见的
        val signInMaster = dataSource[position]
        val personInCharge = signInMaster?.personInCharge
        // Wrapping both sides in commas matches whole ids only. With personInCharge "12,34", user
        // 3 gives ",3," and is not found in ",12,34,", while user 34 matches.
        if (personInCharge != null &&
                ("," + personInCharge + ",").indexOf("," + ApplicationService.loginUser?.userId.toString() + ",", 0, false) >= 0) {
            //显示二维码
            holder?.btnPrepareSignIn?.visibility = View.VISIBLE
            holder?.btnPrepareSignIn?.onClick {
                val intent = Intent(mContext, ShowSignInQrcodeActivity::class.java)
                intent.putExtra("signInMasterId", dataSource[position]?.signInMasterId!!)
                // This one starts from the Activity itself, so it needs no NEW_TASK flag.
                mActivity.startActivity(intent)
            }
        }
    }
}
