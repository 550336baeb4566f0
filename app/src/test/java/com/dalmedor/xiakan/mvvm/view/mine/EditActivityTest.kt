/*
 * Drives the history/follow edit screen against the test backend: a user is logged in on a device,
 * its histories or follows are filled in, and its token is saved, so the screen loads exactly
 * those rows. The "type" extra picks the list, with 0 showing histories and 1 showing follows.
 * Rows are selected, either all at once or one at a time. The delete button's label counts the
 * selection, and tapping it removes those items from the backend user and from the adapter.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import backend.ApiError
import com.dalmedor.xiakan.shownText
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.UserPrefs

@RunWith(RobolectricTestRunner::class)
class EditActivityTest : BackendTest() {
    /**
     * Starts the edit screen with the given list type through a full Robolectric lifecycle and
     * returns it with its list, so tests can wait on rows and tap views.
     */
    private fun open(type: Int): Pair<EditActivity, RecyclerView> {
        val intent = Intent(RuntimeEnvironment.getApplication(), EditActivity::class.java).putExtra("type", type)
        val edit = Robolectric.buildActivity(EditActivity::class.java, intent).setup().get()
        return edit to edit.findViewById(R.id.recyclerview)
    }

    /**
     * Counts the rows in the adapter's data, not the laid-out children, so it is right even before
     * layout.
     */
    private fun rows(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.size

    @Test
    fun selectingAllHistoryAndDeletingEmptiesTheList() {
        val user = backend.store.loginDevice("device-1", mapOf())
        user.histories[101] = 10101
        user.histories[102] = 10201
        UserPrefs.saveToken(user.token)
        val (edit, list) = open(0)
        idleUntil { rows(list) == 2 }
        // a failed refresh keeps the shown history, with no error view
        val histories = backend.handler("/v1/movie/histories")
        backend.register("/v1/movie/histories") { throw ApiError(5000, "服务繁忙") }
        val refresh = edit.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoRefresh()
        // Waits until the pull-to-refresh has ended, so the failure has been handled before the
        // check that no error view appears.
        idleUntil { refresh.state == RefreshState.None }
        assertNull(shownText("网络异常，点击重试"))
        backend.register("/v1/movie/histories", histories)
        edit.findViewById<View>(R.id.tv_all).performClick()
        // Selecting all of the 2 rows puts the count 2 in the button label.
        assertEquals("删除(2)", edit.findViewById<TextView>(R.id.btn_del).text)
        edit.findViewById<View>(R.id.btn_del).performClick()
        idleUntil { user.histories.isEmpty() && rows(list) == 0 }
    }

    @Test
    fun deletingOneSelectedFollowKeepsTheOther() {
        val user = backend.store.loginDevice("device-1", mapOf())
        user.follows.addAll(listOf(101, 103))
        UserPrefs.saveToken(user.token)
        val (edit, list) = open(1)
        idleUntil { rows(list) == 2 }
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // Tapping row 0 selects it, so the label counts 1 and only drama 101 is deleted.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, list, 0)
        assertEquals("删除(1)", edit.findViewById<TextView>(R.id.btn_del).text)
        edit.findViewById<View>(R.id.btn_del).performClick()
        idleUntil { user.follows == setOf(101) && rows(list) == 1 }
    }
}
