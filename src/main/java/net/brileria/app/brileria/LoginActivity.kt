/*
 * Signs a user in and preloads data for the main screen. The account and password fields are bound
 * to a LoginActivityUser, and they are prefilled from the "loginUser" shared preferences. The
 * login button is enabled only while both fields hold text. On click, an authorization call runs
 * on a new thread and its result is handled on the main thread. On success, the token and user go
 * into ApplicationService, the credentials are saved back to preferences, and the home and studio
 * queries start filling their fragments' LiveData before navigation to "/app/main" one second
 * later.
 */
package net.brileria.app.brileria

import android.app.ProgressDialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ObservableArrayList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.jakewharton.rxbinding2.widget.RxTextView
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import net.brileria.app.brileria.helper.ApplicationService
import net.brileria.app.brileria.helper.Common

class LoginActivity : AppCompatActivity() {

    /**
     * The click handler sends the credentials held in this object, not the edit fields' text.
     */
    var _user = LoginActivityUser("", "");

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<net.brileria.app.brileria.databinding.ActivityLoginBinding>(this, R.layout.activity_login)
        binding.user = _user;

        val username = RxTextView.textChanges(binding.editAccount)
        val password = RxTextView.textChanges(binding.editPassword)
        // combineLatest emits only after both fields have emitted once, and RxTextView emits the
        // current text on subscribe, so the button state is set at startup as well as on each
        // keystroke. For example, "a" and "" disables the button, and "a" and "b" enables it.
        Observables.combineLatest(username, password).subscribe {
            if (it.first.toString() != "" && it.second.toString() != "") {
                binding.btnLogin.isEnabled = true
            } else {
                binding.btnLogin.isEnabled = false
            }
        }

        try {
            // Holds the pair saved after the last successful login, and missing keys fall back to
            // the empty default.
            val user = getSharedPreferences("loginUser", MODE_PRIVATE)
            if (user != null) {
                binding.user?.username = user.getString("username", "")
                binding.user?.password = user.getString("password", "")
            }
        } catch (ex: Exception) {
            System.out.print(ex.message)
        }

        findViewById<Button>(R.id.btnLogin).setOnClickListener {
            //dialog load
            val loginLoading = ProgressDialog(this)
            loginLoading.setMessage("正在登录...")
            loginLoading.show()

            //版本号随登录提交
            val version = packageManager.getPackageInfo(packageName, 0).versionName.toString()
            val service = RetrofitServiceFactory.createRetrofitService(net.brileria.app.brileria.user.Service::class.java)
            service.authorization(_user.username, _user.password, "android $version")
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe ({
                        if (it.status == "success") {
                            // A success response without a token throws here, before anything is
                            // stored or saved.
                            ApplicationService.JWT_TOKEN = it.data.token!!
                            ApplicationService.loginUser = it.data

                            //保存到sharedPreference
                            val uservalue = getSharedPreferences("loginUser", MODE_PRIVATE).edit()
                            uservalue.putString("username", _user.username)
                            uservalue.putString("password", _user.password)
                            // commit writes synchronously, and this pair is what onCreate reads
                            // back on the next launch.
                            uservalue.commit()

                            Common.Log("activity_login："+"登录成功.")

                            // Both queries finish asynchronously, so their LiveData may be filled
                            // before or after the main screen opens.
                            prepareHomeQuery()
                            prepareStudioQuery()
                            // User types 7 and 8 take the auditing variant, and any other type, or
                            // a null loginUser, takes the plain query.
                            if(ApplicationService.loginUser?.userTypeId ==7 || ApplicationService.loginUser?.userTypeId ==8){
                                prepareTeachingResearchQueryWithAuditing()
                            } else {
                                prepareTeachingResearchQuery()
                            }
                            // Navigation happens one second after success whether or not the
                            // queries have finished, and the isDestroyed check skips dismissing
                            // the dialog once this activity is gone.
                            val handler = Handler()
                            handler.postDelayed({
                                ARouter.getInstance().build("/app/main").navigation()
                                if (!isDestroyed) loginLoading.dismiss()
                            }, 1000)
                        } else {
                            Toasty.error(this, it.message.toString(), Toast.LENGTH_SHORT, true).show()
                            // On a non-success status the server message is shown and the user
                            // stays on this screen to retry.
                            loginLoading.hide()
                        }
                    }, {
                        it.printStackTrace()
                        loginLoading.hide()
                        Toasty.error(this, it.message.toString()).show()
                    })
        }

        // Builds the reset page address from ApplicationService.DOMAINNAME and hands it to
        // whatever activity handles ACTION_VIEW for it.
        findViewById<Button>(R.id.btnForgetPassword).setOnClickListener {
            val uri = Uri.parse(ApplicationService.DOMAINNAME +"/User/ResetPassword.aspx")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    //首页查询
    fun prepareHomeQuery(){
        // Fetches home items, assigns each an icon by its category and publishes the list, while a
        // non-success status leaves the LiveData unchanged.
        val service = RetrofitServiceFactory.createRetrofitService(net.brileria.app.brileria.home.Service::class.java)
        service.searchForHomePage()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status == "success") {
                        //Home界面动态设定图标
                        val tempList = ObservableArrayList<net.brileria.app.brileria.home.Service.KtJsonHomeListItem>()
                        tempList.clear()
                        tempList.addAll(it.data.result)
                        tempList.forEach t@ {
                            // return@t ends only this item's lambda, like continue.
                            // teachingResearch items get an icon chosen by subjectName, and
                            // unknown categories fall back to the system notice icon.
                            when (it.category){
                                "systemNotice" -> {it.ico = this.resources.getDrawable(R.drawable.ic_system_notice) ; return@t}
                                "studioNews" -> {it.ico = this.resources.getDrawable(R.drawable.ic_studio_2) ; return@t}
                                "teachingResearch" -> {it.ico = net.brileria.app.brileria.teachingResearch.Service.getSubjectIcon(this,it.subjectName);return@t}
                                else ->  it.ico = this.resources.getDrawable(R.drawable.ic_system_notice)
                            }
                        }
                        // LiveData.setValue must run on the main thread, which the observeOn above
                        // ensures.
                        HomeFragment.ViewModel.liveDataItems.value = tempList
                    }
                }, {
                    it.printStackTrace()
                    Toasty.error(this, it.message.toString()).show()
                })
    }

    //工作室查询
    fun prepareStudioQuery(){
        // On success the studio results are copied into a fresh list and published to
        // StudioListFragment's LiveData, and a failure only shows a toast.
        val service = RetrofitServiceFactory.createRetrofitService(net.brileria.app.brileria.studio.Service::class.java)
        service.search()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.status == "success") {
                        val tempList          = ObservableArrayList<net.brileria.app.brileria.studio.Service.KtJsonStudio>()
                        tempList.clear()
                        for(studio in it.data.result) {
                            tempList.add(studio)
                        }

                        net.brileria.app.brileria.studio.StudioListFragment.ViewModel.liveDataItems.value = tempList
                    }
                }, {
                    it.printStackTrace()
                    Toasty.error(this, it.message.toString()).show()
                })
    }

    //教研查询
    fun prepareTeachingResearchQuery(){

    }

    //教研查询（审核）
    fun prepareTeachingResearchQueryWithAuditing(){

    }
}
