/*
 * Fetches the profile and system settings and runs WeChat login and binding. Each call launches a
 * coroutine in viewModelScope and awaits an RxHttp response. On success, it assigns the parsed
 * bean to an ObservableItemField. runCatching catches every failure, and only login reports it,
 * with a toast.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import app.core.getErrorMessage
import app.core.showErrorToast
import androidx.lifecycle.viewModelScope
import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.AuthWxLoginBean
import com.dalmedor.xiakan.mvvm.model.SysConfBean
import com.dalmedor.xiakan.mvvm.model.UserInfo
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class MineViewModel: BaseViewModel() {
    val userInfo = ObservableItemField<UserInfo>()

    fun getUserInfo() {
        viewModelScope.launch {
            val response = run {
                val url = "/v1/me/profile"
                val param = RxHttp.get(url)
                param.toResponse<UserInfo>()
            }
            // With no onFailure, a failed profile request leaves userInfo holding its previous
            // value.
            kotlin.runCatching {
                response.await()
            }.onSuccess {
                userInfo.assignValue(it)
            }
        }
    }


    //系统参数
    val sysConf = ObservableItemField<SysConfBean>()
    /**
     * Follows getUserInfo's pattern: on failure, sysConf keeps its old value and nothing is shown.
     */
    fun sysConf() {
        viewModelScope.launch {
            val response = run {
                val url = "/v1/sys/conf"
                val param = RxHttp.get(url)
                param.toResponse<SysConfBean>()
            }
            kotlin.runCatching {
                response.await()
            }.onSuccess {
                sysConf.assignValue(it)
            }
        }
    }


    /**
     * Both authWxLogin and authChangeBind write here, so observers see whichever call last
     * succeeded.
     */
    val authWxLogin= ObservableItemField<AuthWxLoginBean>()
    //微信登录
    fun authWxLogin(code: String) {
        viewModelScope.launch {
            val response = run {
                val url = "/v1/auth/wxLogin"
                val param = RxHttp.postForm(url)
                param.add("code", code)
                param.toResponse<AuthWxLoginBean>()
            }
            kotlin.runCatching {
                response.await()
            }.onSuccess {
                authWxLogin.assignValue(it)
            }.onFailure {
                // Only this method shows errors to the user.
                showErrorToast(it.getErrorMessage())
            }
        }
    }

    //绑定微信
    fun authChangeBind(code: String) {
        viewModelScope.launch {
            val response = run {
                val url = "/v1/auth/changeBind"
                val param = RxHttp.postForm(url)
                // The incoming value is sent under the form field name "openid".
                param.add("openid", code)
                param.toResponse<AuthWxLoginBean>()
            }
            kotlin.runCatching {
                response.await()
            }.onSuccess {
                authWxLogin.assignValue(it)
            }
        }

    }

}
