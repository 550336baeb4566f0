/*
 * Shows the paged list of followed items and deletes selected ones. loadLikeList requests a page
 * using the shared page counter, and updateListView then feeds the result into dataList and the
 * adapter. The refresh layout's header and footer spinners are closed along the way. delFollow
 * deletes the given ids on the server and then reloads from the first page. The layout and adapter
 * are passed into each call rather than held by the view model.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.getErrorMessage
import app.core.showErrorToast
import com.blankj.utilcode.util.ObjectUtils
import com.example.libcommon.base.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.Data1
import com.dalmedor.xiakan.mvvm.model.FollowsBean1
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class MineLikeViewModel : BaseViewModel() {
    /**
     * Next page to request: reset to 1 on refresh and incremented only after a successful load, so
     * a failed load retries the same page.
     */
    var page: Int = 1
    var pageSize = 30
    /**
     * Cleared and refilled on each refresh and handed to the adapter; load-more pages go straight
     * to the adapter through addData.
     */
    var dataList = ArrayList<Data1>()
    val emptyFlag = ObservableItemField<Boolean>()

    fun delFollow(
        listIds: MutableList<String>,
        mRefreshLayout: SmartRefreshLayout,
        adapter: ItemListAdapter?
    ) {


        viewModelScope.launch {
            runCatching {
                // Ids are sent comma-joined in one query parameter, e.g. ["3","8"] becomes
                // ids=3,8; the response body itself is not used.
                RxHttp.get("/v1/movie/follows/manage")
                    .add("ids", listIds.joinToString(","))
                    .toResponse<Any>()
                    .await()
            }.onSuccess {
                // Set to true after every successful delete, whether or not the list ends up
                // empty.
                emptyFlag.assignValue(true)
                // Reload the list from the first page after deleting
                loadLikeList(false, mRefreshLayout, adapter)

            }.onFailure {
                showErrorToast(it.getErrorMessage())
            }
        }

    }

    fun loadLikeList(
        loadMore: Boolean,
        mRefreshLayout: SmartRefreshLayout,
        adapter: ItemListAdapter?
    ) {
        // A refresh restarts at page 1 before the request; a load-more keeps the counter, so after
        // one refresh the next load-more asks for page 2.
        if (!loadMore) {
            page = 1
        }
        viewModelScope.launch {
            runCatching {
                RxHttp.get("/v1/movie/follows")
                    .add("page", page)
                    .add("size", pageSize)
                    .toResponse<FollowsBean1>()
                    .await()
            }.onSuccess {
                // dataList is cleared only once the refresh succeeds, so a failed refresh leaves
                // the old items in place.
                if (!loadMore) {
                    dataList.clear()
                    mRefreshLayout.finishRefresh()
                }
                page++
                updateListView(
                    it.data,
                    loadMore,
                    mRefreshLayout,
                    adapter
                )
                refreshing.assignValue(true)

            }.onFailure {
                if (!loadMore) {
                    // The error state is flagged only when there is nothing cached to show.
                    if (dataList.size == 0) {
                        networkError.assignValue(true)

                    }
                    mRefreshLayout.finishRefresh()
                } else {
                    // A load-more failure always toasts, sets the error flag and closes the footer
                    // spinner, and page stays the same.
                    showErrorToast(it.getErrorMessage())
                    networkError.assignValue(true)
                    mRefreshLayout.finishLoadMore()
                }
            }
        }
    }

    private fun updateListView(
        list: List<Data1>,
        loadMore: Boolean,
        mRefrshLayout: SmartRefreshLayout,
        adapter: ItemListAdapter?
    ) {
        if (!loadMore) {
            // An empty first page still passes the just-cleared dataList to the adapter, so the
            // list becomes empty.
            if (ObjectUtils.isEmpty(list)) {
                adapter?.setList(dataList)
                return
            }
            dataList.addAll(list)
            adapter?.setList(dataList)
        } else {
            // Both branches close the load-more spinner; only a non-empty page is appended.
            if (ObjectUtils.isEmpty(list)) {
                mRefrshLayout.finishLoadMore()
            } else {
                mRefrshLayout.finishLoadMore()
                adapter?.addData(list)
            }
        }
    }
}
