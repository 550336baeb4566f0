/*
 * Opens LikeDetailActivity for drama 101 at a given episode and checks two interactions on that
 * episode's page. The first is the like button saving the episode to the user's favorites; the
 * second is a press held on the video showing the speed overlay until release. openEpisode does
 * the shared setup. It waits until the player reports the episode as its current index and the
 * RecyclerView inside its ViewPager2 has bound that position. It then returns that page's item
 * view.
 */
package com.dalmedor.xiakan.mvvm.view.home

import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.signIn
import com.dalmedor.xiakan.BackendTest
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LikeDetailPlayTest : BackendTest() {
    @Before
    fun setUp() {
        backend.signIn()
    }

    /** The detail screen of drama 101 from this episode, once the player shows that episode's page. */
    private fun openEpisode(sequence: Int): View {
        val intent = Intent(RuntimeEnvironment.getApplication(), LikeDetailActivity::class.java)
            .putExtra("play_id", "101").putExtra("episode", sequence)
        val screen = Robolectric.buildActivity(LikeDetailActivity::class.java, intent).setup().get()
        val player = screen.findViewById<TUIShortVideoView>(R.id.super_short_video_view_play_fragment)
        val pages = (player.getChildAt(0) as ViewPager2).getChildAt(0) as RecyclerView
        // Both conditions are needed, since the playing index can change before the view holder at
        // that position exists.
        idleUntil { player.currentPlayingIndex == sequence - 1 && pages.findViewHolderForAdapterPosition(sequence - 1) != null }
        return pages.findViewHolderForAdapterPosition(sequence - 1)!!.itemView
    }

    @Test
    fun likingAnEpisodeIsKeptForTheUser() {
        val page = openEpisode(1)
        page.findViewById<View>(R.id.img_zan).performClick()
        idleUntil { page.findViewById<View>(R.id.img_zan).isSelected }
        // Episode ids in the seed are the drama id times 100 plus the episode number, so episode 1
        // of drama 101 is 10101.
        assertEquals(setOf(10101), backend.store.users().single().favorites)
    }

    @Test
    fun holdingTheVideoPlaysFasterUntilReleased() {
        val page = openEpisode(1)
        val video = page.findViewById<View>(R.id.view_play)
        // Only the action matters here; the overlay appears asynchronously after the press, while
        // the regular speed control is hidden.
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        idleUntil { page.findViewById<View>(R.id.relative_speed).visibility == View.VISIBLE }
        assertEquals(View.GONE, page.findViewById<View>(R.id.layout_speed_play).visibility)

        // The release is checked without idling, so hiding the overlay and restoring the speed
        // control must happen within the touch dispatch itself.
        video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(View.GONE, page.findViewById<View>(R.id.relative_speed).visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.layout_speed_play).visibility)
    }
}
