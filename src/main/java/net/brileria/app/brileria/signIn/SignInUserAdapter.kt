package net.brileria.app.brileria.signIn

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.util.Date

import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory
import net.brileria.app.brileria.signIn.Service.KtJsonSignInSub

import org.jetbrains.anko.sdk25.coroutines.onClick

class SignInUserAdapter(
        var dataSource: List<KtJsonSignInSub>,
        var canEdit: Boolean = false,
        var vips: String = ""
    ): RecyclerView.Adapter<SignInUserAdapter.ViewHolder>() {

    /**
     * Comma-separated list of VIP phone numbers, edited in place by the VIP toggle.
     */
    internal var _vips = vips
    private val _canEdit = canEdit
    /**
     * Emits each item whose sign-in state the server call has answered; subscribers receive events
     * on the main thread.
     */
    var _rxSignedIn: PublishSubject<KtJsonSignInSub> = PublishSubject.create()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val view = inflater.inflate(R.layout.list_item_sign_in_user, parent, false)
        val holder = ViewHolder(view)
        return holder
    }

    override fun getItemCount(): Int {
        return this.dataSource.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Get the data model based on position
        val signInSub: KtJsonSignInSub = this.dataSource[position]

        // Set item views based on your views and data model
        holder?.txtRowNo?.text = "${(position + 1)}."
        holder?.txtRealName?.text = this.dataSource[position].realname
        holder?.txtMobilePhoneNo?.text = this.dataSource[position].mobilePhoneNo
        holder?.txtArea?.text = this.dataSource[position].area
        holder?.txtSchool?.text = this.dataSource[position].school

        // set signed in
        setSignedIn(holder, signInSub)
        setVip(holder, signInSub)

        // Click listener for toggling vip
        holder?.btnToggleVip?.onClick {
            // The button label is the only record of the current VIP state, so it must match the
            // strings written in setVip exactly. Removing wraps the list in commas so the first
            // and last entries match too, and leaves ",," in place of the removed entry. Example:
            // "a,b" with b removed becomes ",a,,". A failed call puts the old list back.
            val vips = this@SignInUserAdapter._vips
            if (holder?.btnToggleVip?.text == "设置\n嘉宾") this@SignInUserAdapter._vips += ",${signInSub.mobilePhoneNo}"
            else this@SignInUserAdapter._vips = ",${this@SignInUserAdapter._vips},".replace(",${signInSub.mobilePhoneNo},", ",,",false)
            val s: Service = RetrofitServiceFactory.createRetrofitService(Service::class.java)
            s.setVips(signInSub.signInMasterId, this@SignInUserAdapter._vips)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({resp -> try { if (resp.status == "success") setVip(holder, signInSub) } catch (e: Exception) {}}, {
                        it.printStackTrace()
                        this@SignInUserAdapter._vips = vips
                        Toasty.error(holder.itemView.context, it.message.toString()).show()
                    })
        }

        // Click listener for toggling signin
        holder?.btnToggleSignedIn?.onClick {
            // The local signedInAt value flips before the request is sent, so the row shows the new
            // state only after the server answers; a failed call puts the old value back.
            val signedInAt = signInSub.signedInAt
            val signedIn: Int
            if (signInSub.signedInAt == null) {
                signedIn = 1
                // Writes through position, which was captured at bind time; it stays correct only
                // while the list is not reordered before the click.
                this@SignInUserAdapter.dataSource[position].signedInAt = Date(System.currentTimeMillis())
            } else {
                signedIn = 0
                this@SignInUserAdapter.dataSource[position].signedInAt  = null
            }
            val s: Service = RetrofitServiceFactory.createRetrofitService(Service::class.java)
            s.setSignedIn(signInSub.signInMasterId, signInSub.userId, signedIn)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({resp ->
                        this@SignInUserAdapter._rxSignedIn.onNext(signInSub)
                        setSignedIn(holder, signInSub)
                    }, {
                        it.printStackTrace()
                        signInSub.signedInAt = signedInAt
                        Toasty.error(holder.itemView.context, it.message.toString()).show()
                    })
        }

    }

    /**
     * Sets the badge and the button label from signedInAt; a null value means not signed in.
     */
    fun setSignedIn(holder: ViewHolder?, signInSub: KtJsonSignInSub) {
        if (signInSub.signedInAt != null) {
            holder?.imageSignedIn?.visibility = View.VISIBLE
            holder?.btnToggleSignedIn?.text = "取消\n签到"
        } else {
            holder?.imageSignedIn?.visibility = View.GONE
            holder?.btnToggleSignedIn?.text = "手动\n签到"
        }
    }

    fun setVip(holder: ViewHolder?, signInSub: KtJsonSignInSub) {
        // Membership is a substring test on the whole list, so a phone number or name contained
        // inside another entry also counts as a VIP.
        if (this@SignInUserAdapter._vips.indexOf(signInSub.realname!!) >= 0 || this@SignInUserAdapter._vips.indexOf(signInSub.mobilePhoneNo!!) >= 0) {
            holder?.imageVip?.visibility = View.VISIBLE
            holder?.btnToggleVip?.text = "取消\n嘉宾"
        } else {
            holder?.imageVip?.visibility = View.GONE
            holder?.btnToggleVip?.text = "设置\n嘉宾"
        }
    }

    /**
     * Views are looked up once per holder and may be null if the layout lacks an id.
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val txtRowNo = view.findViewById<TextView?>(R.id.txtRowNo)
        val txtRealName = view.findViewById<TextView?>(R.id.txtRealName)
        val txtMobilePhoneNo = view.findViewById<TextView?>(R.id.txtMobilePhoneNo)
        val txtArea = view.findViewById<TextView?>(R.id.txtArea)
        val txtSchool = view.findViewById<TextView?>(R.id.txtSchool)
        val imageSignedIn = view.findViewById<ImageView?>(R.id.imageSignedIn)
        val imageVip = view.findViewById<ImageView?>(R.id.imageVip)
        val btnToggleVip = view.findViewById<Button?>(R.id.btnToggleVip)
        val btnToggleSignedIn = view.findViewById<Button?>(R.id.btnToggleSignedIn)
    }

}
