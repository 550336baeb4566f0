/*
 * Opens the system settings screen by its route and checks its two toggles and the version check.
 * The personalization and autoplay buttons start selected and write their new state to UserPrefs
 * when tapped. A version check against the seeded version data first reports no update. After the
 * seed is raised above this build, a forced upgrade starts.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.view.View
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.signIn
import com.dalmedor.xiakan.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.UserPrefs
import com.dalmedor.xiakanupdate.manager.DownloadManager
import router.RouteNavigator

/** No screen opens this one (see the report); it is started by its route. */
@RunWith(RobolectricTestRunner::class)
class SystemSettingActivityTest : BackendTest() {
    @Before
    fun setUp() {
        backend.signIn()
    }

    @Test
    fun togglesAreStoredAndTheServersOlderVersionIsNoUpdate() {
        // The route only starts an intent, so the screen is built from that intent below.
        RouteNavigator.getInstance().build("/home/SystemSettingActivity").navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val screen = Robolectric.buildActivity(SystemSettingActivity::class.java, intent).setup().get()
        val personal = screen.findViewById<View>(R.id.btn_personal)
        // Personalization starts on; a tap both deselects the button and stores false.
        assertTrue(personal.isSelected)
        personal.performClick()
        assertFalse(personal.isSelected)
        assertFalse(UserPrefs.isPersonalized())
        assertTrue(UserPrefs.isAutoPlay())
        screen.findViewById<View>(R.id.btn_auto).performClick()
        assertFalse(UserPrefs.isAutoPlay())
        // the server's 1.0.0 is older than this 1.1.4
        screen.findViewById<View>(R.id.constraint_version_set).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "已是最新版本！" }
        // a newer version whose minimum is above this one is a forced update
        backend.store.seed.getAsJsonObject("version_data").addProperty("curr_version", "1.2.0")
        backend.store.seed.getAsJsonObject("version_data").addProperty("min_version", "1.2.0")
        screen.findViewById<View>(R.id.constraint_version_set).performClick()
        // peek leaves the started screen in place and only waits for the update flow to start
        // something.
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertTrue(DownloadManager.instance!!.isForcedUpgrade())
    }
}
