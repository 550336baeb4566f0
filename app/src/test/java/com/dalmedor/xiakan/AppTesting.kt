package com.dalmedor.xiakan

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.core.ClickGuard
import android.provider.Settings
import android.view.View
import android.widget.TextView
import backend.BackendServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import com.blankj.utilcode.util.ActivityUtils
import com.dalmedor.xiakan.http.HttpConfig
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** The stand-in server for one test, with the app's requests pointed at it; the device has an id. */
fun startBackend(): BackendServer {
    val app = RuntimeEnvironment.getApplication()
    // Activities of earlier tests stay alive and registered; each test gets its own default bus.
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    // A new process opens the main screen on its first tab.
    com.dalmedor.xiakan.mvvm.view.MainActivity.currentTab = 0
    // ... and has taken no click yet (the clock starts again for each test).
    ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickGuard, 0L)
    // A fixed ANDROID_ID, the same "device-1" that signIn logs in with.
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    // Port 0 lets the system pick a free port. baseUrl is set before any request, and newCall
    // reads it on each call.
    return BackendServer().start(0).also { HttpConfig.baseUrl = it.url() }
}

/** A test with its own stand-in server running (see startBackend); a subclass's @Before runs after it starts. */
abstract class BackendTest {
    protected lateinit var backend: BackendServer

    @Before
    fun startServer() {
        backend = startBackend()
    }

    @After
    fun stopServer() {
        backend.stop()
    }
}

/**
 * Runs the main looper until the condition holds: network replies come from other threads, and
 * the looper's clock moves with real time so the app's delays run out.
 */
fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // The deadline is wall-clock time, because idleFor advances the looper's own clock.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Advances the looper 20 ms per pass so posted delays expire. The sleep below gives other
        // threads time to deliver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        // Checked after the condition, so a condition met on the last pass still returns.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** Signs the device in on the stand-in server, as the splash screen does, and keeps the token. */
fun BackendServer.signIn() {
    // Goes to the server's store directly, not over HTTP, with the device id that startBackend
    // set.
    prefs.UserPrefs.saveToken(store.loginDevice("device-1", emptyMap()).token)
}

/** The view that shows exactly this text in the top activity (where the app's dialogs go), if any. */
fun shownText(text: String): View? {
    val found = ArrayList<View>()
    ActivityUtils.getTopActivity()?.window?.decorView?.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    // findViewsWithText matches substrings, ignoring case; this keeps only an exact match.
    return found.firstOrNull { (it as? TextView)?.text?.toString() == text }
}

/** The user's pull-up gesture on a refresh layout (none has a footer to drive it otherwise). */
fun pullUp(view: View) {
    val x = view.width / 2f
    val y = view.height * 0.8f
    val t = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
    for (i in 1..20) {
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 30f, 0))
    }
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y - 600f, 0))
}
