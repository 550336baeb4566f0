/*
 * Checks that a signed-in user with no followed dramas sees the empty state on home tab 0, and
 * that its button switches MainActivity to tab 1. The button is awaited with isShown, so it must
 * be visible together with all its ancestors, not merely present.
 */
package com.dalmedor.xiakan.mvvm.view.home

import android.view.View
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.mvvm.view.MainActivity
import com.dalmedor.xiakan.signIn
import com.dalmedor.xiakan.BackendTest
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LikeListEmptyTest : BackendTest() {
    @Before
    fun setUp() {
        backend.signIn()
    }

    @Test
    fun withNothingFollowedTheEmptyGridLeadsToTheTheatre() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.selectTab(0)
        val like = home.likeFragment!!.requireView()
        idleUntil { like.findViewById<View>(R.id.tv_go_play_tab)?.isShown == true }
        like.findViewById<View>(R.id.tv_go_play_tab).performClick()
        // currentTab is read from the class, not from the activity instance.
        idleUntil { MainActivity.currentTab == 1 }
    }
}
