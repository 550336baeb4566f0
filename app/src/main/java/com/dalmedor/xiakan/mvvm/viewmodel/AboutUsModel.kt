/*
 * Loads the system configuration from /v1/sys/conf and stores the parsed result in sysConfBean for
 * observers; userInfo and authWxLogin are only declared here. Each call starts its own coroutine
 * in viewModelScope, so it is cancelled along with the view model.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.dalmedor.xiakan.mvvm.viewmodel

import rxhttp.wrapper.param.RxHttp
import rxhttp.toAwait
import androidx.lifecycle.viewModelScope
import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.AuthWxLoginBean
import com.dalmedor.xiakan.mvvm.model.SysConfBean
import com.dalmedor.xiakan.mvvm.model.UserInfo
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AboutUsModel : BaseViewModel() {
    val userInfo = ObservableItemField<UserInfo>()
    val sysConfBean = ObservableItemField<SysConfBean>()
    val authWxLogin = ObservableItemField<AuthWxLoginBean>()

    fun sysConf() {
        viewModelScope.launch {
            val request = RxHttp.get("/v1/sys/conf").toAwait(BaseRxHttp.wrapResponseParser<SysConfBean>(typeOf<SysConfBean>().javaType))
            // A failed request is absorbed by runCatching, so sysConfBean keeps its previous value
            // and nothing is reported.
            runCatching { request.await() }
                .onSuccess { sysConfBean.assignValue(it) }
        }
    }
}
