/*
 * Signs in through LoginActivity against the test backend, first by SMS code and then through
 * WeChat. The SMS test reads the code the backend stored for the phone and enters one sure to
 * differ, expecting a refusal toast. It then enters the right code and expects the activity to
 * finish with that user's token saved. The WeChat test hands WXEntryActivity an auth response
 * directly and expects the returned code to be bound to the existing user.
 */
package com.dalmedor.xiakan.mvvm.view.login

import com.dalmedor.xiakan.signIn
import android.view.View
import android.widget.EditText
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.idleUntil
import com.dalmedor.xiakan.BackendTest
import com.dalmedor.xiakan.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import prefs.UserPrefs

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : BackendTest() {
    @Test
    fun aWrongSmsCodeIsRefusedAndTheRightOneSignsIn() {
        backend.signIn()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        login.findViewById<View>(R.id.tv_get_code).performClick()
        // The code button turns disabled once a code has been requested, which marks when the
        // store holds it.
        idleUntil { !login.findViewById<View>(R.id.tv_get_code).isEnabled }
        val code = backend.store.smsCodes["13800000000"]!!
        // Of "000000" and "111111" at most one can be the real code, so picking the other always
        // gives a wrong one.
        login.findViewById<EditText>(R.id.et_code).setText(if (code == "000000") "111111" else "000000")
        login.findViewById<View>(R.id.btn_login).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(login.isFinishing)
        login.findViewById<EditText>(R.id.et_code).setText(code)
        login.findViewById<View>(R.id.btn_login).performClick()
        idleUntil { login.isFinishing }
        // The saved token must belong to the user with this mobile.
        assertEquals(backend.store.users().single { it.mobile == "13800000000" }.token, UserPrefs.getToken())
    }

    @Test
    fun weChatSignInSaysItIsNotInstalledAndAReturnedCodeChangesTheBind() {
        backend.signIn()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.iv_wechat_login).performClick()
        // With no WeChat app on the Robolectric device the click only shows the toast, and the
        // activity stays open.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        // WeChat's answer as the OpenSDK hands it to the app's entry screen
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        // errCode 0 is a successful response carrying the returned code.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-user-1" })
        idleUntil { login.isFinishing }
        // single() shows the code was bound to the one existing user rather than creating a
        // second.
        val user = backend.store.users().single()
        assertEquals("wx-user-1", user.open_id)
        assertEquals(user.token, UserPrefs.getToken())
        assertEquals("2", UserPrefs.getLoginType())
    }
}
