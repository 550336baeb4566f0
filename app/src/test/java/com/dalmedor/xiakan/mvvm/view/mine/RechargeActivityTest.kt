/*
 * Covers the recharge screens. Both tab pages of RechargeActivity are checked for their error,
 * retry and empty states. A coin pack and a VIP plan are bought, giving unpaid orders that
 * markPaid settles. The charge records screen is checked, and the coin page must keep asking with
 * the "episode" it was started with after a rebuild. Each test signs in first. Backend handlers
 * are saved with handler and swapped with register, so one request path can fail first and then
 * answer normally.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import com.dalmedor.xiakan.signIn
import android.view.View
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import config.AgreementUrls
import android.view.ViewGroup
import android.widget.TextView
import backend.ApiError
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.shownText
import com.dalmedor.xiakan.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
        // Every recharge request needs a signed-in user, so each test starts with one.
        backend.signIn()
    }

    /** The recharge screen's tab page of this type, once its view is made. */
    private inline fun <reified T : Fragment> RechargeActivity.page(): T {
        // Tab pages are created on the fragment manager later than the activity, so this waits for
        // one of type T with a view; single then fails if two such pages exist.
        idleUntil { supportFragmentManager.fragments.any { it is T && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<T>().single()
    }

    /** The state view that a tab page lays over its content. */
    private fun Fragment.state() = (requireView() as ViewGroup).getChildAt(1) as TextView

    @Test
    fun eachTabShowsTheErrorWithItsRetryOnAFailedLoadAndTheEmptyStateForNoPlans() {
        val plans = backend.handler("/app/my-home/recharge/list")
        backend.register("/app/my-home/recharge/list") { throw ApiError(5000, "服务繁忙") }
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        // Both tabs use the same plan list request, so both show the failure.
        val pages = listOf(activity.page<CoinChargeFragment>(), activity.page<VipChargeFragment>())
        pages.forEach { idleUntil { it.state().visibility == View.VISIBLE } }
        @Suppress("UNCHECKED_CAST")
        backend.register("/app/my-home/recharge/list") { (plans.handle(it) as MutableMap<String, Any>).apply { put("list", emptyList<Any>()) } }
        for (page in pages) {
            assertEquals("网络异常，点击重试", page.state().text)
            page.state().performClick()
            // The state view becomes visible again, this time holding the empty text "暂无数据"
            // instead of the error text.
            idleUntil { page.state().visibility == View.VISIBLE }
            assertEquals("暂无数据", page.state().text)
        }
    }

    @Test
    fun chargeRecordsShowTheErrorWithItsRetryAndThenTheEmptyView() {
        val records = backend.handler("/app/my-home/recharge/record")
        backend.register("/app/my-home/recharge/record") { throw ApiError(5000, "服务繁忙") }
        val screen = Robolectric.buildActivity(ChargeRecordActivity::class.java).setup().get()
        idleUntil { shownText("网络异常，点击重试") != null }
        backend.register("/app/my-home/recharge/record", records)
        shownText("网络异常，点击重试")!!.performClick()
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview)
        // The empty view with its title lives inside the records list, so it is looked up through
        // the list.
        idleUntil { list.findViewById<TextView>(R.id.empty_text_title)?.text == "暂无充值订单记录" }
        assertNull(shownText("网络异常，点击重试"))
    }

    @Test
    fun buyingACoinPackMakesAnUnpaidOrderAndAPaidOneShowsInTheChargeRecords() {
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        val page = activity.page<CoinChargeFragment>()
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // The seeded coin plans give three rows; row 1 is the pack bought below.
        idleUntil { (recycler.adapter as BaseQuickAdapter<*, *>).data.size == 3 }
        assertEquals(View.GONE, page.state().visibility)
        idleUntil { recycler.findViewHolderForAdapterPosition(1) != null }
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        page.requireView().findViewById<View>(R.id.btn_pay).performClick()
        idleUntil { backend.store.orders.list.isNotEmpty() }
        val order = backend.store.orders.list.single()
        // The order holds the 3300 coins of row 1 but stays unpaid, so the balance is still 0.
        assertEquals(3300, order.coins)
        assertFalse(order.paid)
        assertEquals(0, backend.store.users().single().balance)

        // markPaid returns true and credits the order's 3300 coins to the balance.
        assert(backend.store.orders.markPaid(order.no))
        assertEquals(3300, backend.store.users().single().balance)
        activity.findViewById<View>(R.id.tv_order).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The records screen is built from the intent that tv_order started, so it opens as the
        // app would open it.
        val records = Robolectric.buildActivity(ChargeRecordActivity::class.java, next).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.recyclerview)
        idleUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        assertNull(shownText("网络异常，点击重试"))
    }

    @Test
    fun aVipPlanIsBoughtOnlyWithTheAgreementTickedAndGrantsVipOncePaid() {
        val page = Robolectric.buildActivity(RechargeActivity::class.java).setup().get().page<VipChargeFragment>()
        val recycler = page.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        val adapter = recycler.adapter as BaseQuickAdapter<*, *>
        idleUntil { adapter.data.isNotEmpty() }
        assertEquals(View.GONE, page.state().visibility)
        // Row 0 is chosen as the plan before tapping the open button.
        adapter.getOnItemClickListener()!!.onItemClick(adapter, recycler, 0)
        val open = page.requireView().findViewById<View>(R.id.btn_open)
        open.performClick()
        // Running the main looper lets the toast be posted before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Without the agreement ticked, the tap only shows this toast and creates no order.
        assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast())
        page.requireView().findViewById<android.widget.CheckBox>(R.id.is_check_box).isChecked = true
        // The main looper clock moves on one second between the refused tap and the accepted one.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        open.performClick()
        idleUntil { backend.store.orders.list.isNotEmpty() }
        val order = backend.store.orders.list.single()
        assertFalse(order.paid)
        assertFalse(backend.store.users().single().vip)

        // Paying the VIP order sets vip on the user, where before it stayed false.
        assertTrue(backend.store.orders.markPaid(order.no))
        assertTrue(backend.store.users().single().vip)
        // the member service agreement link opens that agreement
        val terms = page.requireView().findViewById<TextView>(R.id.tv_pro).text as Spanned
        val at = terms.indexOf("《会员服务协议》")
        // Clicks the ClickableSpan at the link's first character, as a tap on that text would.
        terms.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(page.requireView())
        val web = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(AgreementUrls.memberServiceUrl(), web.getStringExtra("load_web_url"))
    }

    @Test
    fun aRebuiltCoinPageStillAsksForItsEpisodesPlans() {
        val plans = backend.handler("/app/my-home/recharge/list")
        val episodes = ArrayList<Int>()
        // Records each plan request's "episode" parameter, using -1 when it is absent, then
        // answers with the saved handler.
        backend.register("/app/my-home/recharge/list") { episodes.add(it.intParam("episode", -1)); plans.handle(it) }
        // The intent carries play_id 101 and the "episoed" extra 3, which the coin page forwards
        // as "episode".
        val intent = Intent(RuntimeEnvironment.getApplication(), RechargeActivity::class.java).putExtra("play_id", 101).putExtra("episoed", 3)
        val controller = Robolectric.buildActivity(RechargeActivity::class.java, intent).setup()
        controller.get().page<CoinChargeFragment>()
        controller.recreate()
        // Two requests with episode 3, one before and one after recreate, show that the rebuilt
        // page kept the value.
        idleUntil { episodes.count { it == 3 } == 2 }
    }
}
