package com.dalmedor.xiakan.mvvm.view.mine

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.mvvm.view.MainActivity
import com.dalmedor.xiakan.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.UserPrefs

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = startBackend()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun theMineTabShowsTheGuestAndOpensAWatchedDrama() {
        val user = backend.store.loginDevice("device-1", mapOf())
        user.histories[101] = 10102
        UserPrefs.saveToken(user.token)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.supportFragmentManager.fragments.size == 4 }
        main.findViewById<View>(R.id.linear3).performClick()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        val account = mine.requireView().findViewById<TextView>(R.id.tv_account)
        idleUntil { account.text == "ID：${user.id}" }
        assertEquals("游客${user.id}", mine.requireView().findViewById<TextView>(R.id.tv_nick).text)
        val list = mine.getHistoryFragment()!!.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        idleUntil { adapter.data.size == 1 }
        assertEquals(View.GONE, (mine.getHistoryFragment()!!.requireView() as ViewGroup).getChildAt(1).visibility)
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("101", next.getStringExtra("play_id"))
    }
}
