/*
 * Covers MainActivity with a signed-in device against the per-test backend. start builds the
 * activity and waits until its four tab fragments exist; tab finds one of them by type. conf
 * rewrites the server's seeded conf object so the next sys-conf reply carries a chosen version and
 * force flag. The tests cover tab switching by clicks and bus events, state surviving recreation,
 * the first back press, the update offer, the background service's notification and the
 * unauthorized reply. Several tests empty the application's started-activity queue first, so a
 * later check sees only starts made after that point.
 */
package com.dalmedor.xiakan.mvvm.view

import android.view.KeyEvent
import android.view.View
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.mvvm.model.event.BottomEvent
import com.dalmedor.xiakan.mvvm.model.event.GoPlayTabEvent
import com.dalmedor.xiakan.mvvm.view.benefit.BenefitFragment
import com.dalmedor.xiakan.mvvm.view.home.HomeFragment
import com.dalmedor.xiakan.mvvm.view.playhouse.PlayHouseFragment
import com.dalmedor.xiakan.service.BackService
import com.dalmedor.xiakan.signIn
import com.dalmedor.xiakan.BackendTest
import com.dalmedor.xiakanupdate.manager.DownloadManager
import com.dalmedor.xiakanupdate.view.UpdateDialogActivity
import event.BenefitTabEvent
import com.dalmedor.xiakan.mvvm.view.login.LoginActivity
import kotlinx.coroutines.runBlocking
import prefs.UserPrefs
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : BackendTest() {
    /**
     * Its shadow holds the queue of started activities and services that the tests inspect.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs after BackendTest has started the server, so the token is valid before any activity
        // makes a request.
        backend.signIn()
    }

    /**
     * Changes the server's seed in place, so only replies sent after the call carry the new
     * values.
     */
    private fun conf(appVer: String, force: String) {
        backend.store.seed.getAsJsonObject("conf").addProperty("appVer", appVer)
        backend.store.seed.getAsJsonObject("conf").addProperty("force_update", force)
    }

    private fun start(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.supportFragmentManager.fragments.size == 4 }
        return main
    }

    /**
     * reified lets the `is T` check run; first throws if no fragment of that type exists.
     */
    private inline fun <reified T> MainActivity.tab() = supportFragmentManager.fragments.first { it is T }

    @Test
    fun tabClicksAndEventsShowOneTabAndKeepTheOthers() {
        val main = start()
        // linear1 selects tab index 1. Each assertion after a post runs without idling the looper,
        // so the bus events switch tabs during post.
        main.binding.linear1.performClick()
        assertEquals(1, MainActivity.currentTab)
        assertFalse(main.tab<PlayHouseFragment>().isHidden)
        assertTrue(main.tab<HomeFragment>().isHidden)
        assertTrue(main.binding.tvCity.isSelected)
        EventBus.getDefault().post(BenefitTabEvent())
        assertEquals(2, MainActivity.currentTab)
        assertFalse(main.tab<BenefitFragment>().isHidden)
        EventBus.getDefault().post(GoPlayTabEvent())
        assertEquals(1, MainActivity.currentTab)
        EventBus.getDefault().post(BottomEvent(false))
        assertEquals(View.GONE, main.binding.llMain.visibility)
        // Switching tabs only hides and shows fragments, so the count stays at four.
        assertEquals(4, main.supportFragmentManager.fragments.size)
    }

    @Test
    fun aRecreatedMainScreenKeepsItsHomePages() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { controller.get().supportFragmentManager.fragments.size == 4 }
        // recreate destroys the activity and builds a new one from saved state; the new
        // HomeFragment's likeFragment must be attached again.
        controller.recreate()
        val main = controller.get()
        idleUntil { main.supportFragmentManager.fragments.size == 4 }
        assertTrue((main.tab<HomeFragment>() as HomeFragment).likeFragment!!.isAdded)
    }

    @Test
    fun firstBackOnlyWarns() {
        val main = start()
        // The first back press returns false and only shows a toast; the activity stays open.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
    }

    @Test
    fun newerServerVersionOffersTheUpdateAndAnEqualOneDoesNot() {
        // 1.2 is newer than the installed 1.1.4 part by part
        conf("1.2", "1")
        start()
        // Force flag "1" must make the download manager treat the offer as a forced upgrade.
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == UpdateDialogActivity::class.java.name }
        assertTrue(DownloadManager.instance!!.isForcedUpgrade())
        conf("1.1.4", "0")
        // Drains every queued start so the second run's check sees only new ones.
        while (shadowOf(app).nextStartedActivity != null) Unit
        val main = start()
        // Waits until the conf reply has been read; with an equal version, no activity must have
        // started.
        idleUntil { main.mainViewModel.getSysConf().readValue() != null }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun backServiceStartsOnceContentShowsAndKeepsItsNotification() {
        start()
        // Robolectric only queues the service start. The service is then built and driven by hand
        // with flags 0 and startId 1 to read its foreground notification.
        idleUntil { shadowOf(app).peekNextStartedService()?.component?.className == BackService::class.java.name }
        val service = Robolectric.buildService(BackService::class.java).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        // "android.text" is the key of the notification's body text in its extras.
        assertEquals("虾看正在运行中", notification.extras.getString("android.text"))
    }

    @Test
    fun unauthorizedReplyFailsWithItsMessageAndOpensLogin() {
        start()
        // With an empty token the next request is unauthorized; the server's message becomes the
        // exception message, and the app then opens LoginActivity.
        UserPrefs.saveToken("")
        while (shadowOf(app).nextStartedActivity != null) Unit
        val error = runBlocking { runCatching { RxHttp.get("/v1/me/profile").toResponse<Any>().await() }.exceptionOrNull() }
        assertEquals("请先登录", error!!.message)
        idleUntil { shadowOf(app).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
    }
}
