/*
 * Covers the app's mine tab inside the main screen. It checks the guest account header, the
 * history and follows tabs with their paging, the empty and error states, the help and wallet
 * links, and rebinding WeChat. Each test seeds a device user in the backend store and saves its
 * token before the main screen is built. openMineTab then picks the tab and waits for the history
 * page. Started screens are read back one by one from the application shadow, so each check takes
 * the intent of the tap just before it.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.ApiError
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.mvvm.view.MainActivity
import com.dalmedor.xiakan.shownText
import com.dalmedor.xiakan.pullUp
import com.dalmedor.xiakan.mvvm.view.benefit.WalletActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import config.AgreementUrls
import com.dalmedor.xiakan.BackendTest
import com.dalmedor.xiakan.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.UserPrefs

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest : BackendTest() {
    @Test
    fun theMineTabShowsTheGuestAndOpensAWatchedDrama() {
        val user = backend.store.loginDevice("device-1", mapOf())
        user.histories[101] = 10102
        UserPrefs.saveToken(user.token)
        val mine = openMineTab()
        val account = mine.requireView().findViewById<TextView>(R.id.tv_account)
        // A device login shows the user's id after "ID：", and its nickname is "游客" followed by the
        // same id, as checked next.
        idleUntil { account.text == "ID：${user.id}" }
        assertEquals("游客${user.id}", mine.requireView().findViewById<TextView>(R.id.tv_nick).text)
        val list = mine.getHistoryFragment()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        idleUntil { adapter.data.size == 1 }
        // Child 1 of the page is the state view laid over the list; it stays hidden once the
        // history has loaded.
        assertEquals(View.GONE, (mine.getHistoryFragment()!!.requireView() as ViewGroup).getChildAt(1).visibility)
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        // nextStartedActivity removes the intent it returns, so the help and wallet taps below
        // each read their own intent.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("101", next.getStringExtra("play_id"))
        // the help page and the wallet
        mine.requireView().findViewById<View>(R.id.view_help).performClick()
        val help = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AgreementUrls.getHelpUrl(), help.getStringExtra("load_web_url"))
        mine.requireView().findViewById<View>(R.id.view_tx).performClick()
        val wallet = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WalletActivity::class.java.name, wallet.component!!.className)
    }

    @Test
    fun theHistoryAndFollowsTabsLoadTheirNextPageOnAPull() {
        // 21 watched and 31 followed dramas: a page of 20 and of 30, then one more each
        val dramas = backend.store.seed.getAsJsonArray("dramas")
        // Each of the 31 copies takes the first seeded drama and changes only its id, giving ids
        // 201 to 231 that the history and follows can point at.
        for (id in 201..231) {
            dramas.add(dramas[0].asJsonObject.deepCopy().apply { addProperty("id", id) })
        }
        val user = backend.store.loginDevice("device-1", mapOf())
        // 21 histories fill one page of 20, leaving 1 for the pull-up; the 31 follows do the same
        // with a page of 30.
        for (id in 201..221) user.histories[id] = 10102
        user.follows.addAll(201..231)
        UserPrefs.saveToken(user.token)
        val mine = openMineTab()
        val history = mine.getHistoryFragment()!!.requireView()
        // Waits for the first page, scrolls to its last row, then pulls up and expects exactly one
        // more row.
        fun pullsASecondPage(page: View, first: Int) {
            val list = page.findViewById<RecyclerView>(R.id.recyclerview)
            val adapter = list.adapter as BaseQuickAdapter<*, *>
            idleUntil { adapter.data.size == first }
            list.scrollToPosition(first - 1)
            // The pull-up only loads once the list can no longer scroll down, so it waits for the
            // scroll to settle at the bottom.
            idleUntil { !list.canScrollVertically(1) }
            pullUp(page.findViewById<SmartRefreshLayout>(R.id.refresh_layout))
            idleUntil { adapter.data.size == first + 1 }
        }
        pullsASecondPage(history, 20)
        // Switching the pager to item 1 creates the follows page before it is read.
        mine.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        pullsASecondPage(mine.getMineLikeFragment()!!.requireView(), 30)
    }

    /** The app's main screen with its 我的 tab chosen, once the history tab under it is shown. */
    private fun openMineTab(): MineFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The main screen holds four tab fragments once it is set up, and the mine fragment must
        // exist before its tab is tapped.
        idleUntil { main.supportFragmentManager.fragments.size == 4 }
        // linear3 is the bottom bar entry for the mine tab.
        main.findViewById<View>(R.id.linear3).performClick()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The history page is made after the mine tab, so its view can still be null just after
        // the tap.
        idleUntil { mine.getHistoryFragment()?.view != null }
        return mine
    }

    @Test
    fun anEmptyHistoryLeadsToTheTheatreTab() {
        UserPrefs.saveToken(backend.store.loginDevice("device-1", mapOf()).token)
        val list = openMineTab().getHistoryFragment()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // No histories were seeded, so the first load ends on the adapter's empty view.
        idleUntil { adapter.hasEmptyView() }
        adapter.emptyLayout!!.findViewById<View>(R.id.tv_go_play_tab).performClick()
        // The empty view's button switches the main screen to tab 1.
        assertEquals(1, MainActivity.currentTab)
    }

    @Test
    fun aFailedHistoryLoadShowsTheErrorStateAndRetryLoads() {
        val user = backend.store.loginDevice("device-1", mapOf())
        user.histories[101] = 10102
        UserPrefs.saveToken(user.token)
        val histories = backend.handler("/v1/movie/histories")
        // Every history request now fails, so the page shows its error state instead of rows.
        backend.register("/v1/movie/histories") { throw ApiError(5000, "服务繁忙") }
        val page = openMineTab().getHistoryFragment()!!.requireView() as ViewGroup
        // Child 1 of the page is the state view that the page lays over its content.
        val state = page.getChildAt(1) as TextView
        idleUntil { state.visibility == View.VISIBLE }
        backend.register("/v1/movie/histories", histories)
        // Tapping the state view retries, and now the restored handler answers with the one seeded
        // history.
        state.performClick()
        val adapter = page.findViewById<RecyclerView>(R.id.recyclerview).adapter as BaseQuickAdapter<*, *>
        idleUntil { adapter.data.size == 1 }
        assertEquals(View.GONE, state.visibility)
    }

    @Test
    fun bindingAnotherWechatAsksAndThenChangesTheBind() {
        // a WeChat user who logged out (the token stays) binds WeChat again with another account
        val user = backend.store.loginDevice("device-1", mapOf())
        // The user already has a WeChat open_id, so binding a different account has to ask before
        // changing it.
        user.open_id = "wx_first"
        UserPrefs.saveToken(user.token)
        UserPrefs.setLoginType("1")
        val mine = openMineTab()
        val bind = mine.requireView().findViewById<TextView>(R.id.iv_wechat_bind_status)
        // With login type "1" the header shows the WeChat bind as "未绑定".
        idleUntil { bind.text == "未绑定" }
        bind.performClick()
        // Robolectric has no WeChat client installed, so the tap only shows this toast; the login
        // response is fed in by hand below.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast())
        // WeChat's answer as the OpenSDK hands it to the app's entry screen
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create()
        // errCode 0 marks success; the backend turns the code "second" into the open_id
        // "wx_second", as checked at the end.
        entry.get().onResp(SendAuth.Resp().apply { errCode = 0; code = "second" })
        entry.destroy()
        // A confirmation dialog appears because the user is already bound to another open_id.
        idleUntil { shownText("确定") != null }
        shownText("确定")!!.performClick()
        idleUntil { bind.text == "已绑定" }
        assertEquals("wx_second", user.open_id)
        // A completed bind stores login type "2".
        assertEquals("2", UserPrefs.getLoginType())
    }

    @Test
    fun theFollowsTabLoadsWhenChosenAndOpensADrama() {
        val user = backend.store.loginDevice("device-1", mapOf())
        user.follows.add(102)
        UserPrefs.saveToken(user.token)
        val mine = openMineTab()
        // the 追剧 tab chosen, as its title's tap does
        mine.requireView().findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        // The follows page loads only once its tab is chosen, so it is read after the pager moves.
        val list = mine.getMineLikeFragment()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        idleUntil { adapter.data.size == 1 }
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("102", next.getStringExtra("play_id"))
    }
}
