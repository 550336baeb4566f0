/*
 * Exercises withdrawals from WalletActivity for a signed-in user against the per-test backend.
 * withdraw opens the wallet, waits for its four withdrawal rules, selects one and presses next.
 * The first test withdraws rule 0 and then checks the income-record screen: a pending cash row
 * must hand WeChat's confirm data to the page's ViewModel, while a finished row must not. The
 * second test picks rule 1, which exceeds the balance, and expects no screen to open.
 */
package com.dalmedor.xiakan.mvvm.view.benefit

import com.dalmedor.xiakan.signIn
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.mvvm.model.Rules
import com.dalmedor.xiakan.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.UserPrefs
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.dalmedor.xiakan.mvvm.viewmodel.WalletRecordViewModel

@RunWith(RobolectricTestRunner::class)
class WalletActivityTest : BackendTest() {
    @Before
    fun setUp() {
        backend.signIn()
        // Login type "2" is saved before any activity is built.
        UserPrefs.setLoginType("2")
    }

    private fun withdraw(rule: Int): WalletActivity {
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        val recycler = wallet.findViewById<RecyclerView>(R.id.recycler)
        val adapter = recycler.adapter as BaseQuickAdapter<*, *>
        // Also waits for position 3 to have a bound holder, so both click targets below exist.
        idleUntil { adapter.data.size == 4 && recycler.findViewHolderForAdapterPosition(3) != null }
        recycler.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Tapping position 2 first shows that a later tap moves the selection: the check below
        // allows only `rule` to be selected.
        recycler.findViewHolderForAdapterPosition(rule)!!.itemView.performClick()
        assertEquals(listOf(rule), adapter.data.indices.filter { (adapter.data[it] as Rules).isSelect })
        wallet.findViewById<View>(R.id.tv_next).performClick()
        return wallet
    }

    @Test
    fun withdrawingTheNewUserMoneyOpensTheResultPageAndLeavesARecordToConfirm() {
        withdraw(0)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil { app.peekNextStartedActivity() != null }
        // A granted withdrawal opens the result screen.
        assertEquals(WithdrawalResultsActivity::class.java.name, app.nextStartedActivity.component!!.className)
        Robolectric.buildActivity(IncomeRecordActivity::class.java).setup().get().let { records ->
            idleUntil { records.supportFragmentManager.fragments.size == 2 }
            val pages = records.supportFragmentManager.fragments.filterIsInstance<IncomeRecordFragment>()
            // The coin page has no rows; the cash page has two.
            idleUntil { pages.map { it.adapter?.data?.size } == listOf(0, 2) }
            val cash = pages[1].requireView().findViewById<RecyclerView>(R.id.recyclerview)
            idleUntil { cash.findViewHolderForAdapterPosition(1) != null }
            // The first cash row is the pending withdrawal waiting for confirmation.
            assertEquals("待提现", cash.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.checked).text)
            // The second row is the 0.30 new-user credit.
            assertEquals("+0.30", cash.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.day).text)
            // Only the pending row asks for WeChat's transfer confirm; WeChat is not here, so nothing opens.
            val pay = ViewModelProvider(pages[1]).get(WalletRecordViewModel::class.java).withdrawData
            cash.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            Thread.sleep(300)
            // The sleep and single idle let any reply land before asserting that the finished row
            // set nothing.
            idleUntil { true }
            assertNull(pay.value)
            cash.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idleUntil { pay.value != null }
            // packageX carries the withdrawal id and amount for the confirm step.
            assertEquals("withdraw_id=1&money=0.30", pay.value!!.packageX)
            // Nothing opens, because no WeChat client is installed here.
            assertNull(app.peekNextStartedActivity())
        }
    }

    @Test
    fun withdrawingMoreThanTheBalanceIsRefused() {
        withdraw(1)
        // Gives any refusal or grant reply time to arrive; no started activity means the
        // withdrawal was refused.
        Thread.sleep(500)
        idleUntil { true }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }
}
