/*
 * Sends a withdrawal payment request for one record id and publishes the parsed WithdrawPayBean to
 * withdrawData. The id goes out as a plain form field without ClickGuard encoding.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.getErrorMessage
import app.core.showErrorToast
import com.example.libcommon.base.BaseViewModel
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.WithdrawPayBean
import rxhttp.wrapper.param.RxHttp
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class WalletRecordViewModel : BaseViewModel() {
    var withdrawData: ObservableItemField<WithdrawPayBean> = ObservableItemField()

    @OptIn(ExperimentalStdlibApi::class)
    fun withdrawPay(id: String) {
        viewModelScope.launch {
            // response body is parsed into the bean type
            val request = RxHttp.postForm("/v1/withdraw/pay").add("id", id)
                .toAwait(BaseRxHttp.wrapResponseParser<WithdrawPayBean>(typeOf<WithdrawPayBean>().javaType))
            runCatching {
                request.await()
            }.onSuccess {
                // Only a successful response updates withdrawData, so observers hear nothing for a
                // failed attempt.
                withdrawData.assignValue(it)
            }.onFailure {
                // A failure shows a toast and leaves withdrawData unchanged.
                showErrorToast(it.getErrorMessage())
            }
        }
    }
}
