/*
 * Pages through the user's recharge records with a form POST whose page number is passed through
 * ClickGuard.encode, and feeds them into a list adapter while stopping a SmartRefreshLayout's
 * spinners. loadList resets page on a refresh, sends the request, and on success advances page and
 * hands the list to applyList. chargeList keeps the refresh results, and the failure path checks
 * it to decide whether to signal networkError.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.dalmedor.xiakan.mvvm.viewmodel

import rxhttp.wrapper.param.RxHttp
import rxhttp.toAwait
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.example.libcommon.base.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dalmedor.xiakan.mvvm.model.ChargeRecordBean
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import app.core.ClickGuard
import app.core.getErrorMessage
import app.core.showErrorToast
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.BaseRxHttp
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class ChargeRecordViewModel : BaseViewModel() {
    /**
     * Set to 1 before the coroutine starts on a refresh and incremented after each successful
     * response, so a failed request leaves it unchanged and the next call retries the same page.
     */
    var page = 1
    val chargeList = arrayListOf<ChargeRecordBean>()

    fun loadList(isLoadMore: Boolean = false, mRefreshLayout: SmartRefreshLayout, adapter: ItemListAdapter? = null) {
        if (!isLoadMore) {
            page = 1
        }
        viewModelScope.launch {
            val param = HashMap<String, Any>()
            param["page"] = page
            // The page map goes through ClickGuard.encode and is sent as a single "param"
            // field.
            val encodedParam = ClickGuard.encode(param)
            val request = RxHttp.postForm("app/my-home/recharge/record")
                .add("param", encodedParam)
                .toAwait(BaseRxHttp.wrapResponseParser<List<ChargeRecordBean>>(typeOf<List<ChargeRecordBean>>().javaType))
            runCatching {
                request.await()
            }.onSuccess {
                if (!isLoadMore) {
                    chargeList.clear()
                    mRefreshLayout.finishRefresh()
                }
                page++
                applyList(it, isLoadMore, mRefreshLayout, adapter)
                // Signalled after every successful response, whether it was a refresh or a
                // load-more.
                refreshing.assignValue(true)
            }.onFailure {
                // A failed refresh raises networkError only when nothing has loaded yet. A failed
                // load-more shows a toast as well.
                if (!isLoadMore) {
                    if (chargeList.size == 0) {
                        networkError.assignValue(true)
                    }
                    mRefreshLayout.finishRefresh()
                } else {
                    showErrorToast(it.getErrorMessage())
                    networkError.assignValue(true)
                    mRefreshLayout.finishLoadMore()
                }
            }
        }
    }

    private fun applyList(list: List<ChargeRecordBean>, isLoadMore: Boolean, smartRefreshLayout: SmartRefreshLayout, adapter: ItemListAdapter?) {
        if (!isLoadMore) {
            if (ObjectUtils.isEmpty(list)) {
                // chargeList was just cleared in loadList, so an empty first page clears the
                // adapter.
                adapter?.setList(chargeList)
            } else {
                chargeList.addAll(list)
                adapter?.setList(chargeList)
            }
        } else {
            if (ObjectUtils.isEmpty(list)) {
                // An empty load-more page marks the end of the data, so the layout stops offering
                // further load-more.
                smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                smartRefreshLayout.finishLoadMore()
                // Appended pages reach the adapter only; chargeList keeps just the refresh page.
                adapter?.addData(list)
            }
        }
    }
}
