/*
 * Lists the users registered under one sign-up, identified by the signUpId extra, and lets the
 * user filter them or start QR sign-in. onCreate wires up the toolbar and button, then runs an
 * unfiltered search. Once the options menu exists, every change in its SearchView calls search
 * again. Each search fetches the full list from the server again, filters it on the device and
 * replaces the adapter on success.
 */
package net.brileria.app.brileria.signUp

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SearchView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory
import net.brileria.app.brileria.signIn.SignInQrcodeScanActivity

class ListSignUpUserActivity : AppCompatActivity() {

    /**
     * Defaults to 0 when the launching intent has no signUpId extra. Both the user request and the
     * QR sign-in intent use it.
     */
    private var _signUpId: Int = 0
    private var _title: String = ""
    private var menu_item_search: MenuItem? = null
    private val disposables = CompositeDisposable()
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val btnSignIn: Button get() = findViewById(R.id.btnSignIn)
    private val recyclerViewSignUpUser: RecyclerView get() = findViewById(R.id.recyclerViewSignUpUser)

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.sign_up_user_menu, menu);
        menu_item_search = menu?.findItem(R.id.action_search_sign_up_user);
        var search: SearchView = menu_item_search?.actionView as SearchView
        search.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Submitting adds nothing, because filtering already happens as the text changes;
            // returning true marks the event as handled.
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true;
            }

            // Every change, including clearing the box to "", sends a new network request, so
            // typing sends one request per character.
            override fun onQueryTextChange(newText: String?): Boolean {
                search(newText)
                return true
            }
        })
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_sign_up_user)

        _signUpId = intent.getIntExtra("signUpId", 0)
        _title = intent.getStringExtra("title")

        toolbar.setTitle(_title)
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener({ finish() });
        // Passes _signUpId on to the scan activity so that the sign-in applies to this sign-up.
        btnSignIn.setOnClickListener(View.OnClickListener {
            var signInStartQrcodeScanActivityIntent: Intent = Intent(this@ListSignUpUserActivity, SignInQrcodeScanActivity::class.java)
            signInStartQrcodeScanActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            signInStartQrcodeScanActivityIntent.putExtra("signUpId", _signUpId)
            startActivity(signInStartQrcodeScanActivityIntent)
        })

        recyclerViewSignUpUser?.layoutManager = LinearLayoutManager(this@ListSignUpUserActivity);
        recyclerViewSignUpUser?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Initial load with the default empty keyword, which shows all users.
        search()
    }

    /**
     * Results arrive asynchronously; a new search disposes the one still in flight, so only the
     * latest keyword sets the adapter.
     */
    fun search(keyword: String? = "") {
        disposables.clear()
        val signUpService: Service = RetrofitServiceFactory.createRetrofitService(Service::class.java)
        // The sign-up id is passed for both parameters.
        var call = signUpService.getUsersBySignUpId(_signUpId, _signUpId)
        disposables.add(call.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.status) {
                        "success" -> {
                            var adapter: SignUpUserAdapter;
                            // Only the empty string skips filtering. Any other keyword keeps users
                            // whose realname or mobilePhoneNo contains it as a case-sensitive
                            // substring; "138" keeps a user whose phone number contains 138.
                            if (keyword == "")
                                adapter = SignUpUserAdapter(response.data.result)
                            else
                                adapter = SignUpUserAdapter(response.data.result.filter({ user -> user.realname.contains(keyword!!) || user.mobilePhoneNo.contains(keyword!!); }))
                            // A new adapter replaces the old one on each success; a non-success
                            // status keeps the previous list on screen.
                            recyclerViewSignUpUser.adapter = adapter;
                        }
                    }
                }, { error ->
                    error.printStackTrace()
                }))
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }
}
