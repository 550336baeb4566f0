/*
 * Drives two paged lists on an edit screen, follows and watch history, by fetching pages with
 * RxHttp inside viewModelScope and pushing the results into a SmartRefreshLayout and an
 * ItemListAdapter passed in on each call. Both loaders share one page counter: a refresh resets it
 * to 1, and each successful response advances it. Every fetched item gets showSelect set to true
 * before it reaches the adapter. The delete calls send comma-joined ids and raise emptyField on
 * success, and deleting follows then reloads the first follow page.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.getErrorMessage
import app.core.showErrorToast
import com.example.libcommon.base.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.Data
import com.dalmedor.xiakan.mvvm.model.Drama
import com.dalmedor.xiakan.mvvm.model.FollowsBean
import com.dalmedor.xiakan.mvvm.model.WatchRecordBean
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class EditViewModel: BaseViewModel() {
    /**
     * Shared by loadLikeList and loadRecentList; it holds the next page to request, so a load-more
     * on one list continues from the other list's count unless a refresh ran first.
     */
    var page: Int = 1
    val pageSize: Int = 30
    /**
     * Accumulated follow items; cleared on each successful refresh and used as the list the
     * adapter is reset from.
     */
    val dataList = arrayListOf<Data>()
    val emptyField = ObservableItemField<Boolean> ()
    /**
     * History items collected from refresh responses only; load-more pages go to the adapter but
     * are not added here.
     */
    val dramaList = arrayListOf<Drama>()

    fun loadLikeList(loadMore: Boolean, mRefreshLayout: SmartRefreshLayout, listAdapter: ItemListAdapter?) {
        // Only a refresh resets paging; a load-more requests whatever value page currently holds.
        if (!loadMore) page = 1
        viewModelScope.launch {
            kotlin.runCatching {
                RxHttp.get("/v1/movie/follows")
                    .add("page", page)
                    .add("size", pageSize)
                    .toResponse<FollowsBean>()
                    .await()
            }.onSuccess { result ->
                if (!loadMore) {
                    dataList.clear()
                    mRefreshLayout.finishRefresh()
                }
                // Advances even when the page came back empty; for example, a refresh requests
                // page 1 and leaves page at 2 for the next load-more.
                page++
                applyFollowItems(
                    result.data,
                    loadMore,
                    mRefreshLayout,
                    listAdapter
                )
                refreshing.assignValue(true)
            }.onFailure {
                if (!loadMore) {
                    // On a failed refresh, networkError is only raised while no follows are cached.
                    if (dataList.size == 0) networkError.assignValue(true)
                    mRefreshLayout.finishRefresh()
                }else {
                    // A failed load-more always shows a toast and flags networkError, however many
                    // items are already listed.
                    showErrorToast(it.getErrorMessage())
                    networkError.assignValue(true)
                    mRefreshLayout.finishLoadMore()
                }
            }
        }
    }

    fun loadRecentList(loadMore: Boolean, mRefreshLayout: SmartRefreshLayout, listAdapter: ItemListAdapter?) {
        if (!loadMore) page = 1
        viewModelScope.launch {
            kotlin.runCatching {
                RxHttp.get("/v1/movie/histories")
                    .addAll(hashMapOf(Pair("page", page), Pair("size", pageSize)))
                    .toResponse<WatchRecordBean>()
                    .await()
            }.onSuccess { result ->
                if (!loadMore) {
                    dramaList.clear()
                    mRefreshLayout.finishRefresh()
                }
                page++
                applyHistoryItems(
                    result,
                    loadMore,
                    mRefreshLayout,
                    listAdapter
                )
                refreshing.assignValue(true)
            }.onFailure {
                if (!loadMore) {
                    if (dramaList.size == 0) networkError.assignValue(true)
                    mRefreshLayout.finishRefresh()
                }else {
                    showErrorToast(it.getErrorMessage())
                    networkError.assignValue(true)
                    mRefreshLayout.finishLoadMore()
                }
            }
        }
    }

    private fun applyHistoryItems(bean: WatchRecordBean, loadMore: Boolean, layout: SmartRefreshLayout, adapter: ItemListAdapter?) {
        if (!loadMore) {
            // An empty or null refresh result is still passed to setList instead of leaving the
            // old rows in place.
            if (bean.data.isNullOrEmpty()) {
                adapter?.setList(bean.data)
            } else {
                bean.data.forEach{
                    it.showSelect = true
                }
                dramaList.addAll(bean.data)
                adapter?.setList(bean.data)
            }
        } else {
            if (bean.data.isNullOrEmpty()) {
                // An empty load-more page marks the end of history, so the layout stops offering
                // further loads.
                layout.finishLoadMoreWithNoMoreData()
            } else {
                layout.finishLoadMore()
                bean.data.forEach{
                    it.showSelect = true
                }
                adapter?.addData(bean.data)
            }
        }
    }

    private fun applyFollowItems(list:List<Data>, loadMore:Boolean, layout: SmartRefreshLayout, adapter: ItemListAdapter?){
        if (!loadMore) {
            if (list.isNullOrEmpty()) {
                // dataList was cleared just before this call, so an empty refresh resets the
                // adapter to an empty list.
                adapter?.setList(dataList)
            } else {
                list.forEach {
                    it.showSelect = true
                }
                dataList.addAll(list)
                adapter?.setList(dataList)
            }
        } else {
            if (list.isNullOrEmpty()) {
                // Unlike history, an empty follow page only ends the current load-more and does
                // not declare that no more data remains.
                layout.finishLoadMore()
            } else {
                layout.finishLoadMore()
                list.forEach {
                    it.showSelect = true
                }
                adapter?.addData(list)
            }
        }
    }

    fun delFollow(listIds: List<String>, mRefreshLayout: SmartRefreshLayout, listAdapter: ItemListAdapter?) {
        viewModelScope.launch {
            kotlin.runCatching {
                // The ids are joined with commas and sent as a GET query; for example, ["3","7"]
                // becomes ids=3,7.
                RxHttp.get("/v1/movie/follows/manage")
                    .add("ids", listIds.joinToString(separator = ","))
                    .toResponse<Any>()
                    .await()
            }.onSuccess {
                // Raised on every successful delete, before the reload below returns its result.
                emptyField.assignValue(true)
                // reload the first page of follows after deleting
                loadLikeList(false, mRefreshLayout, listAdapter)
            }.onFailure {
                showErrorToast(it.getErrorMessage())
            }
        }
    }

    fun delHistory(listIds: List<String>, mRefreshLayout: SmartRefreshLayout, listAdapter: ItemListAdapter?) {
        viewModelScope.launch {
            kotlin.runCatching {
                RxHttp.get("/v1/movie/history/manage")
                    .add("ids", listIds.joinToString(separator = ","))
                    .toResponse<Any>()
                    .await()
            }.onSuccess {
                // Unlike delFollow, no reload of the history list is started here.
                emptyField.assignValue(true)
            }.onFailure {
                showErrorToast(it.getErrorMessage())
            }
        }
    }
}
