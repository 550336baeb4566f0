package com.dalmedor.xiakan.mvvm.view.mine

import com.dalmedor.xiakan.signIn
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RechargeActivityTest : BackendTest() {
    @Before
    fun setUp() {
        backend.signIn()
    }

    /** The recharge screen's tab page of this type, once its view is made. */
    private inline fun <reified T : Fragment> RechargeActivity.page(): T {
        idleUntil { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    @Test
    fun buyingACoinPackMakesAnUnpaidOrderAndAPaidOneShowsInTheChargeRecords() {
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        val page = activity.page<CoinChargeFragment>()
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { (recycler.adapter as BaseQuickAdapter<*, *>).data.size == 3 }
        idleUntil { recycler.findViewHolderForAdapterPosition(1) != null }
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.requireView().findViewById<View>(R.id.btn_pay).performClick()
        idleUntil { backend.store.orders.list.isNotEmpty() }
        val order = backend.store.orders.list.single()
        assertEquals(3300, order.coins)
        assertFalse(order.paid)
        assertEquals(0, backend.store.users().single().balance)

        assert(backend.store.orders.markPaid(order.no))
        assertEquals(3300, backend.store.users().single().balance)
        activity.findViewById<View>(R.id.tv_order).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val records = Robolectric.buildActivity(ChargeRecordActivity::class.java, next).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
    }

    @Test
    fun aVipPlanIsBoughtOnlyWithTheAgreementTickedAndGrantsVipOncePaid() {
        val page = Robolectric.buildActivity(RechargeActivity::class.java).setup().get().page<VipChargeFragment>()
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        val adapter = recycler.adapter as BaseQuickAdapter<*, *>
        idleUntil { adapter.data.isNotEmpty() }
        adapter.getOnItemClickListener()!!.onItemClick(adapter, recycler, 0)
        val open = page.requireView().findViewById<View>(R.id.btn_open)
        open.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast())
        page.requireView().findViewById<android.widget.CheckBox>(R.id.is_check_box).isChecked = true
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        open.performClick()
        idleUntil { backend.store.orders.list.isNotEmpty() }
        val order = backend.store.orders.list.single()
        assertFalse(order.paid)
        assertFalse(backend.store.users().single().vip)

        assertTrue(backend.store.orders.markPaid(order.no))
        assertTrue(backend.store.users().single().vip)
    }
}
