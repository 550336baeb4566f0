/*
 * Loads the member-center data and starts a recharge order. Each public method launches a
 * coroutine in viewModelScope that awaits one RxHttp request and, on success, publishes the parsed
 * result into one of the three observable fields for the UI to observe. The calls are independent
 * and can run in any order; they share no state beyond those fields. Failures show an error toast,
 * except in the profile fetch.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.getErrorMessage
import app.core.showErrorToast
import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.PayInfo
import com.dalmedor.xiakan.mvvm.model.RechargeGoodsBean
import com.dalmedor.xiakan.mvvm.model.UserInfo
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.toResponse
import rxhttp.wrapper.param.RxHttp

class MemberCenterViewModel : BaseViewModel() {
    var rechargeGoods = ObservableItemField<List<RechargeGoodsBean>>()
    var payInfo = ObservableItemField<PayInfo>()
    var userInfoField = ObservableItemField<UserInfo>()

    fun getUserInfo() {
        viewModelScope.launch {
            runCatching {
                RxHttp.get("/v1/me/profile")
                    .toResponse<UserInfo>()
                    .await()
            }.onSuccess {
                // If the profile request fails, userInfoField keeps its previous value and nothing
                // is shown to the user.
                userInfoField.assignValue(it)
            }.onFailure {
            }
        }
    }

    fun rechargeGoods() {
        viewModelScope.launch {
            runCatching {
                RxHttp.get("/v1/recharge/goods")
                    .toResponse<List<RechargeGoodsBean>>()
                    .await()
            }.onSuccess {
                // Preselect the first goods item
                it.firstOrNull()?.isSelect = true
                rechargeGoods.assignValue(it)
            }.onFailure {
                showErrorToast(it.getErrorMessage())
            }
        }
    }

    fun rechargeWxapppay(money: String, day: String, id: String) {
        viewModelScope.launch {
            runCatching {
                // Sends money, day and resources_id as form fields; this method only stores the
                // returned PayInfo in payInfo and does not start a payment itself.
                RxHttp.postForm("/v1/recharge/wxapppay")
                    .add("money", money)
                    .add("day", day)
                    .add("resources_id", id)
                    .toResponse<PayInfo>()
                    .await()
            }.onSuccess {
                payInfo.assignValue(it)
            }.onFailure {
                showErrorToast(it.getErrorMessage())
            }
        }
    }
}
