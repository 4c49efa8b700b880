package net.brileria.app.brileria

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import backend.BackendServer
import com.alibaba.android.arouter.thread.DefaultPoolExecutor
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.LocalBackend
import java.time.Duration

/** Runs the main looper until [done] holds, while the app's requests come back from the backend stand-in. */
fun waitUntil(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 10000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** The next activity the app started, or null. */
fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

/** Starts the backend stand-in with its seed data and points the app at it. */
fun freshBackend() {
    // An error that reaches no handler ends the app on a phone: here it fails the test.
    Thread.currentThread().setUncaughtExceptionHandler { _, e -> throw e }
    LocalBackend.use()
    BackendServer.reset()
    // As in a new process: the screens of the test before, which a test never stops, stay subscribed
    // to the old bus and get no event of this test; its sticky events are gone too.
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    // A navigation of the test before may still be under way on ARouter's threads: let it land first.
    val router = DefaultPoolExecutor.getInstance()
    waitUntil { router.activeCount == 0 && router.queue.isEmpty() }
    while (nextStarted() != null) continue
}

fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent ?: Intent(RuntimeEnvironment.getApplication(), type)).setup().get()

/** Logs in through the login screen and follows it to the screen it opens (the main screen). */
fun loginAs(username: String, password: String = "123456"): MainActivity {
    val login = launch(LoginActivity::class.java)
    login.findViewById<EditText>(R.id.editAccount).setText(username)
    login.findViewById<EditText>(R.id.editPassword).setText(password)
    login.findViewById<Button>(R.id.btnLogin).performClick()
    var opened: Intent? = null
    waitUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        opened = nextStarted()
        opened != null
    }
    assertNotNull("login opened no screen", opened)
    @Suppress("UNCHECKED_CAST")
    return launch(Class.forName(opened!!.component!!.className) as Class<MainActivity>, opened)
}

/** Checks that [web] shows its own page, holding [content], in place and sends a tapped [link] to the browser. */
fun keepsContentAndOpensLinksOutside(web: WebView, content: String, link: String) {
    assertTrue(waitUntil { shadowOf(web).lastLoadDataWithBaseURL?.data?.contains(content) == true })
    shadowOf(web).performSuccessfulPageLoadClientCallbacks()
    shadowOf(Looper.getMainLooper()).idle()
    assertNull(nextStarted())
    web.loadUrl(link)
    shadowOf(Looper.getMainLooper()).idle()
    val opened = nextStarted()!!
    assertEquals(Intent.ACTION_VIEW, opened.action)
    assertEquals(link, opened.dataString)
}
