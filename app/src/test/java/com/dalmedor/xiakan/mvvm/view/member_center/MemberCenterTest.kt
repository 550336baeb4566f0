/*
 * Follows the VIP purchase path from MainActivity to the activation records. It covers WeChat
 * sign-in from the VIP banner, the member center's plan list and agreement prompt, an order that
 * stays unpaid until the store marks it paid, the payment reply, and a failed refresh of the
 * records. setUp signs in and runs ProApp's post-agreement initialisation so the WeChat API
 * exists. WeChat replies arrive as intents built by fromWechat and launched into the entry
 * activities. Screens the app opens are taken from the application's started-activity queue by
 * nextStarted and built by hand.
 */
package com.dalmedor.xiakan.mvvm.view.member_center

import android.content.Intent
import backend.ApiError
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalmedor.xiakan.ProApp
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.mvvm.model.RechargeGoodsBean
import com.dalmedor.xiakan.mvvm.view.MainActivity
import com.dalmedor.xiakan.shownText
import com.dalmedor.xiakan.signIn
import com.dalmedor.xiakan.BackendTest
import com.dalmedor.xiakan.wxapi.WXEntryActivity
import com.dalmedor.xiakan.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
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

@RunWith(RobolectricTestRunner::class)
class MemberCenterTest : BackendTest() {
    @Before
    fun setUp() {
        backend.signIn()
        // The privacy terms were agreed on an earlier start, which sets up the WeChat API.
        (RuntimeEnvironment.getApplication() as ProApp).initAfterPrivacyAgreed()
    }

    /** A reply of the WeChat app as the OpenSDK checks it: its token, package and checksum. */
    private fun fromWechat(target: Class<*>, resp: BaseResp): Intent {
        // The same content, SDK version 1 and package name go both into the extras and into the
        // checksum call.
        val content = "weixin://sendresp"
        return Intent(RuntimeEnvironment.getApplication(), target)
            .putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 1)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"))
    }

    /**
     * Each call takes one intent off the queue, so calls must follow the order in which the
     * activities were started.
     */
    private fun nextStarted(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun theVipBannerSignsInWithWechatThenAnOrderStaysUnpaidUntilPaid() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The test waits for the activity's four fragments before clicking views inside them.
        idleUntil { main.supportFragmentManager.fragments.size == 4 }
        main.findViewById<View>(R.id.linear3).performClick()
        main.findViewById<View>(R.id.tv_now).performClick()
        // Without a WeChat app the click only toasts; the sign-in then completes through the reply
        // launched below.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast())
        Robolectric.buildActivity(WXEntryActivity::class.java,
            fromWechat(WXEntryActivity::class.java, SendAuth.Resp().apply { code = "c1" })).setup()
        // The backend stores the code c1 as the open_id wx_c1.
        idleUntil { backend.store.users().single().open_id == "wx_c1" }
        val opened = nextStarted()
        assertEquals(MemberCenterActivity::class.java.name, opened.component!!.className)

        // The controller is kept so pause and resume can be driven later.
        val controller = Robolectric.buildActivity(MemberCenterActivity::class.java, opened).setup()
        val center = controller.get()
        val nick = center.findViewById<TextView>(R.id.tv_nick)
        val user = backend.store.users().single()
        idleUntil { nick.text == user.name }
        assertEquals("未开通", center.findViewById<TextView>(R.id.tv_time).text)
        val recycler = center.findViewById<RecyclerView>(R.id.recycler)
        val adapter = recycler.adapter as BaseQuickAdapter<*, *>
        idleUntil { adapter.data.size == 3 }
        // The first plan starts selected; clicking position 1 moves the selection off it.
        assertTrue((adapter.data[0] as RechargeGoodsBean).isSelect)
        adapter.getOnItemClickListener()!!.onItemClick(adapter, recycler, 1)
        assertFalse((adapter.data[0] as RechargeGoodsBean).isSelect)

        // Unchecked, the agreement is asked for first; closing that orders nothing.
        center.findViewById<View>(R.id.tv_next).performClick()
        idleUntil { shownText("继续开通") != null }
        // The prompt's close button is found in the activity window's decor view.
        center.window.decorView.findViewById<View>(R.id.close).performClick()
        idleUntil { shownText("继续开通") == null }
        assertTrue(backend.store.orders.list.isEmpty())
        // Closing the prompt leaves the agreement box unchecked, so the next tap asks again.
        assertFalse(center.findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked)
        center.findViewById<View>(R.id.tv_next).performClick()
        idleUntil { shownText("继续开通") != null }
        shownText("继续开通")!!.performClick()
        idleUntil { backend.store.orders.list.isNotEmpty() }
        val order = backend.store.orders.list.single()
        // The plan at position 1 gives 30 days, and a new order starts unpaid.
        assertEquals(30, order.day)
        assertFalse(order.paid)
        // After a pause and resume plus 500 ms of looper time, the membership label must still
        // show no membership while the order is unpaid.
        controller.pause().resume()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
        assertEquals("未开通", center.findViewById<TextView>(R.id.tv_time).text)

        // markPaid returns true for the order number just created.
        assertTrue(backend.store.orders.markPaid(order.no))
        Robolectric.buildActivity(WXPayEntryActivity::class.java,
            fromWechat(WXPayEntryActivity::class.java, PayResp())).setup()
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        controller.pause().resume()
        // After the next resume the label shows the expiry the store now holds for the user.
        idleUntil { center.findViewById<TextView>(R.id.tv_time).text == user.vipExpiredAt }
        center.findViewById<View>(R.id.iv_ktjl_bg).performClick()
        // The records screen is built from the intent that the click queued.
        val records = Robolectric.buildActivity(ActivationRecordActivity::class.java, nextStarted()).setup().get()
        val list = records.findViewById<RecyclerView>(R.id.recycler)
        idleUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == 1 }
        // a failed refresh stops its spinner
        backend.register("/v1/me/recharge/logs") { throw ApiError(5000, "服务繁忙") }
        val refresh = records.findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refresh.autoRefresh()
        // Waiting first for Refreshing and then for None shows the spinner both started and
        // stopped after the failure.
        idleUntil { refresh.state == RefreshState.Refreshing }
        idleUntil { refresh.state == RefreshState.None }
    }
}
