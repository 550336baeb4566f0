package com.dalmedor.xiakan.mvvm.view.playhouse

import com.dalmedor.xiakan.signIn
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.shownText
import com.dalmedor.xiakan.mvvm.view.MainActivity
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TheatreTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
        backend.signIn()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** The theatre tab shown, its categories loaded; the first category's page. */
    private fun firstCategoryPage(): NormalCategoryFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.linear1).performClick()
        val house = main.supportFragmentManager.fragments.filterIsInstance<PlayHouseFragment>().single()
        val pager = house.requireView().findViewById<ViewPager>(R.id.viewPager)
        idleUntil { pager.adapter?.count == 3 }
        return (pager.adapter as FragmentPagerAdapter).getItem(0) as NormalCategoryFragment
    }

    @Test
    fun categoryTabsLoadAndTheFirstShowsItsFirstPage() {
        val page = firstCategoryPage().requireView()
        val adapter = page.findViewById<RecyclerView>(R.id.recyclerview).adapter as ItemListAdapter
        // page 1 of 都市 (five dramas, three a page): the card and a row of two
        idleUntil { adapter.data.size == 2 }
    }

    @Test
    fun followAndUnfollowFromTheCard() {
        val list = firstCategoryPage().requireView().findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { list.findViewById<TextView>(R.id.img_add) != null }
        val follow = list.findViewById<TextView>(R.id.img_add)
        val user = backend.store.users().single()
        follow.performClick()
        idleUntil { follow.text == "已追剧" }
        assertEquals(setOf(101), user.follows)
        follow.performClick()
        // the dialog's "确定" unfollows
        idleUntil { shownText("确定") != null }
        shownText("确定")!!.performClick()
        idleUntil { user.follows.isEmpty() && follow.text == "追剧" }
    }
}
