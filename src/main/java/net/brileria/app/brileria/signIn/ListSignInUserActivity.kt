/*
 * Shows the users signed in to one sign-in master record as a list that can be filtered by text.
 * onCreate reads the ids from the launching intent. It then fetches the master record to set the
 * toolbar title and the vips value, and after that calls search. search fetches the user list
 * again and installs a new adapter. Typing in the search box and EventBus SignInUserChanged events
 * both re-run search, so each filter change sends a fresh request instead of filtering a cached
 * list. The EventBus registration made in onCreate is released in onDestroy.
 */
package net.brileria.app.brileria.signIn

import android.content.BroadcastReceiver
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
import android.widget.Button

import es.dmoral.toasty.Toasty

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.EventType
import net.brileria.app.brileria.R
import net.brileria.app.brileria.RetrofitServiceFactory

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListSignInUserActivity : AppCompatActivity() {
    /**
     * These ids come from the launching intent extras and default to 0 when an extra is absent.
     * search compares _createdBy with the logged-in user to decide edit rights.
     */
    private var _signUpId = 0
    private var _signInMasterId = 0
    private var _createdBy = 0
    private var menu_item_search: MenuItem? = null
    private var _signInUserChangedBroadcastReceiver: BroadcastReceiver? = null
    /**
     * Set from the first master result and handed to every adapter. Until the master request
     * succeeds it stays an empty string.
     */
    internal var _title: String = ""
    internal var _vips: String = ""
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val btnSignIn: Button get() = findViewById(R.id.btnSignIn)
    private val recyclerViewSignInUser: RecyclerView get() = findViewById(R.id.recyclerViewSignInUser)

    fun onDestory() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delegates to onDestory, which calls super.onDestroy and unregisters from EventBus, so no
     * change events arrive after destruction.
     */
    override fun onDestroy() {
        onDestory()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean{
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.sign_up_user_menu, menu)

        menu_item_search = menu?.findItem(R.id.action_search_sign_up_user)
        val searchView = menu_item_search?.actionView as SearchView

        // Submitting the query is ignored, and filtering happens on every text change, so each
        // keystroke issues a new request through search.
        searchView.setOnQueryTextListener(object:SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return true
            }
            override fun onQueryTextChange(newText: String?): Boolean {
                search(newText)
                return true
            }
        })
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_sign_in_user)
        setSupportActionBar(toolbar)

        // Registering here lets onMessageEvent receive SignInUserChanged posts while the activity
        // is alive.
        EventBus.getDefault().register(this)

        _signUpId = intent.getIntExtra("signUpId", 0)
        _signInMasterId = intent.getIntExtra("signInMasterId", 0)
        _createdBy = intent.getIntExtra("createdBy", 0)

        btnSignIn.setOnClickListener {
            val intent = Intent(this, SignInQrcodeScanActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }

        var layoutManager = LinearLayoutManager(this)
        recyclerViewSignInUser?.layoutManager = layoutManager
        recyclerViewSignInUser?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))


        var signInService = RetrofitServiceFactory.createRetrofitService(Service::class.java)
        signInService.search(0, _signInMasterId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    if(response.status == "success") {
                        // Only the first result supplies the title and vips. The first search is
                        // started only after this succeeds, so the initial list already has the
                        // fetched vips.
                        _title = response.data.result[0].title!!
                        _vips = response.data.result[0].vips ?: ""

                        toolbar.title = _title
                        setSupportActionBar(toolbar)
                        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material)
                        toolbar.setNavigationOnClickListener {
                            finish()
                        }

                        search()
                    }
                }, {
                    it.printStackTrace()
                    Toasty.error(this, it.message.toString()).show()
                })
    }

    /**
     * EventBus runs this on a background thread, and search still delivers its result on the main
     * thread through observeOn.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessageEvent(event: EventType.SignInUserChanged) {
        search()
    }

    fun search(keyword: String? = "") {
        var canEdit = false;
        // Editing is allowed for the record's creator or a user whose userTypeId is 8. If
        // loginUser is null, both comparisons are false and canEdit stays false.
        if (ApplicationService.loginUser?.userId == _createdBy || ApplicationService.loginUser?.userTypeId == 8) {
            canEdit = true;
        }

        val signInService = RetrofitServiceFactory.createRetrofitService(Service::class.java)
        signInService.getSub(_signInMasterId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response ->
                    if(response.status == "success") {
                        val adapter: SignInUserAdapter;
                        // An empty keyword shows every user. Otherwise a user is kept when
                        // realname or mobilePhoneNo contains the keyword, matching
                        // case-sensitively. For example, keyword "138" keeps phone "13812345678".
                        if (keyword == "") {
                            adapter = SignInUserAdapter(response.data.result, canEdit, _vips)
                        } else {
                            val filterData = response.data.result.filter {
                                it.realname!!.contains(keyword!!) ||
                                        it.mobilePhoneNo!!.contains(keyword)
                            }
                            adapter = SignInUserAdapter(filterData, canEdit, _vips)
                        }
                        // Each search replaces the whole adapter rather than updating the existing
                        // one.
                        recyclerViewSignInUser.adapter = adapter
                    }
                }, {
                    it.printStackTrace()
                    Toasty.error(this, it.message.toString()).show()
                })
    }
}
