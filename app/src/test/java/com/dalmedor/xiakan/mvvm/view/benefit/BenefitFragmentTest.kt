package com.dalmedor.xiakan.mvvm.view.benefit

import com.dalmedor.xiakan.signIn
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import backend.BenefitEndpoints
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
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.UserPrefs

@RunWith(RobolectricTestRunner::class)
class BenefitFragmentTest {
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

    private fun openTab(): View = openFragment().requireView()

    private fun openFragment(): BenefitFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { main.supportFragmentManager.fragments.size == 4 }
        main.findViewById<View>(R.id.linear2).performClick()
        val tab = main.supportFragmentManager.fragments.filterIsInstance<BenefitFragment>().single()
        idleUntil { tab.view?.findViewById<RecyclerView>(R.id.rec_sign_in)?.let { (it.adapter as BaseQuickAdapter<*, *>).data.size } == 7 }
        return tab
    }

    private fun buttons(view: View): List<TextView> = when {
        view.id == R.id.btn -> listOf(view as TextView)
        view is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun finishingATaskCreditsItsRewardOnce() {
        UserPrefs.updateFavoriteState(2)
        val tasks = openTab().findViewById<RecyclerView>(R.id.rec_task)
        idleUntil { buttons(tasks).size == 6 }
        buttons(tasks)[1].performClick()
        idleUntil { buttons(tasks).getOrNull(1)?.text == "已完成" }
        assertEquals(20, backend.store.users().single().balance)
        buttons(tasks)[1].performClick()
        Thread.sleep(300)
        idleUntil { true }
        assertEquals(20, backend.store.users().single().balance)
    }

    @Test
    fun bindingAPhoneNeedsTheTextedCode() {
        val tab = openFragment()
        val tasks = tab.requireView().findViewById<RecyclerView>(R.id.rec_task)
        idleUntil { buttons(tasks).size == 6 }
        buttons(tasks)[5].performClick()
        val decor = tab.requireActivity().window.decorView
        idleUntil { decor.findViewById<View>(R.id.edit_phone) != null }
        decor.findViewById<EditText>(R.id.edit_phone).setText("13800000000")
        decor.findViewById<View>(R.id.tv_get_code).performClick()
        val outbox = BenefitEndpoints.of(backend.store).smsOutbox
        idleUntil { outbox.containsKey("13800000000") }
        decor.findViewById<EditText>(R.id.edit_code).setText("wrong")
        decor.findViewById<View>(R.id.tv_error_full).performClick()
        Thread.sleep(300)
        idleUntil { true }
        assertEquals(0, backend.store.users().single().balance)
        decor.findViewById<EditText>(R.id.edit_code).setText(outbox["13800000000"])
        decor.findViewById<View>(R.id.tv_error_full).performClick()
        idleUntil { backend.store.users().single().balance == 200 }
    }

    @Test
    fun signingInCreditsTodaysRewardOnce() {
        val view = openTab()
        val button = view.findViewById<TextView>(R.id.tv_sign_in)
        assertEquals("签到", button.text)
        button.performClick()
        idleUntil { button.text == "已签到" }
        assertFalse(button.isEnabled)
        assertEquals(10, backend.store.users().single().balance)
        idleUntil { view.findViewById<TextView>(R.id.tv_coin_number).text == "10" }
    }
}
