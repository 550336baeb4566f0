/*
 * Loads the watch history page by page into a list driven by a SmartRefreshLayout, and toggles the
 * follow state of single entries. loadRecentList owns the page counter: a fresh load resets it to
 * 1, and each successful response advances it. updateRecentList then either replaces or appends
 * adapter data and settles the refresh footer. The passed-in layout and adapter are driven
 * directly, apart from the networkError and refreshing fields.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.core.getErrorMessage
import app.core.showErrorToast
import com.blankj.utilcode.util.ObjectUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.example.libcommon.base.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dalmedor.xiakan.mvvm.model.Drama
import com.dalmedor.xiakan.mvvm.model.WatchRecordBean
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toResponse
import rxhttp.wrapper.param.asResponse

class WatchRecordViewmodel : BaseViewModel() {
    /**
     * This is the next page to request. Because it only advances after a successful response, a
     * failed load-more retries the same page. For example, a fresh load requests page 1 and leaves
     * 2, and the next load-more requests 2 and leaves 3.
     */
    var page = 1
    /**
     * Filled only by fresh loads, which clear it and then add the first page. The error path reads
     * its size to decide whether to flag networkError.
     */
    val dramas = ArrayList<Drama>()

    fun loadRecentList(
        loadMore: Boolean,
        mRefreshLayout: SmartRefreshLayout,
        itemListAdapter: ItemListAdapter?,
        recycleView: RecyclerView
    ) {
        if (!loadMore) {
            page = 1
        }
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            map["page"] = page
            map["size"] = 20
            val bean = try {
                RxHttp.get("/v1/movie/histories")
                    .addAll(map)
                    .toResponse<WatchRecordBean>()
                    .await()
            } catch (e: Throwable) {
                // A failed fresh load only stops the refresh spinner, flagging networkError when
                // nothing was loaded yet; a failed page load toasts instead.
                if (!loadMore) {
                    if (dramas.size == 0) {
                        networkError.assignValue(true)
                    }
                    mRefreshLayout.finishRefresh()
                } else {
                    showErrorToast(e.getErrorMessage())
                    networkError.assignValue(true)
                    mRefreshLayout.finishLoadMore()
                }
                return@launch
            }
            if (!loadMore) {
                dramas.clear()
                mRefreshLayout.finishRefresh()
            }
            page++

            updateRecentList(bean, loadMore, mRefreshLayout, itemListAdapter)

            refreshing.assignValue(true)
        }
    }

    private fun updateRecentList(
        bean: WatchRecordBean,
        loadMore: Boolean,
        smartRefreshLayout: SmartRefreshLayout,
        itemListAdapter: ItemListAdapter?
    ) {
        // On a fresh load, dramas was already cleared, so an empty response clears the adapter,
        // while a non-empty one is copied into both dramas and the adapter.
        if (!loadMore) { // 初始加载
            bean.data.let {
                if (ObjectUtils.isEmpty(it)) {
                    itemListAdapter?.replaceData(it)
                } else {
                    dramas.addAll(it)
                    itemListAdapter?.replaceData(bean.data)
                }
            }
        } else { // 加载更多
            // An empty page ends paging with the no-more-data footer, and the adapter keeps the
            // items it already has.
            if (ObjectUtils.isEmpty(bean.data)) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                smartRefreshLayout.finishLoadMore()
                itemListAdapter?.addData(bean.data)
            }
        }
    }

    /**
     * Flips follow on the Drama at pos once the server accepts the request. Results are observed
     * on the main thread so the adapter can be updated directly. pos must still index a Drama in
     * adapter.data when the response arrives, otherwise the cast fails.
     */
    fun upToFollowList(
        playId: String,
        adapter: BaseQuickAdapter<*, *>,
        pos: Int
    ) {
        val map = HashMap<String, Any>()
        map["movie_id"] = playId
        viewModelScope.launch {
            RxHttp.postForm("/v1/me/movie/follow")
                .addAll(map)
                .asResponse<Any>()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val item = adapter.data[pos] as Drama
                    // The confirmation toast appears only when the item goes from not followed to
                    // followed.
                    if (!item.follow) {
                        showErrorToast("已添加至追剧,可在首页-追剧查看所有收藏剧集")
                    }
                    item.follow = !item.follow
                    adapter.notifyItemChanged(pos)
                }) {
                    showErrorToast(it.getErrorMessage())
                }
        }
    }
}
