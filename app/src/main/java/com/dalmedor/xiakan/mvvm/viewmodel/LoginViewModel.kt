/*
 * Drives phone login in two steps: getSmsCode, then login with the received code. Both requests
 * are encoded by ClickGuard, and both toggle the inherited empty flag around the call. A
 * successful login stores the returned string as the token and closes LoginActivity.
 * authChangeBind separately posts an openid and publishes the returned bean.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.ClickGuard
import app.core.getErrorMessage
import app.core.showErrorToast
import prefs.UserPrefs
import app.ui2.ActivityStack
import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.AuthWxLoginBean
import com.dalmedor.xiakan.mvvm.view.login.LoginActivity
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class LoginViewModel : BaseViewModel() {
    /**
     * True after a successful SMS send and false after a failed one, so the screen can tell which
     * happened.
     */
    private var smsEnabled: ObservableItemField<Boolean> = ObservableItemField()
    private var wxLoginBean:ObservableItemField<AuthWxLoginBean> = ObservableItemField()

    fun authChangeBind(code:String) {
        this.viewModelScope.launch {
            runCatching {
                // No onFailure handler, so a failed request shows nothing and leaves wxLoginBean
                // with its previous value.
                RxHttp.postForm("/v1/auth/changeBind")
                    .add("openid",code)
                    .toResponse<AuthWxLoginBean>()
                    .await()
            }.onSuccess {
                getWxLoginBean().assignValue(it)
            }
        }
    }

    fun getWxLoginBean():ObservableItemField<AuthWxLoginBean>{
        return wxLoginBean
    }

    fun getSmsEnabled(): ObservableItemField<Boolean> {
        return smsEnabled
    }

    /**
     * 发送短信验证码
     */
    fun getSmsCode(phoneNo: String) {
        // Raised before the coroutine starts and lowered in both outcome branches, so it never
        // stays true after the request finishes.
        empty.assignValue(true)
        this.viewModelScope.launch {
            runCatching {
                val map = hashMapOf<String, Any>()
                map["mobile"] = phoneNo
                var param = ClickGuard.encode(map)
                RxHttp.postForm("app/login/send-sms")
                    .add("param", param)
                    .toResponse<Any>()
                    .await()
            }.onSuccess {
                empty.assignValue(false)
                getSmsEnabled().assignValue(true)
            }.onFailure {
                showErrorToast(it.getErrorMessage())
                empty.assignValue(false)
                getSmsEnabled().assignValue(false)
            }
        }

    }

    /**
     * 登录
     */
    fun login(phoneNo: String, code: String) {
        empty.assignValue(true)
        this.viewModelScope.launch {
            runCatching {
                val map = hashMapOf<String, Any>()
                map["mobile"] = phoneNo
                map["code"] = code
                var param = ClickGuard.encode(map)
                // Unlike the other requests, this one posts as JSON rather than as a form, still
                // under the single param key.
                RxHttp.postJson("app/login/mobile")
                    .add("param", param)
                    .toResponse<String>()
                    .await()
            }.onSuccess {
                empty.assignValue(false)
                // The response body string itself is saved as the token before the login screen is
                // finished.
                UserPrefs.setToken(it)
                ActivityStack.getInstance().finishActivityByClass(LoginActivity::class.java)
            }.onFailure {
                empty.assignValue(false)
                showErrorToast(it.getErrorMessage())
            }
        }

    }
}
