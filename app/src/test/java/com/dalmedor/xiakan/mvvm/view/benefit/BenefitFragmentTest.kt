/*
 * Exercises the benefit tab inside MainActivity against the per-test backend with a signed-in
 * user, and reads coin balances straight from the server's store. openFragment switches to the tab
 * and waits for the seven sign-in days. openTasks then waits for the six task buttons, found by id
 * in layout order, so index 0 to 5 picks a task row. leaveAndComeBack drives the kept controller
 * through pause, stop, restart and resume and waits for the reloaded rows. Each test taps a task,
 * sign-in or box, and asserts the credited amount, and that a repeat or a failed condition credits
 * nothing.
 */
package com.dalmedor.xiakan.mvvm.view.benefit

import com.dalmedor.xiakan.signIn
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.BenefitEndpoints
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.mvvm.view.MainActivity
import com.dalmedor.xiakan.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.UserPrefs
import android.app.NotificationManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.provider.Settings
import com.dalmedor.xiakan.mvvm.view.home.RecommendFragment
import com.dalmedor.xiakan.shownText
import com.dalmedor.xiakan.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BenefitFragmentTest : BackendTest() {
    @Before
    fun setUp() {
        // Saves a token before any activity starts, so the tab's requests are authorised.
        backend.signIn()
    }

    /**
     * Set by openFragment; leaveAndComeBack needs it to drive the same activity's lifecycle.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /**
     * requireView throws if the fragment has no view yet.
     */
    private fun openTab(): View = openFragment().requireView()

    private fun openFragment(): BenefitFragment {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idleUntil { main.supportFragmentManager.fragments.size == 4 }
        // linear2 is the bottom-bar item whose click shows BenefitFragment.
        main.findViewById<View>(R.id.linear2).performClick()
        // single throws unless exactly one BenefitFragment exists.
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BenefitFragment>().single()
        // The tab counts as loaded once its sign-in list holds seven entries.
        idleUntil { tab.view?.findViewById<RecyclerView>(R.id.rec_sign_in)?.let { (it.adapter as BaseQuickAdapter<*, *>).data.size } == 7 }
        return tab
    }

    /** The tab's task list, once its six tasks show. */
    private fun openTasks(): RecyclerView {
        val tasks = openTab().findViewById<RecyclerView>(R.id.rec_task)
        // Six buttons means the task list reply has been bound.
        idleUntil { buttons(tasks).size == 6 }
        return tasks
    }

    /** The user leaves the app (for settings or another app) and comes back to it; the tasks reload. */
    private fun leaveAndComeBack(tasks: RecyclerView) {
        val shown = buttons(tasks)
        controller.pause().stop().restart().resume()
        // Compares by identity, because reloaded rows can show the same texts; a new first button
        // proves the list was rebound.
        idleUntil { buttons(tasks).size == 6 && buttons(tasks)[0] !== shown[0] }
    }

    /**
     * single throws if the store holds more than one user, so it also checks that signIn created
     * exactly one.
     */
    private fun balance() = backend.store.users().single().balance

    /**
     * Depth-first over the tree, so buttons come back in row order.
     */
    private fun buttons(view: View): List<TextView> = when {
        view.id == R.id.btn -> listOf(view as TextView)
        view is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun finishingATaskCreditsItsRewardOnce() {
        UserPrefs.updateFavoriteState(2)
        val tasks = openTasks()
        buttons(tasks)[1].performClick()
        // The button text changes once the server has credited the task, 20 coins here.
        idleUntil { buttons(tasks).getOrNull(1)?.text == "已完成" }
        assertEquals(20, backend.store.users().single().balance)
        buttons(tasks)[1].performClick()
        // The sleep lets a reply from the network thread arrive, and idleUntil { true } idles the
        // looper once, so a second credit would already show.
        Thread.sleep(300)
        idleUntil { true }
        assertEquals(20, backend.store.users().single().balance)
    }

    @Test
    fun bindingAPhoneNeedsTheTextedCode() {
        val status = backend.handler("/v1/task/status")
        var statusCalls = 0
        // Wraps the original status handler to count calls while still answering them.
        backend.register("/v1/task/status") { statusCalls++; status.handle(it) }
        val tasks = openTasks()
        // Index 5 is the phone-binding task, which opens the form with the phone and code fields.
        buttons(tasks)[5].performClick()
        val decor = controller.get().window.decorView
        idleUntil { decor.findViewById<View>(R.id.edit_phone) != null }
        decor.findViewById<EditText>(R.id.edit_phone).setText("13800000000")
        decor.findViewById<View>(R.id.tv_get_code).performClick()
        // smsOutbox maps each phone number to the code the server sent it.
        val outbox = BenefitEndpoints.of(backend.store).smsOutbox
        idleUntil { outbox.containsKey("13800000000") }
        decor.findViewById<EditText>(R.id.edit_code).setText("wrong")
        decor.findViewById<View>(R.id.tv_error_full).performClick()
        Thread.sleep(300)
        idleUntil { true }
        // A wrong code must leave the balance at 0.
        assertEquals(0, backend.store.users().single().balance)
        decor.findViewById<EditText>(R.id.edit_code).setText(outbox["13800000000"])
        decor.findViewById<View>(R.id.tv_error_full).performClick()
        // The code read from the outbox binds the phone and credits 200.
        idleUntil { backend.store.users().single().balance == 200 }
        // the two taps' bind gives one status request
        Thread.sleep(300)
        idleUntil { true }
        assertEquals(1, statusCalls)
    }

    @Test
    fun signingInCreditsTodaysRewardOnce() {
        val view = openTab()
        val button = view.findViewById<TextView>(R.id.tv_sign_in)
        // Before signing in, the button shows the unsigned text.
        assertEquals("签到", button.text)
        button.performClick()
        idleUntil { button.text == "已签到" }
        // After a sign-in the button is disabled, so a second tap cannot send another request.
        assertFalse(button.isEnabled)
        assertEquals(10, backend.store.users().single().balance)
        // The coin label on the tab is refreshed to the new balance of 10.
        idleUntil { view.findViewById<TextView>(R.id.tv_coin_number).text == "10" }
    }

    @Test
    fun theTreasureBoxOpensOnceTheWatchedMinutesReachItsStep() {
        // The box reads RecommendFragment.currentPage. With 60 it is still below the box's step,
        // so a tap sends the user to tab 0 instead.
        RecommendFragment.currentPage = 60
        val view = openTab()
        val status = view.findViewById<TextView>(R.id.tv_status)
        idleUntil { status.visibility == View.VISIBLE }
        assertEquals("看剧赚金币", status.text)
        view.findViewById<View>(R.id.constraint).performClick()
        idleUntil { MainActivity.currentTab == 0 }
        // No box reward was credited for the early tap.
        assertEquals(0, balance())

        RecommendFragment.currentPage = 300
        view.findViewById<View>(R.id.constraint).performClick()
        idleUntil { shownText("恭喜获得开箱奖励") != null }
        // With 300 the box opens and credits 30.
        assertEquals(30, balance())
        val records = Robolectric.buildActivity(IncomeRecordActivity::class.java).setup().get()
        // Two pages are added; the first IncomeRecordFragment lists coin records.
        idleUntil { records.supportFragmentManager.fragments.size == 2 }
        val coins = records.supportFragmentManager.fragments.filterIsInstance<IncomeRecordFragment>()[0].requireView()
        idleUntil { coins.findViewById<TextView>(R.id.title)?.text == "开宝箱奖励" }
        // The newest coin record is the box reward, shown as +30.
        assertEquals("+30", coins.findViewById<TextView>(R.id.day).text.toString())
    }

    @Test
    fun aWatchedRewardAdCreditsTheTaskAndTheNextAdAnExtraReward() {
        val view = openTab()
        val tasks = view.findViewById<RecyclerView>(R.id.rec_task)
        // Waits for both the tasks and the box status, so both replies have been bound before the
        // tap.
        idleUntil { buttons(tasks).size == 6 && view.findViewById<View>(R.id.tv_status).visibility == View.VISIBLE }
        buttons(tasks)[0].performClick()
        idleUntil { shownText("看视频最高再领 60 金币") != null }
        // Watching the task's ad credits 50 before the dialog offers an extra reward.
        assertEquals(50, balance())
        shownText("看视频最高再领 60 金币")!!.performClick()
        // The extra ad adds 60, so 50 + 60 = 110.
        idleUntil { balance() == 110 }
        idleUntil { shownText("继续观看获取更多金币") != null }
        // The task row's day label counts watched ads out of three.
        assertEquals("1/3次", (buttons(tasks)[0].parent as View).findViewById<TextView>(R.id.day).text.toString())
    }

    @Test
    fun sharingIsCreditedWhenWeChatReportsTheShare() {
        val tasks = openTasks()
        // Index 2 is the share task; tapping the share option closes the sheet without crediting
        // anything.
        buttons(tasks)[2].performClick()
        val decor = controller.get().window.decorView
        idleUntil { decor.findViewById<View>(R.id.shareLayout) != null }
        decor.findViewById<View>(R.id.shareLayout).performClick()
        idleUntil { decor.findViewById<View>(R.id.shareLayout) == null }
        assertEquals(0, balance())
        // WeChat is not here: its reply to the share reaches the app's entry activity as it would.
        Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
            .onResp(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        idleUntil { buttons(tasks).getOrNull(2)?.text == "已完成" }
        // A reported share completes the task and credits 30.
        assertEquals(30, balance())
    }

    @Test
    fun thePushTaskOpensTheSettingsUntilNotificationsAreOn() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // With notifications off, tapping task 4 starts the system's app-notification settings for
        // this package instead of crediting.
        notifications.setNotificationsEnabled(false)
        val tasks = openTasks()
        buttons(tasks)[4].performClick()
        // Read with no idling, so the settings intent is started synchronously in the click.
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(app.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        notifications.setNotificationsEnabled(true)
        // Coming back reloads the tasks, so the next tap sees notifications enabled; completing
        // the task credits 100.
        leaveAndComeBack(tasks)
        buttons(tasks)[4].performClick()
        idleUntil { buttons(tasks).getOrNull(4)?.text == "已完成" }
        assertEquals(100, balance())
    }

    @Test
    fun visitingTheStoreNeedsDouyinAndIsCreditedOnReturn() {
        val tasks = openTasks()
        buttons(tasks)[3].performClick()
        // Without the required package installed, tapping task 3 only shows this toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == "请先安装抖音或抖音极速版" }

        val app = RuntimeEnvironment.getApplication()
        // Registering the package with the shadow package manager makes the app's installed check
        // find it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.ss.android.ugc.aweme"
            applicationInfo = ApplicationInfo().apply { packageName = "com.ss.android.ugc.aweme" }
        })
        leaveAndComeBack(tasks)
        buttons(tasks)[3].performClick()
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        // The links come from the Pangolin address the app is set to: here the stand-in server.
        assertEquals("snssdk1128://ec/activity?activity_id=7001", shadowOf(app).nextStartedActivity.dataString)
        // Opening the store link alone credits nothing.
        assertEquals(0, balance())
        leaveAndComeBack(tasks)
        // Returning from the store credits 30, and the row's counter then shows one of two visits.
        idleUntil { balance() == 30 }
        idleUntil { (buttons(tasks).getOrNull(3)?.parent as? View)?.findViewById<TextView>(R.id.day)?.text == "1/2次" }
    }
}
