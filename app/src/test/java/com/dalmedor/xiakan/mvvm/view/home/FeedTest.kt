/*
 * Checks that the recommend feed in MainActivity loads every seeded drama, and that following the
 * shown drama from its page updates both the store and the page's labels. It also checks that the
 * banner shown after following moves the home ViewPager to index 0. Each step waits on views or
 * text, because fragments and feed data arrive asynchronously after setup.
 */
package com.dalmedor.xiakan.mvvm.view.home

import com.dalmedor.xiakan.signIn
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.mvvm.view.MainActivity
import com.dalmedor.xiakan.BackendTest
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedTest : BackendTest() {
    @Before
    fun setUp() {
        backend.signIn()
    }

    @Test
    fun feedLoadsAndFollowingShowsTheBannerToTheFollowTab() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Waiting for tv_like_count rather than just the fragment's view ensures the first drama's
        // page has been bound.
        idleUntil { home.recommendFragment?.view?.findViewById<View>(R.id.tv_like_count) != null }
        val feed = home.recommendFragment!!.requireView()
        val player = feed.findViewById<TUIShortVideoView>(R.id.super_short_video_view_play_fragment)
        // All seeded dramas fit in the feed's first load, so its count equals the seed's size.
        assertEquals(backend.store.seed.getAsJsonArray("dramas").size(), player.dataManager.currentDataCount)
        assertEquals("归来之日", feed.findViewById<TextView>(R.id.tv_title).text.toString())

        feed.findViewById<View>(R.id.lin_like).performClick()
        idleUntil { feed.findViewById<TextView>(R.id.tv_status).text == "追剧成功" }
        // The first drama in the feed is drama 101, so the follow lands on that id and no other.
        assertEquals(setOf(101), backend.store.users().single().follows)
        assertEquals("已追剧", feed.findViewById<TextView>(R.id.tv_like_count).text.toString())
        feed.findViewById<View>(R.id.tv_check).performClick()
        // tv_check belongs to the banner shown after following; the home pager moving to index 0
        // shows it led to that tab.
        idleUntil { home.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem == 0 }
    }
}
