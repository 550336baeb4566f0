/*
 * Loads one page id's home-index sections a page at a time and turns them into list cards for an
 * ItemListAdapter, while driving a SmartRefreshLayout's refresh and load-more indicators.
 * loadChoiceList picks the page number, runs the request in viewModelScope and on success passes
 * the sections to applyList. applyList builds the cards and hands them to the adapter. Calls share
 * items and page: a refresh call resets page to 1 and clears items once its response arrives.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import app.core.getErrorMessage
import com.blankj.utilcode.util.ObjectUtils
import com.example.libcommon.base.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.HomeIndexBean
import com.dalmedor.xiakan.mvvm.model.HomeIndexItemBean
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse

class NormalCategoryViewModel : BaseViewModel() {

    /**
     * Cards from the latest refresh; load-more cards go straight to the adapter and are not added
     * here.
     */
    val items = ArrayList<HomeIndexItemBean>()
    /**
     * Page number sent with the next request; starts at 1 and every refresh call resets it to 1.
     */
    var page: Int = 1

    /**
     * 是否还有更多数据
     */
    val hasMoreData = ObservableItemField<Boolean>()

    fun loadChoiceList(
        pageId: Int,
        loadMore: Boolean, mRefreshLayout: SmartRefreshLayout,
        adapter: ItemListAdapter?
    ) {
        if (!loadMore) {
            page = 1
        }
        viewModelScope.launch {
            val result = kotlin.runCatching {
                RxHttp.get("/v1/home/index")
                    .add("page_id", pageId)
                    .add("page", page)
                    .toResponse<List<HomeIndexBean>>()
                    .await()
            }
            if (result.isSuccess) {
                val resultValue = result.getOrThrow()
                // Clearing waits for a successful refresh, so a failed refresh leaves the earlier
                // cards shown.
                if (!loadMore) {
                    items.clear()
                    mRefreshLayout.finishRefresh()
                }
                // page is advanced after every successful response, so the next load asks for the
                // page after it.
                page = page + 1
                applyList(resultValue, loadMore, mRefreshLayout, adapter)
                networkError.assignValue(true)
            }
            result.exceptionOrNull()?.let { ex ->
                if (loadMore) {
                    app.core.showErrorToast(ex.getErrorMessage())
                    networkError.assignValue(true)
                    mRefreshLayout.finishLoadMore()
                } else {
                    // refreshing is set only when a failed refresh has no earlier cards to show.
                    if (items.size == 0) {
                        refreshing.assignValue(true)
                    }
                    mRefreshLayout.finishRefresh()
                }
            }
        }
    }

    private fun applyList(
        value: List<HomeIndexBean>, loadMore: Boolean,
        refresh: SmartRefreshLayout,
        adapter: ItemListAdapter?
    ) {
        // only the first type-1 section contributes, and only its first resource
        var didFirstType1: Boolean = false
        val dataList = ArrayList<HomeIndexItemBean>()
        // Example: sections [type 4 with 3 resources, type 1 with 2, type 1 with 1, type 5] give
        // two cards: one type-2 card wrapping all 3 resources, then the first resource of the
        // first type-1 section. The later type-1 section and the type-5 section add nothing.
        value.forEach { data ->
            if (data.type == 4) {
                data.resources.forEach { r ->
                    r.type = 2
                }
                dataList.add(HomeIndexItemBean(2, data.resources))
            } else if (data.type == 1 && !didFirstType1) {
                if (data.resources.isEmpty()) {
                    // An empty first type-1 section adds no card; the later sections still build.
                    didFirstType1 = true
                    return@forEach
                }
                didFirstType1 = true
                data.resources.forEach { r ->
                    r.type = 3
                }
                // All resources of this section are retyped to 3, but only the first becomes a
                // card.
                dataList.add(data.resources[0])
            }
        }
        if (!loadMore) {
            if (ObjectUtils.isEmpty(dataList)) {
                // items was cleared before this call, so an empty refresh empties the adapter.
                adapter?.setList(items)
            } else {
                items.addAll(dataList)
                adapter?.setList(items)
                hasMoreData.assignValue(true)
            }
        } else if (ObjectUtils.isEmpty(dataList)) {
            refresh.finishLoadMore()
        } else {
            refresh.finishLoadMore()
            adapter?.addData(dataList)
        }
    }

}
