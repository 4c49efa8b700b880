/*
 * Shows a list of sign-ups in a RecyclerView. The view is inflated and returned at once, while a
 * search request runs on a new thread and its result comes back on the main thread. Only a
 * "success" response fills the list, capped at recordCount rows. Any other status leaves the list
 * empty, and errors are only printed.
 */
package net.brileria.app.brileria.signUp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory

class FragmentListSignUp : Fragment() {
    var mActivity: Activity? = null
    var mContext: Context? = null
    private val disposables = CompositeDisposable()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = inflater.inflate(R.layout.fragment_list_sign_up, container, false)
        // Upper bound on rows shown: 55 results show the first 40, and 12 results show all 12.
        val recordCount: Int = 40
        var recyclerViewSignUp: RecyclerView? = view?.findViewById<RecyclerView>(R.id.recyclerViewSignUp)
        var layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(view?.context)
        recyclerViewSignUp?.layoutManager = layoutManager
        // The service and request are created on every onCreateView, so each time the view is
        // recreated a fresh request is sent.
        val signUpService: Service = RetrofitServiceFactory.createRetrofitService(Service::class.java)
        // User types 7 and 8 search with id 0, all others with their own user id
        var userId: Int = if (ApplicationService?.loginUser?.userTypeId == 7 || ApplicationService?.loginUser?.userTypeId == 8) 0 else ApplicationService?.loginUser?.userId!!
        var call = signUpService.search(userId)
        disposables.add(call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.status) {
                        "success" -> {
                            // The activity and context are read only when the response arrives,
                            // from the fragment at that moment, because the adapter needs both.
                            mActivity = this@FragmentListSignUp.activity
                            mContext = this@FragmentListSignUp.context
                            var adapter: SignUpAdapter
                            // Strictly greater than recordCount, so exactly 40 results take the
                            // else branch and are shown unchanged.
                            if (response.data.result.size > recordCount) {
                                adapter = SignUpAdapter(mActivity!!, mContext!!, response.data.result.subList(0, recordCount))
                            } else {
                                adapter = SignUpAdapter(mActivity!!, mContext!!, response.data.result)
                            }
                            recyclerViewSignUp?.adapter = adapter
                        }
                    }
                }, { error ->
                    error.printStackTrace()
                }))
        // Returned before the request completes; the adapter is attached later, inside the
        // subscriber.
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }
}
