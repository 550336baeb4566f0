/*
 * Tests the follow list on home tab 0 for a user logged in straight in the store who follows
 * dramas 101 and 102. One test selects all and deletes, then recreates the fragment's view to
 * check that BatchCancellationFollow was posted only once. The other seeds 29 more follows to
 * check paging at 30 per page and that select-all deletes across both pages. Both rely on the edit
 * button in the home view showing the list fragment's bottom bar.
 */
package com.dalmedor.xiakan.mvvm.view.home

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.pullUp
import com.dalmedor.xiakan.mvvm.view.MainActivity
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import prefs.UserPrefs
import com.dalmedor.xiakan.mvvm.model.event.BatchCancellationFollow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@RunWith(RobolectricTestRunner::class)
class LikeListTest : BackendTest() {
    @Before
    fun setUp() {
        // Logging a device in directly in the store gives a user without signIn. Saving its token
        // in UserPrefs before MainActivity is built makes the app start as that user.
        val user = backend.store.loginDevice("device-1", HashMap())
        user.follows.addAll(listOf(101, 102))
        UserPrefs.saveToken(user.token)
    }

    @Test
    fun followedDramasShowAndSelectAllDeletesThem() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.selectTab(0)
        val like = home.likeFragment!!.requireView()
        val adapter = like.findViewById<RecyclerView>(R.id.recyclerview).adapter as ItemListAdapter
        // Both followed dramas must be in the adapter before editing starts.
        idleUntil { adapter.data.size == 2 }
        val deletes = ArrayList<BatchCancellationFollow>()
        // The anonymous subscriber records every BatchCancellationFollow posted on the default bus
        // from here on.
        EventBus.getDefault().register(object { @Subscribe fun on(event: BatchCancellationFollow) { deletes.add(event) } })

        home.requireView().findViewById<View>(R.id.img_edit).performClick()
        assertEquals(View.VISIBLE, like.findViewById<View>(R.id.bottom).visibility)
        // Checking this box selects every item in the list.
        like.findViewById<CheckBox>(R.id.is_check_box).isChecked = true
        like.findViewById<View>(R.id.btn_del).performClick()
        idleUntil { adapter.data.isEmpty() }
        // The delete reaches the backend, leaving no follows, and the bottom bar closes.
        assertEquals(emptySet<Int>(), backend.store.users().single().follows)
        assertEquals(View.GONE, like.findViewById<View>(R.id.bottom).visibility)
        // the page's view made again does not send the delete on once more
        home.childFragmentManager.beginTransaction().detach(home.likeFragment!!).commitNow()
        home.childFragmentManager.beginTransaction().attach(home.likeFragment!!).commitNow()
        idleUntil { true }
        // Still one event: building the view again must not post the delete a second time.
        assertEquals(1, deletes.size)
    }

    @Test
    fun aSecondPageOfFollowsLoadsOnAPullAndSelectAllDeletesItToo() {
        // 31 followed dramas: a page of 30, then 1
        val dramas = backend.store.seed.getAsJsonArray("dramas")
        // 29 copies with ids 201 to 229 plus the two existing follows make 31, which is one page
        // of 30 and a second page of 1.
        for (id in 201..229) {
            dramas.add(dramas[0].asJsonObject.deepCopy().apply { addProperty("id", id) })
        }
        backend.store.users().single().follows.addAll(201..229)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.selectTab(0)
        val like = home.likeFragment!!.requireView()
        val list = like.findViewById<RecyclerView>(R.id.recyclerview)
        val adapter = list.adapter as ItemListAdapter
        idleUntil { adapter.data.size == 30 }
        list.scrollToPosition(29)
        // The list is scrolled until it cannot move further down, so the pull-up starts from the
        // bottom.
        idleUntil { !list.canScrollVertically(1) }
        pullUp(like.findViewById<SmartRefreshLayout>(R.id.refresh_layout))
        idleUntil { adapter.data.size == 31 }

        home.requireView().findViewById<View>(R.id.img_edit).performClick()
        like.findViewById<CheckBox>(R.id.is_check_box).isChecked = true
        like.findViewById<View>(R.id.btn_del).performClick()
        idleUntil { adapter.data.isEmpty() }
        // Select-all covered the item from the second page too, so all 31 follows are gone.
        assertEquals(emptySet<Int>(), backend.store.users().single().follows)
    }
}
