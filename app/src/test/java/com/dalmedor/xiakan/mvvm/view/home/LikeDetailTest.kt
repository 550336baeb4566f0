/*
 * Walks LikeDetailActivity for drama 101 through its episode sheet. It checks the total-episodes
 * label, following from the sheet, and that picking the third, locked episode offers an unlock by
 * ad. For the last step the backend's episode handler is wrapped to record each requested episode
 * id while still answering as before. That recording shows the episode is fetched twice once the
 * ad is chosen.
 */
package com.dalmedor.xiakan.mvvm.view.home

import com.dalmedor.xiakan.signIn
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.shownText
import com.dalmedor.xiakan.BackendTest
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LikeDetailTest : BackendTest() {
    @Before
    fun setUp() {
        backend.signIn()
    }

    @Test
    fun episodesLoadFollowFromTheSheetAndALockedEpisodeUnlocksByTheEpisodesAd() {
        val intent = Intent(RuntimeEnvironment.getApplication(), LikeDetailActivity::class.java)
            .putExtra("play_id", "101").putExtra("episode", 1)
        val screen = Robolectric.buildActivity(LikeDetailActivity::class.java, intent).setup().get()
        val player = screen.findViewById<TUIShortVideoView>(R.id.super_short_video_view_play_fragment)
        // Both the drama's title and its three episodes must have loaded before the sheet is
        // opened.
        idleUntil { screen.findViewById<TextView>(R.id.tv_title).text == "归来之日" && player.dataManager.currentDataCount == 3 }

        screen.findViewById<View>(R.id.layout_selections).performClick()
        // The sheet is a dialog, so it is found as Robolectric's latest dialog rather than among
        // the activity's views.
        val sheet = ShadowDialog.getLatestDialog()
        assertEquals("全3集", sheet.findViewById<TextView>(R.id.tv_total_episodes).text.toString())
        sheet.findViewById<View>(R.id.tv_follow).performClick()
        idleUntil { sheet.findViewById<View>(R.id.tv_follow).isSelected }
        assertEquals(setOf(101), backend.store.users().single().follows)

        // the third episode is past the two free ones
        val episodes = sheet.findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { episodes.findViewHolderForAdapterPosition(2) != null }
        // Position 2 is the third episode, id 10103.
        episodes.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The unlock prompt appears only for an episode beyond the free ones.
        idleUntil { shownText("解锁第3集") != null }

        // the ad takes the placement that the episode's answer gives, and the episode is fetched again after it
        val inland = backend.handler("/v1/movie/episode_inland")
        val fetches = mutableListOf<String>()
        backend.register("/v1/movie/episode_inland") { fetches += it.param("episode_id"); inland.handle(it) }
        shownText("看广告解锁")!!.performClick()
        idleUntil { fetches.size == 2 }
        // Exactly two fetches, both for 10103: any other count or id fails the check.
        assertEquals(listOf("10103", "10103"), fetches)
    }
}
