/*
 * Fetches the balance from /v1/me/balance each time meBalance is called and publishes it through
 * balance; on failure only an error toast shows and balance keeps its last value.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.getErrorMessage
import app.core.showErrorToast
import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.MeBalanceBean
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class IncomeRecordViewModel : BaseViewModel() {
    var  balance = ObservableItemField<MeBalanceBean>()


    fun meBalance() {
        viewModelScope.launch {
            kotlin.runCatching {
                RxHttp.get("/v1/me/balance")
                    .toResponse<MeBalanceBean>()
                    .await()
            }.onSuccess {
                // Replaces any earlier value, so observers see the latest successful response.
                balance.assignValue(it)
            }.onFailure {
                showErrorToast(it.getErrorMessage())
            }
        }
    }

}
