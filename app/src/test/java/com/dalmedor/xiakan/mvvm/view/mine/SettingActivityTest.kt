/*
 * Checks the settings screen: the about-us link, deregistering, clearing the cache, and logging
 * out. Dialogs are confirmed through confirm, which finds the button in the window's decor view.
 * Deregistering must leave a new account as the only backend user, with its token saved. Logging
 * out must turn the mine tab's header back to the guest name once the main screen resumes.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.view.View
import android.widget.TextView
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.mvvm.view.MainActivity
import com.dalmedor.xiakan.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.UserPrefs

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest : BackendTest() {
    /**
     * The confirm dialog is attached to the activity's window, so its tv_confirm is found through
     * the decor view once it appears.
     */
    private fun confirm(activity: SettingActivity) {
        idleUntil { activity.window.decorView.findViewById<View>(R.id.tv_confirm) != null }
        activity.window.decorView.findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun deregisteringTheWechatUserStartsANewAccount() {
        val user = backend.store.loginDevice("device-1", mapOf())
        UserPrefs.saveToken(user.token)
        UserPrefs.setLoginType("2")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.tv_about_us).performClick()
        val about = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AboutUsActivity::class.java.name, about.component!!.className)
        setting.findViewById<View>(R.id.tv_deregister).performClick()
        confirm(setting)
        // The screen finishes once deregistering has completed.
        idleUntil { setting.isFinishing }
        assertNotEquals(user.token, UserPrefs.getToken())
        // The old user is gone and a new account is the only one left; its token is the one now
        // saved.
        assertEquals(backend.store.users().single().token, UserPrefs.getToken())
        assertEquals("1", UserPrefs.getLoginType())
    }

    @Test
    fun clearingTheCacheEmptiesIt() {
        // A 2048-byte file is put in the cache directory, so the size shown is 2048 / 1024 =
        // "2.00K".
        val cached = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "cover.jpg").apply { writeBytes(ByteArray(2048)) }
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("2.00K", setting.findViewById<TextView>(R.id.tv_cache).text)
        setting.findViewById<View>(R.id.constraint_clear_cache).performClick()
        assertFalse(cached.exists())
        // Once the cache is cleared, the file is deleted and the label reads "0M".
        assertEquals("0M", setting.findViewById<TextView>(R.id.tv_cache).text)
    }

    @Test
    fun afterLoggingOutTheWechatUserShowsAsAGuest() {
        val user = backend.store.loginDevice("device-1", mapOf())
        user.name = "微信用户"
        UserPrefs.saveToken(user.token)
        UserPrefs.setLoginType("2")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The main screen holds four tab fragments before the mine tab is tapped.
        idleUntil { controller.get().supportFragmentManager.fragments.size == 4 }
        controller.get().findViewById<View>(R.id.linear3).performClick()
        val mine = controller.get().supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val nick = mine.requireView().findViewById<TextView>(R.id.tv_nick)
        // The WeChat login type shows the stored user name, not the guest name.
        idleUntil { nick.text == "微信用户" }
        mine.requireView().findViewById<View>(R.id.iv_setting).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val setting = Robolectric.buildActivity(SettingActivity::class.java, next).setup().get()
        setting.findViewById<View>(R.id.tv_log_out).performClick()
        confirm(setting)
        // Pausing and resuming the main screen makes the mine tab reload the account after the
        // logout.
        controller.pause().resume()
        idleUntil { nick.text == "游客${user.id}" }
    }
}
