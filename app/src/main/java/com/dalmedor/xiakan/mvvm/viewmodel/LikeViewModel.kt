/*
 * Lists followed items from /v1/movie/follows, 30 per page, and deletes selected ones through
 * /v1/movie/follows/manage. loadLikeList resets page on refresh, fetches in viewModelScope and
 * passes rows to dealResult, which keeps every received row in likes and replaces or appends
 * adapter rows. delFollow sends the ids comma-joined, then sets delFollowResult and reloads from
 * page 1 with the same layout and adapter.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.getErrorMessage
import app.core.showErrorToast
import com.example.libcommon.base.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.Data
import com.dalmedor.xiakan.mvvm.model.FollowsBean
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class LikeViewModel : BaseViewModel() {
    /**
     * Next page to request, so after a successful refresh it is 2.
     */
    var page: Int = 1
    var pageSize: Int = 30

    var likes: ArrayList<Data> = ArrayList()
    val delFollowResult = ObservableItemField<Boolean>()

    /**
     * ids carries every selected id in one comma-separated value, e.g. ["3","7"] becomes ids=3,7.
     */
    fun delFollow(listIds: MutableList<String>,mRefreshLayout: SmartRefreshLayout,mAdapter: ItemListAdapter?) {
        viewModelScope.launch {
            kotlin.runCatching {
                RxHttp.get("/v1/movie/follows/manage")
                    .add("ids",listIds.joinToString(","))
                    .toResponse<Any>()
                    .await()
            }.onSuccess {
                delFollowResult.assignValue(true)
                // Reloading as a refresh restarts paging at 1, so the deleted rows drop from the
                // list.
                loadLikeList(false,mRefreshLayout,mAdapter)
            }.onFailure {
                showErrorToast(it.getErrorMessage())
            }
        }
    }

    fun loadLikeList(isLoadMore: Boolean, mRefreshLayout: SmartRefreshLayout, mAdapter: ItemListAdapter?) {
        if (!isLoadMore) {
            page = 1
        }
        viewModelScope.launch {
            kotlin.runCatching {
                    // page is read when the coroutine runs, not when loadLikeList is called.
                    RxHttp.get("/v1/movie/follows")
                    .add("page", page)
                    .add("size", pageSize)
                    .toResponse<FollowsBean>()
                    .await()
            }.onSuccess {
                if (!isLoadMore) {
                    likes.clear()
                    mRefreshLayout.finishRefresh()
                }
                // Advanced on every success, even when the page came back empty.
                page++
                dealResult(it.data, isLoadMore, mRefreshLayout, mAdapter)
                refreshing.assignValue(true)
            }.onFailure {
                if (!isLoadMore) {
                    // The error state shows only when nothing is shown yet; otherwise the old list
                    // stays.
                    if(likes.size==0){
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


    private fun dealResult(data: MutableList<Data>, isLoadMore: Boolean, mRefreshLayout: SmartRefreshLayout, mAdapter: ItemListAdapter?) {
        //刷新时替换列表，加载更多时追加
        if (!isLoadMore) {
            if (data.isNullOrEmpty()) {
                // likes was just cleared, so setList(likes) empties the adapter.
                mAdapter?.setList(likes)
                return
            }
            likes.addAll(data)
            mAdapter?.setList(likes)
        } else {
            if (data.isNullOrEmpty()) {
                mRefreshLayout.finishLoadMore()
                return
            }
            mRefreshLayout.finishLoadMore()
            // Appending to likes as well keeps it matching the adapter, which the failure check on
            // likes.size relies on.
            likes.addAll(data)
            mAdapter?.addData(data)
        }
    }



}
