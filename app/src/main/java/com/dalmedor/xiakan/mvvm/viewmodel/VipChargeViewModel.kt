/*
 * Loads the recharge package list and starts payment for a chosen package. Both requests encode
 * their parameters with ClickGuard.encode into a single "param" form field and parse the wrapped
 * response into a bean. Failures are reported with a toast, and list loading also raises
 * networkError. pay passes the returned pay_info to PayHelper together with the caller's activity.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.core.ClickGuard
import app.core.PayHelper
import app.core.getErrorMessage
import app.core.showErrorToast
import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.PayOrderBean
import com.dalmedor.xiakan.mvvm.model.RechargeBean
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class VipChargeViewModel : BaseViewModel() {
    var rechargeData = ObservableItemField<RechargeBean>()

    @OptIn(ExperimentalStdlibApi::class)
    fun getList() {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>()
            map["type"] = 2
            val param = ClickGuard.encode(map)
            // response body is parsed into the bean type
            val request = RxHttp.postForm("app/my-home/recharge/list").add("param", param)
                .toAwait(BaseRxHttp.wrapResponseParser<RechargeBean>(typeOf<RechargeBean>().javaType))
            runCatching {
                request.await()
            }.onSuccess {
                (if (it.list.isEmpty()) loading else refreshing).assignValue(true)
                rechargeData.assignValue(it)
            }.onFailure {
                showErrorToast(it.getErrorMessage())
                // Sets the error flag in addition to the toast, and rechargeData keeps whatever
                // value it held before.
                networkError.assignValue(true)
            }
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun pay(pid: Int, activity: Activity) {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>()
            map["way"] = 1
            map["type"] = 2
            map["pid"] = pid
            val params = ClickGuard.encode(map)
            // response body is parsed into the bean type
            val request = RxHttp.postForm("app/my-home/order/pay").add("param", params)
                .toAwait(BaseRxHttp.wrapResponseParser<PayOrderBean>(typeOf<PayOrderBean>().javaType))
            runCatching {
                request.await()
            }.onSuccess {
                // The activity stays referenced by this coroutine until the response arrives and
                // is then passed to PayHelper with pay_info.
                PayHelper.pay(activity, it.pay_info)
            }.onFailure {
                // On failure no payment is started, and the toast is the only signal.
                showErrorToast(it.getErrorMessage())
            }
        }
    }
}
