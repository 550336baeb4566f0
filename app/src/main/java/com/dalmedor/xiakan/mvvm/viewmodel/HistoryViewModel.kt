/*
 * Loads watch history from /v1/movie/histories in pages of 20 into a SmartRefreshLayout and an
 * optional ItemListAdapter. loadRecentList fetches in viewModelScope, advances page on success and
 * hands the body to dealResult, which replaces adapter rows on refresh and appends them on
 * load-more. Failures end the refresh or load-more state and may set networkError, and page and
 * dramas persist between calls.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.getErrorMessage
import app.core.showErrorToast
import com.example.libcommon.base.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dalmedor.xiakan.mvvm.model.Drama
import com.dalmedor.xiakan.mvvm.model.WatchRecordBean
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class HistoryViewModel : BaseViewModel() {

    /**
     * Next page to fetch: a refresh resets it to 1 and a success sets it to the fetched page plus
     * one.
     */
    var page = 1
    /**
     * Holds only rows from refreshes, and its size decides whether a failed refresh sets
     * networkError.
     */
    var dramas: ArrayList<Drama> = ArrayList()

    fun loadRecentList(isLoadMore: Boolean, mRefreshLayout: SmartRefreshLayout, mAdapter: ItemListAdapter?) {
        if (!isLoadMore) {
            page = 1
        }
        viewModelScope.launch {
            // The page asked for: the first display loads page 1 twice at once (lazy load and resume).
            val requested = page
            kotlin.runCatching {
                val map = HashMap<String, Any>()
                map["page"] = requested
                map["size"] = 20
                RxHttp.get( "/v1/movie/histories").addAll(map)
                    .toResponse<WatchRecordBean>()
                    .await()
            }.onSuccess {
                // Old rows are dropped only after a successful refresh, so a failed refresh leaves
                // them in place.
                if (!isLoadMore) {
                    dramas.clear()
                    mRefreshLayout.finishRefresh()
                }
                // Set from requested instead of incremented, so two overlapping page-1 loads both
                // leave page at 2 rather than 3.
                page = requested + 1
                dealResult(it, isLoadMore, mRefreshLayout, mAdapter)
                refreshing.assignValue(true)
            }.onFailure {
                if (!isLoadMore) {
                    // Only an empty list sets networkError on a failed refresh; a list already shown
                    // stays visible without a toast.
                    if(dramas.size==0){
                        networkError.assignValue(true)
                    }
                    mRefreshLayout.finishRefresh()
                }else{
                    showErrorToast(it.getErrorMessage())
                    networkError.assignValue(true)
                    mRefreshLayout.finishLoadMore()
                }
            }

        }
    }


    private fun dealResult(watchRecordBean: WatchRecordBean, isLoadMore: Boolean, mRefreshLayout: SmartRefreshLayout, mAdapter: ItemListAdapter?) {
        //刷新时替换列表，加载更多时追加
        if (!isLoadMore) {
            if (watchRecordBean.data.isNullOrEmpty()) {
                // Empty or null data still goes to setList before returning, and dramas stays
                // empty.
                mAdapter?.setList(watchRecordBean.data)
                return
            }
            dramas.addAll(watchRecordBean.data)
            mAdapter?.setList(watchRecordBean.data)
        } else {
            if (watchRecordBean.data.isNullOrEmpty()) {
                // finishLoadMore() is called on both branches so the load-more state always ends, with or
                // without new rows.
                mRefreshLayout.finishLoadMore()
                return
            }
            mRefreshLayout.finishLoadMore()
            mAdapter?.addData(watchRecordBean.data)
        }
    }


}
