/*
 * Loads recharge options and starts a payment order, each as a coroutine in the view model's
 * scope. Both requests put their parameters in a map, encode it with ClickGuard.encode and post it
 * as the single "param" field. Results go out through observable fields: rechargeList plus the
 * loading, refreshing and networkError flags from BaseViewModel.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.core.ClickGuard
import app.core.PayHelper
import app.core.getErrorMessage
import app.core.showErrorToast
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.PayOrderBean
import com.dalmedor.xiakan.mvvm.model.RechargeBean
import kotlinx.coroutines.launch

class CoinChargeViewModel : BaseViewModel() {
    /**
     * Set only after a successful getList, and only after the loading or refreshing flag has been
     * raised.
     */
    val rechargeList = ObservableItemField<RechargeBean>()
    
    fun getList(pid: Int, episode: Int) {
        viewModelScope.launch {
            runCatching {
                val map = HashMap<String, Any>()
                map["type"] = 1
                // play_id and episode are only sent when an episode is given
                if (episode > 0) {
                    map["play_id"] = pid
                    map["episode"] = episode
                }
                val encrypt = ClickGuard.encode(map)
                RxHttp.postEncryptJson("app/my-home/recharge/list").add("param", encrypt).toResponse<RechargeBean>().await()
            }.onSuccess { 
                // An empty list raises loading (the empty state), any other refreshing (the content).
                (if (it.list.isEmpty()) loading else refreshing).assignValue(true)
                rechargeList.assignValue(it)
            }.onFailure { 
                showErrorToast(it.getErrorMessage())
                // Raised for any exception in the runCatching block, including one thrown while
                // encoding, not only for network failures.
                networkError.assignValue(true)
            }
        }
    }
    
    fun pay(pid: Int, activity: Activity) {
        viewModelScope.launch {
            runCatching {
                val map = HashMap<String, Any>()
                map["way"] = 1
                map["type"] = 1
                map["pid"] = pid
                val encrypt = ClickGuard.encode(map)
                RxHttp.postEncryptJson("app/my-home/order/pay").add("param", encrypt).toResponse<PayOrderBean>().await()
            }.onSuccess { 
                // A failed order request only shows a toast and, unlike getList, sets no flag.
                PayHelper.pay(activity, it.pay_info)
            }.onFailure { 
                showErrorToast(it.getErrorMessage())
            }
        }
    }
}
