package com.dalmedor.xiakan.mvvm.view.login

import com.dalmedor.xiakan.signIn
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.startBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import prefs.UserPrefs

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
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
    fun aWrongSmsCodeIsRefusedAndTheRightOneSignsIn() {
        backend.signIn()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        login.findViewById<View>(R.id.tv_get_code).performClick()
        idleUntil { !login.findViewById<View>(R.id.tv_get_code).isEnabled }
        val code = backend.store.smsCodes["13800000000"]!!
        login.findViewById<EditText>(R.id.et_code).setText(if (code == "000000") "111111" else "000000")
        login.findViewById<View>(R.id.btn_login).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(login.isFinishing)
        login.findViewById<EditText>(R.id.et_code).setText(code)
        login.findViewById<View>(R.id.btn_login).performClick()
        idleUntil { login.isFinishing }
        assertEquals(backend.store.users().single { it.mobile == "13800000000" }.token, UserPrefs.getToken())
    }
}
