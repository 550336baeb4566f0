/*
 * Fetches the user's profile and pages through recharge logs, five per page, feeding the results
 * into a list adapter and stopping a SmartRefreshLayout's refresh and load-more spinners.
 * rechargeLogs holds the paging state: it resets page on a refresh, requests that page, and on
 * success advances page and hands the body to applyLogs, which either replaces or appends the
 * adapter data. page is read inside the coroutine, so two calls made before a response arrives
 * request the same page.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.dalmedor.xiakan.mvvm.viewmodel

import rxhttp.wrapper.param.RxHttp
import rxhttp.toAwait
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.example.libcommon.base.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.RechargeLogsBean
import com.dalmedor.xiakan.mvvm.model.RechargeLogsData
import com.dalmedor.xiakan.mvvm.model.UserInfo
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import app.core.getErrorMessage
import app.core.showErrorToast
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ActivationRecordViewModel : BaseViewModel() {
    val rechargeLogsBean = ObservableItemField<RechargeLogsBean>()
    val profile = ObservableItemField<UserInfo>()

    /**
     * Next page to request: 1 after a refresh, then incremented once per successful response, so a
     * refresh fetches page 1 and the following load-more fetches page 2.
     */
    var page = 1
    /**
     * Filled only from refresh responses; load-more pages go to the adapter but not into this
     * list.
     */
    val logList = ArrayList<RechargeLogsData>()

    fun getUserInfo() {
        viewModelScope.launch {
            val request = RxHttp.get("/v1/me/profile").toAwait(BaseRxHttp.wrapResponseParser<UserInfo>(typeOf<UserInfo>().javaType))
            runCatching { request.await() }
                .onSuccess { profile.assignValue(it) }
        }
    }

    fun rechargeLogs(isLoadMore: Boolean = false, mRefreshLayout: SmartRefreshLayout, adapter: ItemListAdapter? = null) {
        if (!isLoadMore) {
            page = 1
        }
        viewModelScope.launch {
            val param = HashMap<String, Any>()
            param["page"] = page
            param["size"] = 5
            val request = RxHttp.get("/v1/me/recharge/logs")
                .addAll(param)
                .toAwait(BaseRxHttp.wrapResponseParser<RechargeLogsBean>(typeOf<RechargeLogsBean>().javaType))
            runCatching {
                request.await()
            }.onSuccess {
                if (!isLoadMore) {
                    logList.clear()
                    mRefreshLayout.finishRefresh()
                }
                // Advanced only on success, so a failed load-more asks for the same page again
                // next time.
                page++
                applyLogs(it, isLoadMore, mRefreshLayout, adapter)
                networkError.assignValue(true)
            }.onFailure {
                // On failure a toast is shown and the spinner stops; page and logList stay
                // unchanged.
                showErrorToast(it.getErrorMessage())
                if (isLoadMore) mRefreshLayout.finishLoadMore() else mRefreshLayout.finishRefresh()
            }
        }
    }

    private fun applyLogs(bean: RechargeLogsBean, isLoadMore: Boolean, smartRefreshLayout: SmartRefreshLayout, adapter: ItemListAdapter?) {
        if (!isLoadMore) {
            // On a refresh the adapter is replaced with the response list, whether it is empty or
            // not.
            if (ObjectUtils.isEmpty(bean.data)) {
                adapter?.setList(bean.data)
            } else {
                logList.addAll(bean.data)
                adapter?.setList(bean.data)
            }
        } else {
            // Load-more stops the spinner the same way for an empty page, so this method never
            // puts the layout into a no-more-data state.
            if (ObjectUtils.isEmpty(bean.data)) {
                smartRefreshLayout.finishLoadMore()
            } else {
                smartRefreshLayout.finishLoadMore()
                val list: List<RechargeLogsData> = bean.data
                adapter?.addData(list)
            }
        }
    }
}
