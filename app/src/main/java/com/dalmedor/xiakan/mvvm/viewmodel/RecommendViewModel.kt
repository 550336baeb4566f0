/*
 * Loads the recommended short-video feed page by page and feeds each page both to a list adapter
 * and to a short-video player view, keeping every loaded item in recommendList. loadRecommendList
 * requests a page in a coroutine, and renderList then either replaces the player's models (first
 * load or refresh) or appends them after a one-second main-thread delay through appendToPlayer.
 * The page counter and recommendList carry state from one call to the next. episodeInland fetches
 * one episode into an observable field, and episodeShare reports a share using ids stored in
 * UserPrefs.
 */
package com.dalmedor.xiakan.mvvm.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.core.getErrorMessage
import app.core.showErrorToast
import com.blankj.utilcode.util.ObjectUtils
import com.example.libcommon.base.BaseViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoView
import com.obririo.libbase.util.ObservableItemField
import com.dalmedor.xiakan.mvvm.model.EpisodeInlandBean
import com.dalmedor.xiakan.mvvm.model.VideoDetailItem
import com.dalmedor.xiakan.mvvm.model.ZyindexBean
import com.dalmedor.xiakan.mvvm.view.adapter.VideoListAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.launch
import prefs.UserPrefs
import rxhttp.wrapper.param.toResponse
import rxhttp.wrapper.param.asResponse
import rxhttp.wrapper.param.RxHttp

/**
 * 推荐视图模型
 */
class RecommendViewModel : BaseViewModel() {
    //播放列表表
    val recommendList = arrayListOf<ZyindexBean>()
    /**
     * Holds the latest episode returned by episodeInland, for observers to read.
     */
    val episodeInlandItem = ObservableItemField<EpisodeInlandBean>()
    //是否为首次加载数据
    var firstLoad = true
    /**
     * Page number of the last requested feed page; for example, a refresh followed by two
     * successful load-mores leaves it at 3.
     */
    var page = 1

    /**
     * 获取推荐视频列表
     */
    fun loadRecommendList(
        isLoadMore: Boolean,
        mRefreshLayout: SmartRefreshLayout,
        adapter: VideoListAdapter?,
        superShortVideoViewPlayFragment: TUIShortVideoView
    ) {
        viewModelScope.launch {
            // A first load or pull-to-refresh resets page to 1; a load more moves page up before the
            // request, and back down if that request then fails.
            if (!isLoadMore) {//第一次加载或者刷新
                page = 1
            } else {//加载更多 page++
                page++
            }
            val app = hashMapOf<String, Any>()


            // type and size go out as strings, while page goes out as an Int.
            app.put("type", "11")

            app.put("page", page)
            app.put("size", "20")

            // runCatching turns any exception from the request or from await into a failed Result,
            // so exactly one of the onFailure and onSuccess blocks below runs.
            val apiResponse = kotlin.runCatching {
                RxHttp.get("/v1/home/zyindex").addAll(app).toResponse<List<ZyindexBean>>().await()
            }
            // When a first load fails, the error state shows only if nothing is shown yet. When a
            // load-more fails, the user gets a toast and networkError is set.
            apiResponse.onFailure {
                if (!isLoadMore) {
                    if (recommendList.size == 0) {
                        networkError.assignValue(true)
                    }
                    mRefreshLayout.finishRefresh()
                } else {
                    showErrorToast(it.getErrorMessage())
                    networkError.assignValue(true)
                    mRefreshLayout.finishLoadMore()
                    page--
                }
            }
            apiResponse.onSuccess {
                if (!isLoadMore) {
                    // Clearing before renderList makes a refresh replace the list rather than add
                    // to it.
                    recommendList.clear()
                    mRefreshLayout.finishRefresh()
                }
                //加载数据边渲染
                renderList(it, isLoadMore, mRefreshLayout, adapter, superShortVideoViewPlayFragment)
                // Set after every successful load, including an empty page.
                refreshing.assignValue(true)
                firstLoad = false
            }

        }

    }

    /**
     * 渲染数据
     */
    private fun renderList(
        it: List<ZyindexBean>,
        isLoadMore: Boolean,
        smartl: SmartRefreshLayout,
        adapter: VideoListAdapter?,
        superShortVideoViewPlayFragment: TUIShortVideoView
    ) {
        if (!isLoadMore) {//加载第一次数据
            // When the first page is empty, only loading is set, and the adapter and player are
            // left as they were.
            if (ObjectUtils.isEmpty(it)) loading.assignValue(true)
            else {
                recommendList.addAll(it)
                // The adapter receives recommendList, which at this point holds only this page.
                adapter?.setList(recommendList)
                val items = ArrayList<TUIVideoSource>()
                // Each item becomes a TUIVideoSource with its cover image, video URL and the bean
                // itself as extra info, in the same order as the list.
                it.forEach {
                    val item = TUIVideoSource()
                    item.setCoverPictureUrl(it.image)
                    item.setVideoURL(it.resource)
                    item.setExtInfoAndNotify(it)
                    items.add(item)
                }
                // setModels gives the player this page as its whole model list.
                superShortVideoViewPlayFragment.setModels(items)
            }
        } else {//加载更多
            if (ObjectUtils.isEmpty(it)) {
                smartl.finishLoadMore()
            } else {
                smartl.finishLoadMore()
                // recommendList grows at once, while the adapter and the player only get the new
                // items one second later on the main thread.
                recommendList.addAll(it)
                //拼接视频
                Handler(Looper.getMainLooper()).postDelayed({
                    appendToPlayer(
                        adapter,
                        it,
                        superShortVideoViewPlayFragment
                    )
                }, 1000)

            }
        }
    }

    //追加到腾讯播放器
    private fun appendToPlayer(
        adapter: VideoListAdapter?,
        userList: List<ZyindexBean>,
        superShortVideoViewPlayFragment: TUIShortVideoView
    ) {
        // Only the new page goes to the adapter and to the player, so both add to the end of what
        // they already hold.
        adapter?.addData(userList)
        val items: ArrayList<TUIVideoSource> = arrayListOf()
        userList.forEach {
            val item = TUIVideoSource()
            // Same mapping as in renderList, written with property setters.
            item.coverPictureUrl = it.image
            item.videoURL = it.resource
            item.setExtInfoAndNotify(it)
            items.add(item)
        }
        superShortVideoViewPlayFragment.appendModels(items)
    }

    fun episodeInland(
        playId: String,
        episode_id: String,
        sequence: Int
    ) {
        // empty stays true while the episode request runs and goes back to false on success or
        // failure.
        empty.assignValue(true)
        viewModelScope.launch {
            val app = hashMapOf<String, Any>()
            app.put("id", playId)
            app.put("episode_id", episode_id)
            app.put("referral_id", "")
            app.put("sequence", sequence)
            val apiResponse = kotlin.runCatching {
                RxHttp.get("/v1/movie/episode_inland").addAll(app).toResponse<EpisodeInlandBean>().await()
            }
            apiResponse.onFailure {
                empty.assignValue(false)
                showErrorToast(it.getErrorMessage())
            }
            apiResponse.onSuccess {
                empty.assignValue(false)
                episodeInlandItem.assignValue(it)
            }
        }
    }

    /**
     * 分享次数上传
     */

    fun episodeShare() {
        // Successful responses are ignored and only errors show a toast; the ids are read from
        // UserPrefs when the method is called.
        RxHttp.get("/v1/movie/episode/share")
            .add("id", UserPrefs.movieId)
            .add("episode_id", UserPrefs.episodeId)
            .asResponse<VideoDetailItem>()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ }, { showErrorToast(it.getErrorMessage()) })
    }
}
