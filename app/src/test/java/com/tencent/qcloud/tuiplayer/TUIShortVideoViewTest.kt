/*
 * Puts a TUIShortVideoView in a bare activity with a preload count of 3, gives it two sources and
 * appends a third, then moves its inner ViewPager2 to pages 1 and 2. Each page must be reported
 * once through onPageChanged with its own source, giving three reports in order starting at page
 * 0. The data manager must end with three items and index 2.
 */
package com.tencent.qcloud.tuiplayer

import android.app.Activity
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoListener
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TUIShortVideoViewTest {
    private fun source(url: String) = TUIVideoSource().apply { videoURL = url }

    @Test
    fun pagesThroughSourcesAndReportsPageChanges() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = TUIShortVideoView(activity, null)
        activity.setContentView(view)
        val pages = mutableListOf<Pair<Int, String?>>()
        view.setVodStrategy(TUIPlayerVodStrategy.Builder().setPreloadCount(3).build())
        view.setListener(object : TUIShortVideoListener() {
            override fun onPageChanged(index: Int, source: TUIPlaySource) {
                // Each report keeps its URL, so the order of pages and the source on each can be
                // checked together.
                pages.add(index to (source as TUIVideoSource).videoURL)
            }
        })
        view.setModels(listOf(source("http://127.0.0.1/a.mp4"), source("http://127.0.0.1/b.mp4")))
        view.appendModels(listOf(source("http://127.0.0.1/c.mp4")))
        // Running the looper here lets page 0 be reported before the pager is moved.
        shadowOf(Looper.getMainLooper()).idle()

        // The pager is taken as the view's first child, so the test depends on that position.
        val pager = view.getChildAt(0) as ViewPager2
        pager.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        pager.currentItem = 2
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(0 to "http://127.0.0.1/a.mp4", 1 to "http://127.0.0.1/b.mp4",
            2 to "http://127.0.0.1/c.mp4"), pages)
        assertEquals(3, view.dataManager.currentDataCount)
        assertEquals(2, view.dataManager.currentIndex)
    }
}
