/*
 * Drives the theatre tab of MainActivity under Robolectric against the backend that BackendTest
 * provides, signed in before each test. categoryPage opens the activity, taps the tab, waits until
 * the pager holds the expected number of categories and returns one category fragment. Each test
 * then waits with idleUntil on that fragment's list, buttons or state view. Tests that swap the
 * /v1/home/index handler or add to the seed do so before the page is built, so the page's first
 * load already sees the change.
 */
package com.dalmedor.xiakan.mvvm.view.playhouse

import com.dalmedor.xiakan.signIn
import android.view.View
import android.view.ViewGroup
import backend.ApiError
import com.dalmedor.xiakan.mvvm.model.HomeIndexItemBean
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.pullUp
import com.dalmedor.xiakan.shownText
import com.dalmedor.xiakan.mvvm.view.MainActivity
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TheatreTest : BackendTest() {
    @Before
    fun setUp() {
        // The follow test reads the single stored user, so sign-in has to happen before each test
        // builds the activity.
        backend.signIn()
    }

    /** The theatre tab shown, its categories loaded; the first category's page. */
    private fun firstCategoryPage(): NormalCategoryFragment = categoryPage(0, 3)

    /** The theatre tab shown with its categories loaded; the page of one of them. */
    private fun categoryPage(index: Int, categories: Int): NormalCategoryFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // linear1 is the tab that brings up PlayHouseFragment; single() fails the test unless
        // exactly one such fragment was added.
        main.findViewById<View>(R.id.linear1).performClick()
        val house = main.supportFragmentManager.fragments.filterIsInstance<PlayHouseFragment>().single()
        val pager = house.requireView().findViewById<ViewPager>(R.id.viewPager)
        // Categories arrive asynchronously, so this waits until the adapter count matches the
        // expected number: 3 from the default seed, or 4 after
        // aCategoryWithoutDramasShowsTheEmptyView adds one.
        idleUntil { pager.adapter?.count == categories }
        return (pager.adapter as FragmentPagerAdapter).getItem(index) as NormalCategoryFragment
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
        // The user is read before the clicks, and the later assertions on follows rely on this
        // object reflecting the backend's changes.
        val user = backend.store.users().single()
        follow.performClick()
        idleUntil { follow.text == "已追剧" }
        // 101 is the drama on the first category's card, the same id theCardOpensItsDrama sees in
        // play_id.
        assertEquals(setOf(101), user.follows)
        follow.performClick()
        // the dialog's "确定" unfollows
        idleUntil { shownText("确定") != null }
        shownText("确定")!!.performClick()
        idleUntil { user.follows.isEmpty() && follow.text == "追剧" }
    }

    @Test
    fun loadMoreBringsTheNextPage() {
        val page = firstCategoryPage().requireView()
        val adapter = page.findViewById<RecyclerView>(R.id.recyclerview).adapter as ItemListAdapter
        idleUntil { adapter.data.size == 2 }
        idleUntil { true }
        // the user pulls the list up past its end (the layout has no footer to drive)
        val list = page.findViewById<RecyclerView>(R.id.recyclerview)
        list.scrollToPosition(adapter.itemCount - 1)
        idleUntil { true }
        pullUp(page.findViewById<SmartRefreshLayout>(R.id.refresh_layout))
        // After the second page arrives the list holds four entries, and index 2 is the first
        // entry the pull-up added.
        idleUntil { adapter.data.size == 4 }
        assertEquals("总裁的替身", (adapter.data[2] as HomeIndexItemBean).name)
    }

    @Test
    fun aFailedFirstLoadShowsTheErrorStateAndRetryLoads() {
        // The real handler is kept so it can be put back before the retry.
        val index = backend.handler("/v1/home/index")
        backend.register("/v1/home/index") { throw ApiError(5000, "服务繁忙") }
        val page = firstCategoryPage().requireView() as ViewGroup
        // The state view is found by position as the page root's second child, so reordering that
        // layout breaks this lookup.
        val state = page.getChildAt(1) as TextView
        idleUntil { state.visibility == View.VISIBLE }
        assertEquals("网络异常，点击重试", state.text)
        // Restoring the handler before the click lets the retry load the normal data, after which
        // the state view must be hidden.
        backend.register("/v1/home/index", index)
        state.performClick()
        val adapter = page.findViewById<RecyclerView>(R.id.recyclerview).adapter as ItemListAdapter
        idleUntil { adapter.data.size == 2 }
        assertEquals(View.GONE, state.visibility)
    }

    @Test
    fun aPageWhoseCardSectionIsEmptyStillShowsItsGrid() {
        val index = backend.handler("/v1/home/index")
        @Suppress("UNCHECKED_CAST")
        backend.register("/v1/home/index") { call ->
            (index.handle(call) as List<MutableMap<String, Any>>).onEach { if (it["type"] == 1) it["resources"] = emptyList<Any>() }
        }
        val adapter = firstCategoryPage().requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter as ItemListAdapter
        idleUntil { adapter.data.size == 1 }
    }

    @Test
    fun aCategoryWithoutDramasShowsTheEmptyView() {
        // A fourth category with no dramas is added before the activity is built, so categoryPage
        // waits for 4 tabs and takes index 3.
        backend.store.seed.getAsJsonArray("categories").add(JsonParser.parseString("{\"id\": 4, \"name\": \"悬疑\"}"))
        val list = categoryPage(3, 4).requireView().findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { list.findViewById<View>(R.id.empty_text_title) != null }
        assertEquals(0, (list.adapter as ItemListAdapter).data.size)
    }

    @Test
    fun theCardOpensItsDrama() {
        val list = firstCategoryPage().requireView().findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { list.findViewById<View>(R.id.shapConstraint) != null }
        list.findViewById<View>(R.id.shapConstraint).performClick()
        // Robolectric records the activity the click started; its play_id extra carries the card's
        // drama id as a string.
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("101", detail.getStringExtra("play_id"))
    }

    @Test
    fun theSearchButtonOpensSearch() {
        // The parent of a category page is the theatre fragment, which owns the search button.
        val house = firstCategoryPage().requireParentFragment()
        house.requireView().findViewById<View>(R.id.img_search).performClick()
        val search = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
    }
}
