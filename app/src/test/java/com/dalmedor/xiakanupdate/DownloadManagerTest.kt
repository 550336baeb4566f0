/*
 * Exercises the update flow of DownloadManager end to end: the built manager starts
 * UpdateDialogActivity, the dialog's update button starts DownloadService, and the service fetches
 * the APK from a local HttpServer. Robolectric only records started activities and services, so
 * openDialog and runStartedService rebuild them from the recorded intents. awaitStartedActivity
 * polls while the download thread works. The server and the clicks list are held per test
 * instance, and the server is stopped after each test.
 */
package com.dalmedor.xiakanupdate

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import com.dalmedor.xiakanupdate.manager.DownloadManager
import com.dalmedor.xiakanupdate.service.DownloadService
import com.dalmedor.xiakanupdate.view.UpdateDialogActivity
import com.sun.net.httpserver.HttpServer
import listener.ButtonClickListener
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class DownloadManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * 50,000 bytes of a repeating pattern, so a truncated or reordered download fails the
     * byte-for-byte comparison.
     */
    private val apkBytes = ByteArray(50_000) { it.toByte() }
    private val clicks = mutableListOf<Int>()
    private var server: HttpServer? = null

    @After
    fun stopServer() {
        server?.stop(0)
    }

    private fun serveApk(): String {
        // Port 0 lets the system choose a free port, which the returned URL reads back; binding to
        // loopback keeps the server local.
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/xiakan.apk") { ex ->
            ex.sendResponseHeaders(200, apkBytes.size.toLong())
            ex.responseBody.use { it.write(apkBytes) }
        }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/xiakan.apk"
    }

    /** Builds the manager as MainActivity.showUpdateDialog does and starts the update. */
    private fun startUpdate(url: String, force: Boolean, versionCode: Int = 999999999) {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        DownloadManager.Builder(activity).apply {
            setButtonClickListener(object : ButtonClickListener {
                override fun onButtonClick(id: Int) {
                    clicks.add(id)
                }
            })
            setShowLatestToast(true)
            setShowNotification(true)
            setSilentInstall(true)
            // The background-download toast is enabled only for optional updates, which is the
            // toast optionalUpdateClosesDialogAndDownloadsInBackground checks.
            showBgdToast(!force)
            forcedUpgrade(force)
            setApkUrl(url)
            setApkName("xiakan.apk")
            setSmallIcon(R.mipmap.ic_launch)
            // The default 999999999 is what the prompting tests depend on;
            // equalVersionDoesNotPrompt passes the installed version code instead.
            setVersionCode(versionCode)
            setApkVersionName("1.0.1")
            setApkDescription("修复已知问题")
        }.build().startUpdate()
    }

    private fun openDialog(): UpdateDialogActivity {
        val started = shadowOf(app).nextStartedActivity
        assertEquals(UpdateDialogActivity::class.java.name, started.component?.className)
        // The dialog is created from the very intent the manager sent, so its extras reach the
        // activity.
        return Robolectric.buildActivity(UpdateDialogActivity::class.java, started).setup().get()
    }

    private fun runStartedService() {
        val started = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, started.component?.className)
        // Robolectric does not run a started service on its own, so the service is created here
        // and given one start command with flags 0 and start id 1.
        Robolectric.buildService(DownloadService::class.java, started).create().startCommand(0, 1)
    }

    private fun awaitStartedActivity(): Intent {
        // Up to 500 rounds of 10 ms, about five seconds; the download runs on another thread and
        // posts its result to the main looper, which has to be idled each round.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(app).nextStartedActivity?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no activity started")
    }

    private fun notificationText(): String {
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // android.text is the extras key for a notification's content text, and the last
        // notification holds the most recent status.
        return shadowOf(nm).allNotifications.last().extras.getString("android.text")!!
    }

    @Test
    fun forcedUpdateDownloadsFromServerAndOpensInstaller() {
        startUpdate(serveApk(), force = true)
        val dialog = openDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ib_close).visibility)
        // A forced update must survive both the back press and the update click without finishing
        // the dialog.
        dialog.onBackPressed()
        assertFalse(dialog.isFinishing)

        dialog.findViewById<Button>(R.id.btn_update).performClick()
        assertFalse(dialog.isFinishing)
        assertEquals(listOf(ButtonClickListener.UPDATE), clicks)
        runStartedService()

        // The installer intent appears only once the download has finished, so this waits on the
        // background thread.
        val install = awaitStartedActivity()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("content", install.data!!.scheme)
        // The APK is handed over as a content URI under the app's FileProvider authority.
        assertEquals("com.dalmedor.xiakan.fileProvider", install.data!!.authority)
        // The file is expected in the external cache directory, under the name passed to
        // setApkName.
        val apk = File(app.externalCacheDir, "xiakan.apk")
        assertArrayEquals(apkBytes, apk.readBytes())
        assertEquals("下载完成，点击安装", notificationText())
        assertEquals("下载完成，点击安装", dialog.findViewById<Button>(R.id.btn_update).text.toString())
        assertFalse(dialog.isFinishing)
    }

    @Test
    fun optionalUpdateClosesDialogAndDownloadsInBackground() {
        startUpdate(serveApk(), force = false)
        val dialog = openDialog()
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.ib_close).visibility)

        dialog.findViewById<Button>(R.id.btn_update).performClick()
        // An optional update closes the dialog at once and continues in the service, which this
        // test only checks was started.
        assertTrue(dialog.isFinishing)
        assertEquals("正在后台下载新版本…", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(ButtonClickListener.UPDATE), clicks)
        assertEquals(DownloadService::class.java.name, shadowOf(app).nextStartedService.component?.className)
    }

    @Test
    fun failedDownloadOffersRetry() {
        // Only the path changes, so the server answers, but it has no context for missing.apk and
        // returns 404, which makes the download fail.
        startUpdate(serveApk().replace("xiakan.apk", "missing.apk"), force = true)
        val dialog = openDialog()
        dialog.findViewById<Button>(R.id.btn_update).performClick()
        runStartedService()
        val button = dialog.findViewById<Button>(R.id.btn_update)
        // The loop idles the main looper until the failure re-enables the button or about five
        // seconds pass.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (button.isEnabled) return@repeat
            Thread.sleep(10)
        }
        assertEquals("下载出错，点击重试", button.text.toString())
        assertEquals("下载出错，点击重试", notificationText())
    }

    @Test
    fun equalVersionDoesNotPrompt() {
        val local = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        // Port 1 is never contacted, because an equal version starts neither the dialog nor a
        // download.
        startUpdate("http://127.0.0.1:1/xiakan.apk", force = false, versionCode = local)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())
    }
}
