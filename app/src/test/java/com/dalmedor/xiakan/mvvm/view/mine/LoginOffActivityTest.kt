/*
 * Logs off a signed-in account from the log-off screen. The test sets the screen's countdown to 2
 * to shorten the wait. It then ticks the agreement box and taps the button. The account must be
 * gone from the backend, and the saved token cleared.
 */
package com.dalmedor.xiakan.mvvm.view.mine

import com.dalmedor.xiakan.signIn
import android.view.View
import android.widget.CheckBox
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.BackendTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.UserPrefs

@RunWith(RobolectricTestRunner::class)
class LoginOffActivityTest : BackendTest() {
    @Test
    fun afterTheCountdownAnAgreedLogoffRemovesTheAccount() {
        backend.signIn()
        val page = Robolectric.buildActivity(LoginOffActivity::class.java).setup().get()
        val button = page.findViewById<View>(R.id.btn_login_off)
        // Setting the countdown directly keeps the test from waiting through the screen's full
        // default delay.
        page.countdown = 2
        idleUntil { page.countdown == 0 }
        assertFalse(button.isEnabled)
        page.findViewById<CheckBox>(R.id.is_check_box).isChecked = true
        button.performClick()
        idleUntil { page.findViewById<View>(R.id.lin_success).visibility == View.VISIBLE }
        // The backend holds no users afterwards, so the account itself was removed, not just
        // logged out.
        assert(backend.store.users().isEmpty())
        assertEquals("", UserPrefs.getToken())
    }
}
