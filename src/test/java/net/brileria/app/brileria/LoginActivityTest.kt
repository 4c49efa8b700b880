/*
 * Robolectric tests of the login screen against a BackendServer reset before each test. submit
 * launches LoginActivity, fills in the account and password, and clicks login. Results are read
 * from toasts, from ApplicationService's stored user and token, and from the next started intent.
 * Main opens only after a delay, so tests advance the main looper's clock before checking for it.
 */
package net.brileria.app.brileria

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import backend.BackendServer
import net.brileria.app.brileria.helper.ApplicationService
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Before
    fun setUp() = freshBackend()

    private fun submit(username: String, password: String): LoginActivity {
        val login = launch(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.editAccount).setText(username)
        login.findViewById<EditText>(R.id.editPassword).setText(password)
        login.findViewById<Button>(R.id.btnLogin).performClick()
        return login
    }

    @Test
    fun launcherOpensLoginWhoseButtonNeedsBothFields() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
        val activity: Activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        val account = activity.findViewById<EditText>(R.id.editAccount)
        val password = activity.findViewById<EditText>(R.id.editPassword)
        val login = activity.findViewById<Button>(R.id.btnLogin)
        // Runs pending main-thread work before the button's state is first checked.
        ShadowLooper.idleMainLooper()
        // The button follows both fields: disabled while either is empty, enabled once both have
        // text, and disabled again when the account is cleared.
        assertFalse(login.isEnabled)
        account.setText("teacher")
        assertFalse(login.isEnabled)
        password.setText("123456")
        assertTrue(login.isEnabled)
        account.setText("")
        assertFalse(login.isEnabled)
    }

    @Test
    fun wrongPasswordToastsTheServersMessageAndStays() {
        val login = submit("teacher", "654321")
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" })
        // Advances two seconds, more than the 1000 ms that lets main open after a good login, so a
        // start here would show up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNull(nextStarted())
        assertFalse(login.isFinishing)
    }

    @Test
    fun rightPasswordKeepsTheUserOpensMainAndIsPrefilledNextTime() {
        // Clearing the stored user and token first makes the checks below prove that this login
        // set them.
        ApplicationService.loginUser = null
        ApplicationService.JWT_TOKEN = ""
        submit("teacher2", "123456")
        assertTrue(waitUntil { ApplicationService.loginUser != null })
        assertEquals("赵强", ApplicationService.loginUser!!.realname)
        // The global token must equal the one returned with the user.
        assertEquals(ApplicationService.loginUser!!.token, ApplicationService.JWT_TOKEN)
        assertTrue(ApplicationService.JWT_TOKEN.isNotEmpty())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)

        // A second launch must read back the account and password saved by the good login.
        val next = launch(LoginActivity::class.java)
        ShadowLooper.idleMainLooper()
        assertEquals("teacher2", next.findViewById<EditText>(R.id.editAccount).text.toString())
        assertEquals("123456", next.findViewById<EditText>(R.id.editPassword).text.toString())
    }

    @Test
    fun failedPrefetchesToastAndTheLoginStillOpensMain() {
        // Both prefetches fail, so two toasts are expected, yet the login itself succeeds and main
        // still opens.
        BackendServer.fail("GET mobilePhone/searchForAppHomePage")
        BackendServer.fail("GET studios")
        submit("teacher", "123456")
        assertTrue(waitUntil { ShadowToast.shownToastCount() == 2 })
        assertEquals("HTTP 500 Internal Server Error", ShadowToast.getTextOfLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun resetPasswordOpensTheSitesPageInABrowser() {
        launch(LoginActivity::class.java).findViewById<Button>(R.id.btnForgetPassword).performClick()
        val browse = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browse.action)
        // The reset page opens in a browser as a VIEW intent on the site's own URL.
        assertEquals(ApplicationService.DOMAINNAME + "/User/ResetPassword.aspx", browse.dataString)
    }
}
