/*
 * Pages through consume records. loadList posts the current page number, and updateList either
 * refreshes the list or appends the new page. page and records persist across calls. A refresh
 * resets page to 1 but clears records only after its response succeeds, so a failed refresh keeps
 * the old rows. Each outcome also ends the SmartRefreshLayout's refresh or load-more state and may
 * set the inherited refreshing or networkError fields.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ObjectUtils
import com.example.libcommon.base.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dalmedor.xiakan.mvvm.model.ConsumeRecordBean
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import app.core.ClickGuard
import app.core.getErrorMessage
import app.core.showErrorToast

class MoneyRemainViewModel : BaseViewModel() {

    /**
     * Next page to request. It advances only after a successful response, so a failed load-more
     * retries the same page.
     */
    var page = 1
    /**
     * Filled only on refresh; load-more pages reach the adapter through addData and are not added
     * here.
     */
    val records = arrayListOf<ConsumeRecordBean>()

    fun loadList(
        isLoadMore: Boolean,
        mRefreshLayout: SmartRefreshLayout,
        adapter: ItemListAdapter?
    ) {
        // When isLoadMore is false, paging restarts from page 1; when true, the stored page is
        // requested to append more.
        if (!isLoadMore) page = 1
        viewModelScope.launch {
            val param = HashMap<String, Any>()
            param["page"] = page
            // The page map is passed through ClickGuard.encode and sent as the single form field
            // "param".
            val parameter = ClickGuard.encode(param)
            val request = run {
                RxHttp.postForm(
                    "app/my-home/consume/record"
                )
                    .add(
                        "param",
                        parameter
                    )
                    .toResponse<List<ConsumeRecordBean>>()
            }
            kotlin.runCatching {
                request.await()
            }
                .onSuccess {
                    if (!isLoadMore) {
                        records.clear()
                        mRefreshLayout.finishRefresh()
                    }
                    // Example: a refresh requests page 1 and, on success, moves page to 2, so the
                    // next load-more asks for page 2.
                    page++
                    updateList(it, isLoadMore, mRefreshLayout, adapter)
                    // Set after every successful load, whether refresh or load-more.
                    refreshing.assignValue(true)
                }
                .onFailure {
                    if (!isLoadMore) {
                        // networkError is set only when a reload fails with nothing loaded yet.
                        if (records.size == 0) {
                            networkError.assignValue(true)
                        }
                        mRefreshLayout.finishRefresh()
                    } else {
                        // A failed load-more shows a toast and sets networkError even when rows
                        // are already displayed.
                        showErrorToast(it.getErrorMessage())
                        networkError.assignValue(true)
                        mRefreshLayout.finishLoadMore()
                    }
                }
        }

    }

    private fun updateList(
        list: List<ConsumeRecordBean>,
        isLoadMore: Boolean,
        ref: SmartRefreshLayout,
        adapter: ItemListAdapter?
    ) {
        //是否刷新
        if (!isLoadMore) {
            //是否是null
            if (!ObjectUtils.isEmpty(list)) {
                // On refresh, both branches hand records to the adapter; an empty first page
                // leaves it empty after the clear in loadList.
                records.addAll(list)
                adapter?.setList(records)
            } else {
                adapter?.setList(records)
            }
            //加载更多
        } else {
            //加载更多为null
            if (ObjectUtils.isEmpty(list)) {
                // An empty load-more page puts the layout in its no-more-data state, although page
                // was still incremented.
                ref.finishLoadMoreWithNoMoreData()
                //加载更多有数据
            } else {
                ref.finishLoadMore()
                adapter?.addData(list)
            }
        }
    }

}
