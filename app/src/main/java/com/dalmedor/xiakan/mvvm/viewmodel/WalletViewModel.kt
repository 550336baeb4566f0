/*
 * Wraps three wallet HTTP calls, each launched in viewModelScope, and publishes each parsed result
 * into one of the observable fields for the view to watch. Login and withdrawal send form posts,
 * and the balance is a plain GET. On failure, balance and withdrawal show the error message as a
 * toast, while login drops the error silently.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.getErrorMessage
import app.core.showErrorToast
import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.AuthWxLoginBean
import com.dalmedor.xiakan.mvvm.model.MeBalanceBean
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class WalletViewModel : BaseViewModel() {
    val meBalanceBean = ObservableItemField<MeBalanceBean>()
    val withdrawResult = ObservableItemField<String>()
    val authWxLoginBean = ObservableItemField<AuthWxLoginBean>()

    /**
     * Posts the code to the login endpoint. Any thrown failure is caught by runCatching, so
     * authWxLoginBean keeps its previous value and no toast is shown.
     */
    fun authWxLogin(code: String) {
        viewModelScope.launch {
            kotlin.runCatching {
                RxHttp.postForm("/v1/auth/wxLogin")
                    .add("code", code)
                    .toResponse<AuthWxLoginBean>()
                    .await()
            }.onSuccess {
                authWxLoginBean.assignValue(it)
            }
        }
    }

    fun meBalance() {
        viewModelScope.launch {
            val bean = try {
                RxHttp.get("/v1/me/balance")
                    .toResponse<MeBalanceBean>()
                    .await()
            } catch (e: Throwable) {
                showErrorToast(e.getErrorMessage())
                return@launch
            }
            // Mark the rule that matches the current level as selected
            bean.rulesList.forEach { rules ->
                if (rules.level == bean.level) {
                    // This only ever sets the flag to true, so rules at other levels keep whatever
                    // isSelect value they arrived with. The marking happens before assignValue so
                    // that observers receive the already-marked list.
                    rules.isSelect = true
                }
            }
            meBalanceBean.assignValue(bean)
        }
    }

    fun withdrawStore(money: String) {
        viewModelScope.launch {
            val result = try {
                RxHttp.postForm("/v1/withdraw/store")
                    .add("money", money)
                    .toResponse<String>()
                    .await()
            } catch (e: Throwable) {
                showErrorToast(e.getErrorMessage())
                return@launch
            }

            // The raw string response is published unchanged; nothing is assigned when the request
            // throws.
            withdrawResult.assignValue(result)
        }
    }
}
