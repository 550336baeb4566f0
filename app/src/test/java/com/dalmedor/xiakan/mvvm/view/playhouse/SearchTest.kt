/*
 * Covers the search screen and what it links to. A typed keyword is searched with the tv_cancel
 * button, and its match in each result title is coloured. The keyword is then saved as a history
 * tag, which searches again when tapped and is deleted after a confirming dialog. A blank keyword
 * starts no search. With a signed-in user following drama 109, the hot search and guess-you-like
 * lists load and open their dramas, and the detail screen plays episodes of a drama that only the
 * theatre lists.
 */
package com.dalmedor.xiakan.mvvm.view.playhouse

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.signIn
import com.dalmedor.xiakan.mvvm.model.HotRecBean
import com.dalmedor.xiakan.mvvm.model.MovieRecommendBean
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.view.home.LikeDetailActivity
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.shownText
import com.dalmedor.xiakan.BackendTest
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest : BackendTest() {
    @Test
    fun searchSavesHistoryReSearchesFromATagAndClearsIt() {
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val edit = screen.findViewById<EditText>(R.id.edit_content)
        val results = screen.findViewById<RecyclerView>(R.id.serch_recyclerview)
        edit.setText("逆风")
        // tv_cancel starts the search with the text in the box.
        screen.findViewById<View>(R.id.tv_cancel).performClick()
        idleUntil { results.findViewById<TextView>(R.id.title) != null }
        val title = results.findViewById<TextView>(R.id.title).text as Spanned
        assertEquals("逆风翻盘", title.toString())
        // Exactly one colour span covers characters 0 to 2, the matched two-character keyword in
        // "逆风翻盘".
        assertEquals(1, title.getSpans(0, 2, ForegroundColorSpan::class.java).size)

        // Emptying the box brings back the history layout, whose first tag is the keyword just
        // searched.
        edit.setText("")
        val tags = screen.findViewById<TagFlowLayout>(R.id.flow_layout)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.his_layout).visibility)
        assertEquals("逆风", (tags.getChildAt(0) as TextView).text.toString())
        // A tap on the tag puts its text back in the box and searches again.
        tags.getChildAt(0).performClick()
        assertEquals("逆风", edit.text.toString())
        idleUntil { results.visibility == View.VISIBLE && results.findViewById<View>(R.id.title) != null }

        screen.findViewById<View>(R.id.img_delete).performClick()
        idleUntil { shownText("确定") != null }
        // Confirming the delete dialog clears the history, which hides its layout.
        shownText("确定")!!.performClick()
        idleUntil { screen.findViewById<View>(R.id.his_layout).visibility == View.GONE }
    }

    @Test
    fun anEmptyKeywordIsRefused() {
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // A keyword of spaces only counts as empty.
        screen.findViewById<EditText>(R.id.edit_content).setText("  ")
        screen.findViewById<View>(R.id.tv_cancel).performClick()
        assertEquals(View.GONE, screen.findViewById<View>(R.id.search_layout).visibility)
        // The real-time pause and then a looper drain let any delayed search run, so the empty
        // adapter shows that none was made.
        Thread.sleep(300)
        idleUntil { true }
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.serch_recyclerview).adapter!!.itemCount)
    }

    @Test
    fun hotSearchesAndGuessYouLikeShowAndOpenTheirDramaATheatreOnlyOneWithItsEpisodes() {
        backend.signIn()
        // Following 109 puts it at the head of the hot list and keeps it out of guess-you-like.
        backend.store.users().single().follows.add(109)
        val screen = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val hot = screen.findViewById<RecyclerView>(R.id.hotrecyclerview).adapter as ItemListAdapter
        val like = screen.findViewById<RecyclerView>(R.id.like_recyclerview).adapter as ItemListAdapter
        // Both lists hold six items once they have loaded.
        idleUntil { hot.data.size == 6 && like.data.size == 6 }
        // the followed drama heads the hot list; guess-you-like leaves it out and puts the one
        // sharing one of its tags first
        assertEquals("月下相逢", (hot.data[0] as HotRecBean).name)
        assertEquals("长安月", (like.data[0] as MovieRecommendBean).name)
        assertTrue(like.data.none { (it as MovieRecommendBean).movie_id == "109" })
        val started = shadowOf(RuntimeEnvironment.getApplication())
        hot.getOnItemClickListener()!!.onItemClick(hot, screen.findViewById(R.id.hotrecyclerview), 0)
        val detail = started.nextStartedActivity
        // The first hot item opens drama 109.
        assertEquals("109", detail.getStringExtra("play_id"))
        // a drama that only the theatre lists opens with its episodes
        val drama = Robolectric.buildActivity(LikeDetailActivity::class.java, detail).setup().get()
        val player = drama.findViewById<TUIShortVideoView>(R.id.super_short_video_view_play_fragment)
        // The detail screen shows the drama's title and puts one episode in the player.
        idleUntil { drama.findViewById<TextView>(R.id.tv_title).text == "月下相逢" && player.dataManager.currentDataCount == 1 }
        like.getOnItemClickListener()!!.onItemClick(like, screen.findViewById(R.id.like_recyclerview), 0)
        // The first guess-you-like item opens drama 102.
        assertEquals("102", started.nextStartedActivity.getStringExtra("play_id"))
    }
}
