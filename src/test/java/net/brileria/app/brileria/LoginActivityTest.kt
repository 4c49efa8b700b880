package net.brileria.app.brileria

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun launcherOpensLoginWhoseButtonNeedsBothFields() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
        val activity: Activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        val account = activity.findViewById<EditText>(R.id.editAccount)
        val password = activity.findViewById<EditText>(R.id.editPassword)
        val login = activity.findViewById<Button>(R.id.btnLogin)
        ShadowLooper.idleMainLooper()
        assertFalse(login.isEnabled)
        account.setText("teacher")
        assertFalse(login.isEnabled)
        password.setText("123456")
        assertTrue(login.isEnabled)
        account.setText("")
        assertFalse(login.isEnabled)
    }
}
