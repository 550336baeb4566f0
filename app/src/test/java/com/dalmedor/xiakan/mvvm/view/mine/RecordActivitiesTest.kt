/*
 * Checks two record screens against a seeded device user. The watch records screen lists a history
 * entry. Its follow button follows the drama, and a second tap unfollows it after a confirming
 * dialog. A tap on the row opens the drama. The coin records screen lists the user's consume
 * entries.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.mvvm.model.Drama
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.shownText
import com.dalmedor.xiakan.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.UserPrefs

@RunWith(RobolectricTestRunner::class)
class RecordActivitiesTest : BackendTest() {
    @Test
    fun watchRecordsListTheHistoryFollowAndUnfollowFromARowAndOpenADrama() {
        val user = backend.store.loginDevice("device-1", mapOf())
        user.histories[103] = 10302
        UserPrefs.saveToken(user.token)
        val page = Robolectric.buildActivity(WatchRecordActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerview)
        // Waits for both the data and the bound view holder, because the row's views are read and
        // tapped next.
        idleUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 && list.findViewHolderForAdapterPosition(0) != null }
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Drama 103's seeded name shows in the row.
        assertEquals("心动时刻", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.name).text.toString())
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_add).performClick()
        // The adapter's Drama item flips to followed once the backend has stored the follow.
        idleUntil { (adapter.data[0] as Drama).follow }
        assertEquals(setOf(103), user.follows)
        // a followed drama asks first; the dialog's "确定" unfollows
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.img_add).performClick()
        idleUntil { shownText("确定") != null }
        shownText("确定")!!.performClick()
        idleUntil { user.follows.isEmpty() }
        // Tapping the row itself starts playback of drama 103.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("103", next.getStringExtra("play_id"))
    }

    @Test
    fun coinRecordsListTheUsersConsumption() {
        val user = backend.store.loginDevice("device-1", mapOf())
        // Two consume entries of 10 coins each, named 剧0 and 剧1, give the two rows expected below.
        repeat(2) { user.consumes.add(mutableMapOf("movie_name" to "剧$it", "coin" to 10, "created_at" to "2026-12-01")) }
        UserPrefs.saveToken(user.token)
        val page = Robolectric.buildActivity(MoneyRemainActivity::class.java).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
    }
}
