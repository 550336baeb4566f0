/*
 * Runs the splash screen's privacy prompt against the per-test backend from BackendTest. Agreeing
 * must save a token and start MainActivity, whose four tab fragments then load and whose Koin
 * graph provides SearchHistoryDao. Declining must finish the splash at once while the privacy flag
 * still asks again. Each wait uses idleUntil because the dialog and the server replies only appear
 * as the main looper runs.
 */
package com.dalmedor.xiakan.mvvm.view

import android.widget.TextView
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.UserPrefs
import helper.PrivacyPrefs
import com.dalmedor.xiakan.local.dao.SearchHistoryDao
import org.koin.core.context.GlobalContext

@RunWith(RobolectricTestRunner::class)
class AppStartTest : BackendTest() {
    @Test
    fun agreeingToPrivacyLogsInAndOpensTheMainScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The prompt is added after the activity starts, so its views exist only after the looper
        // runs.
        idleUntil { splash.window.decorView.findViewById<TextView>(R.id.tvAgree) != null }
        splash.window.decorView.findViewById<TextView>(R.id.tvAgree).performClick()
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // Consumes the queued intent, and MainActivity is then built from that same intent, as the
        // system would.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assert(UserPrefs.getToken().isNotEmpty())
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Four fragments means every tab page has been added.
        idleUntil { main.supportFragmentManager.fragments.size == 4 }
        assertNotNull(GlobalContext.get().get<SearchHistoryDao>())
    }

    @Test
    fun decliningClosesTheSplashAndAsksAgainNextTime() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { splash.window.decorView.findViewById<TextView>(R.id.tvOkay) != null }
        splash.window.decorView.findViewById<TextView>(R.id.tvOkay).performClick()
        // Checked without idling: declining finishes the splash synchronously in the click.
        assertTrue(splash.isFinishing)
        assertTrue(PrivacyPrefs.shouldShowPrivacyDialog())
    }
}
