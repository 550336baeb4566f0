/*
 * Exercises the recommendation feed inside MainActivity against the test backend. It covers
 * appending pages of dramas as the pager reaches the end, pull-to-refresh reloading the first
 * page, the error state and retry while the backend is down, and the share count after a WeChat
 * share reply. Every test signs in, opens MainActivity and waits for HomeFragment's
 * recommendFragment to have a view. It then reaches into TUIShortVideoView: its first child is a
 * ViewPager2, whose first child is the RecyclerView holding per-position pages. Counts come from
 * the player's dataManager, so they follow what the feed has loaded rather than what is on screen.
 */
package com.dalmedor.xiakan.mvvm.view.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.mvvm.view.MainActivity
import com.dalmedor.xiakan.signIn
import com.dalmedor.xiakan.BackendTest
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.blankj.utilcode.util.ActivityUtils
import com.dalmedor.xiakan.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import java.net.URI

@RunWith(RobolectricTestRunner::class)
class FeedPagesTest : BackendTest() {
    @Before
    fun setUp() {
        // MainActivity is built only after this, so the app starts with a signed-in backend user.
        backend.signIn()
    }

    /** Runs the main looper for this long, its clock moving with real time. */
    private fun idleFor(ms: Long) {
        // idleUntil keeps running the looper until the condition holds; comparing wall-clock time
        // turns this into a pause of at least ms milliseconds during which posted work still runs.
        val end = System.currentTimeMillis() + ms
        idleUntil { System.currentTimeMillis() > end }
    }

    private fun openFeed(): RecommendFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The recommend fragment and its view come up after MainActivity's setup returns, so the
        // test waits for them.
        idleUntil { home.recommendFragment?.view != null }
        return home.recommendFragment!!
    }

    private fun RecommendFragment.player() =
        requireView().findViewById<TUIShortVideoView>(R.id.super_short_video_view_play_fragment)

    private fun TUIShortVideoView.pager() = getChildAt(0) as ViewPager2

    /** The feed page's own view of the drama at this position. */
    private fun TUIShortVideoView.page(position: Int): View? =
        (pager().getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView

    @Test
    fun swipingToTheLastDramaAppendsTheNextPageUntilNoneIsLeft() {
        // 23 dramas: a page of 20, then 3, then none
        val dramas = backend.store.seed.getAsJsonArray("dramas")
        val first = dramas[0].asJsonObject
        // The three seeded dramas plus 20 copies of the first, with ids 201 to 220, make 23. Each
        // copy's episodes are renumbered as id*100+i+1, so drama 201's first episode is 20101 and
        // no episode id repeats.
        for (id in 201..220) {
            dramas.add(first.deepCopy().apply {
                addProperty("id", id)
                addProperty("name", "剧$id")
                getAsJsonArray("episodes").forEachIndexed { i, e -> e.asJsonObject.addProperty("id", id * 100 + i + 1) }
            })
        }
        val player = openFeed().player()
        // The first page holds 20 of the 23 dramas.
        idleUntil { player.dataManager.currentDataCount == 20 }

        // Jumping to index 19, the last loaded drama, requests the next page, whose 3 dramas bring
        // the count to 23.
        player.pager().setCurrentItem(19, false)
        idleUntil { player.dataManager.currentDataCount == 23 }
        player.pager().setCurrentItem(22, false)
        idleUntil { player.page(22)?.findViewById<TextView>(R.id.tv_title)?.text == "剧220" }
        // Two seconds of real time after the last drama's page shows give any further page request
        // a chance to return. The count must still be 23 because the backend has nothing left.
        val settled = System.currentTimeMillis() + 2000
        idleUntil { System.currentTimeMillis() > settled }
        assertEquals(23, player.dataManager.currentDataCount)
    }

    @Test
    fun pullingDownReloadsTheFirstPage() {
        val feed = openFeed()
        val player = feed.player()
        idleUntil { player.dataManager.currentDataCount == 3 }
        player.pager().setCurrentItem(1, false)
        // followed meanwhile on another screen of the account
        backend.store.users().single().follows.add(101)

        feed.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        // autoRefresh fires the refresh as a pull would. The wait covers both the pager returning
        // to position 0 and the first drama's page showing the follow now held in the store.
        idleUntil { player.pager().currentItem == 0 && player.page(0)?.findViewById<TextView>(R.id.tv_like_count)?.text == "已追剧" }
        // The refresh replaces the list rather than appending to it, so the count stays at 3
        // instead of 6.
        assertEquals(3, player.dataManager.currentDataCount)
    }

    @Test
    fun aFailedFirstLoadShowsTheErrorStateAndATapReloads() {
        // The port is kept so the backend can be restarted at the address the app already uses.
        val port = URI(backend.url()).port
        backend.stop()
        val feed = openFeed()
        val found = ArrayList<View>()
        // The error view is searched by its text on every round, since it only appears after the
        // first load fails. found is cleared each time so an earlier round's match does not
        // linger.
        idleUntil {
            found.clear()
            (feed.requireView() as ViewGroup).findViewsWithText(found, "网络异常，点击重试", View.FIND_VIEWS_WITH_TEXT)
            found.singleOrNull()?.visibility == View.VISIBLE
        }

        backend.start(port)
        // Tapping the error view retries the load against the restarted backend.
        found.single().performClick()
        idleUntil { feed.player().dataManager.currentDataCount == 3 }
        assertEquals(View.GONE, found.single().visibility)
    }

    @Test
    fun aDramaSharedToWeChatIsCountedForThatDrama() {
        val feed = openFeed()
        val player = feed.player()
        // The share count must read "0" before sharing, so the later "1" can only come from this
        // share.
        idleUntil { player.page(0)?.findViewById<TextView>(R.id.tv_share_count)?.text == "0" }
        player.page(0)!!.findViewById<View>(R.id.lin_share).performClick()
        // The share panel is looked up in whichever activity is on top, not in MainActivity.
        idleUntil { ActivityUtils.getTopActivity().findViewById<View>(R.id.shareLayout) != null }
        ActivityUtils.getTopActivity().findViewById<View>(R.id.shareLayout).performClick()
        // WeChat answers that the page was sent
        Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
            .onResp(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        // One second lets the share report reach the backend before the feed is reloaded.
        idleFor(1000)

        // The count on screen changes only once a refresh brings the drama back from the backend
        // with one share.
        feed.requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoRefresh()
        idleUntil { player.page(0)?.findViewById<TextView>(R.id.tv_share_count)?.text == "1" }
    }
}
