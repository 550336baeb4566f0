/*
 * Checks AboutUsActivity in two tests. The first checks that its version label matches the app's
 * version name and that the privacy link starts H5Activity with the privacy URL and title. The
 * second checks that a version check, with appVer raised in the backend config, opens the update
 * dialog without forcing the upgrade. Started activities are read from Robolectric's shadow
 * application rather than launched.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.mvvm.view.h5.H5Activity
import config.AgreementUrls
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.dalmedor.xiakan.BackendTest
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.signIn
import com.dalmedor.xiakanupdate.manager.DownloadManager
import com.dalmedor.xiakanupdate.view.UpdateDialogActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutUsActivityTest : BackendTest() {
    @Test
    fun showsTheVersionAndOpensThePrivacyPage() {
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals(AppUtils.getAppVersionName(), about.findViewById<TextView>(R.id.tv_app_version).text)
        about.findViewById<View>(R.id.tv_privacy_policy).performClick()
        // The click only queues the intent; nextStartedActivity takes it off the queue for
        // inspection.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(H5Activity::class.java.name, next.component!!.className)
        assertEquals(AgreementUrls.privacyPolicyUrl(), next.getStringExtra("load_web_url"))
        assertEquals("隐私政策", next.getStringExtra("title"))
    }

    @Test
    fun checkingTheVersionOffersANewerOne() {
        backend.signIn()
        // Setting appVer in the seeded config to 1.2 makes the version check find a newer version
        // to offer.
        backend.store.seed.getAsJsonObject("conf").addProperty("appVer", "1.2")
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        about.findViewById<View>(R.id.constraint_varsion).performClick()
        // peekNextStartedActivity leaves the intent queued rather than consuming it.
        idleUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == UpdateDialogActivity::class.java.name }
        // DownloadManager's instance exists once the check has run, and the offer is not in forced
        // mode.
        assertFalse(DownloadManager.instance!!.isForcedUpgrade())
    }
}
