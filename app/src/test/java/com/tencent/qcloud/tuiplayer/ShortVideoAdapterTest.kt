/*
 * Checks how ShortVideoAdapter notifies and tracks its views. The first test keeps a running item
 * count from the adapter's data observer and compares it with what the list should hold. The
 * second test puts the adapter in a ViewPager2 and checks that a view's click handler and a cached
 * view follow their items after an insert and a replace.
 */
package com.tencent.qcloud.tuiplayer

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource
import com.tencent.qcloud.tuiplayer.shortvideo.ShortVideoAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShortVideoAdapterTest {
    private fun sources(vararg names: String): List<TUIPlaySource> =
        names.map { TUIVideoSource().apply { videoURL = "http://127.0.0.1/$it.mp4" } }

    @Test
    fun removalsAndReplacementsNotifyAsManyItemsAsTheListHolds() {
        val adapter = ShortVideoAdapter()
        var count = 0
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { count = adapter.itemCount }
            // onChanged resets the count to the adapter's size, while the range callbacks adjust
            // it, so any range reported too large or too small makes the count drift.
            override fun onItemRangeInserted(start: Int, n: Int) { count += n }
            override fun onItemRangeRemoved(start: Int, n: Int) { count -= n }
        })
        adapter.setData(sources("a", "b", "c", "d", "e", "f"))
        adapter.removeItems(mutableListOf(4, 1))
        // Six items less the two removed leaves 4.
        assertEquals(4, count)
        adapter.replaceRange(sources("x", "y", "z"), 2)
        // Writing three items from index 2 over a four-item list must leave the count at 5, one
        // more than before.
        assertEquals(5, count)
    }

    @Test
    fun clicksAndCachedViewsFollowTheItemsAfterTheListChanges() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = ShortVideoAdapter()
        activity.setContentView(ViewPager2(activity).apply { this.adapter = adapter })
        adapter.setData(sources("a", "b"))
        shadowOf(Looper.getMainLooper()).idle()
        val clicked = mutableListOf<String>()
        adapter.setOnItemClickListener { model, position -> clicked.add("${(model as TUIVideoSource).videoURL} $position") }
        val first = adapter.getVideoView(0)
        adapter.insertData(sources("x"), 0)
        shadowOf(Looper.getMainLooper()).idle()
        first.performClick()
        // The view made for a is clicked after x was inserted ahead of it, so the listener gets
        // a's current position 1, not 0.
        assertEquals(listOf("http://127.0.0.1/a.mp4 1"), clicked)

        adapter.replaceItem(sources("y")[0], 1)
        // A second of looper time lets the replacement reach the cached view at position 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("http://127.0.0.1/y.mp4", (adapter.getVideoView(1)?.videoModel as TUIVideoSource?)?.videoURL)
    }
}
