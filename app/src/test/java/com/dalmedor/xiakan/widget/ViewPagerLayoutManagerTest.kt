/*
 * Lays out a RecyclerView driven by ViewPagerLayoutManager with a two-item VideoListAdapter in a
 * bare activity, and records each PagerListener callback as a string. After a first layout, a jump
 * to the second item and a second layout, an idle scroll state should leave "init" as the first
 * event. The last event should be "selected 1 true", because position 1 is the final item of two.
 */
package com.dalmedor.xiakan.widget

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalmedor.xiakan.mvvm.model.ZyindexBean
import com.dalmedor.xiakan.mvvm.view.adapter.VideoListAdapter
import com.dalmedor.xiakan.widget.videoview.ViewPagerLayoutManager
import com.google.gson.Gson
import listener.PagerListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewPagerLayoutManagerTest {

    @Test
    fun feedListReportsFirstPageThenTheLastOneAsBottom() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val events = ArrayList<String>()
        val recycler = RecyclerView(activity)
        val manager = ViewPagerLayoutManager(activity, RecyclerView.VERTICAL)
        manager.setPageListener(object : PagerListener {
            override fun onInitComplete() {
                events.add("init")
            }

            override fun onPageRelease(isNext: Boolean, position: Int) {
                events.add("release $position")
            }

            override fun onPageSelected(position: Int, isBottom: Boolean) {
                events.add("selected $position $isBottom")
            }
        })
        recycler.layoutManager = manager
        // Two beans with movie ids 100 and 101 are parsed from JSON.
        val items = List(2) { Gson().fromJson("{\"movie_id\":\"10$it\"}", ZyindexBean::class.java) }
        recycler.adapter = VideoListAdapter(false).apply { setList(items) }
        activity.setContentView(recycler)
        layout(recycler)

        recycler.scrollToPosition(1)
        layout(recycler)
        // The test reports the idle scroll state itself instead of relying on a drag or fling,
        // which is the point at which the manager picks the page.
        manager.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)

        assertEquals("init", events.first())
        assertEquals("selected 1 true", events.last())
    }

    /**
     * Forces an exact 360 by 640 measure and layout, so the manager has page-sized children
     * without waiting for a layout pass.
     */
    private fun layout(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 360, 640)
    }
}
