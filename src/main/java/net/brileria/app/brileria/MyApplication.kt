/*
 * Stores the application context in a static field and initializes ARouter once when the process
 * starts.
 */
package net.brileria.app.brileria

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        MyApplication.context = applicationContext
        ARouter.init(this)
    }

    companion object {
        var context: Context? = null
    }

}
