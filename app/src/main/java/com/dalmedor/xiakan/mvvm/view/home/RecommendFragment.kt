/*
 * Drives a vertically paged feed of recommended dramas, backed by both a RecyclerView with a pager
 * layout manager and a TUI short-video view. initData wires both views, then calls
 * viewModel.loadRecommendList. That call runs again on pull-to-refresh, on refreshData, on
 * AuthDestoryEvent, and with the append flag when the player reaches its last page. Selecting a
 * page writes the movie and episode into the companion fields and, if the item has no resource,
 * asks the view model for one. The episodeInlandItem observer writes that resource back and
 * replays the page. EventBus handlers keep follow flags in the player's page data in step, show a
 * timed follow banner and start or stop the watch-time countdown.
 */
package com.dalmedor.xiakan.mvvm.view.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.inner.app.core.duration.WatchTvDurationHelper
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerVodStrategy
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource
import com.tencent.qcloud.tuiplayer.core.api.ui.player.ITUIVodPlayer
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUILayerManger
import com.tencent.qcloud.tuiplayer.core.api.ui.view.custom.TUICustomLayerManager
import com.tencent.qcloud.tuiplayer.core.api.ui.view.live.TUILiveLayerManager
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodLayerManager
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoListener
import com.obririo.libbase.base.BaseFragment
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.FragmentLayoutRecommendBinding
import com.dalmedor.xiakan.mvvm.model.ZyindexBean
import com.dalmedor.xiakan.mvvm.model.event.AuthDestoryEvent
import com.dalmedor.xiakan.mvvm.model.event.BatchCancellationFollow
import com.dalmedor.xiakan.mvvm.model.event.FollowNotice
import com.dalmedor.xiakan.mvvm.model.event.GoLikeTabEvent
import com.dalmedor.xiakan.mvvm.model.event.LikeListEvent
import com.dalmedor.xiakan.mvvm.model.event.PlayingNotitication
import com.dalmedor.xiakan.mvvm.model.event.UMShareEvent
import com.dalmedor.xiakan.mvvm.view.MainActivity
import com.dalmedor.xiakan.mvvm.view.adapter.VideoListAdapter
import com.dalmedor.xiakan.mvvm.view.videolayout.TUIVideoInfoLayer
import com.dalmedor.xiakan.mvvm.viewmodel.RecommendViewModel
import com.dalmedor.xiakan.widget.videoview.ViewPagerLayoutManager
import event.BenefitTabEvent
import config.FragmentConfig
import layer.VideoLayer
import listener.PagerListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 推荐首页Fragment
 * 视频流播放页面，支持上下滑动切换视频
 * 集成腾讯云短视频SDK，实现视频播放功能
 */
class RecommendFragment : BaseFragment<FragmentLayoutRecommendBinding>() {
    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel: RecommendViewModel by viewModel()
    
    /**
     * A LinkedHashMap keeps insertion order. The map is emptied by clearViewCache when the view is
     * destroyed.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()        // 视图缓存
    /**
     * Created in initData. The event handlers reach it through ?., so before initData they skip
     * the countdown calls.
     */
    private var watchTimeHelper: WatchTvDurationHelper? = null  // 观看时长帮助类
    /**
     * Stays null until setupRecyclerView runs. Every use goes through ?., so a handler that fires
     * earlier finds no data and does nothing.
     */
    private var adapter: VideoListAdapter? = null               // 推荐视频列表适配器
    /**
     * Nothing in this class reassigns it, so onInitComplete plays position 0.
     */
    private var previousPosition: Int = 0                       // 前一个播放位置
    /**
     * Written by playItem. The page callbacks compare against it to skip a page that is already
     * current, and the episodeInlandItem observer uses it as the player page index to update.
     */
    private var currentPosition = 0                             // 当前播放位置
    /**
     * Set in onStart. Until then togglePlayback ignores both pause and resume requests.
     */
    private var isStarted = false                               // Fragment是否已启动
    /**
     * Holds the timer that hides the follow banner. A new LikeListEvent cancels it so an older
     * timer cannot hide a newer banner early.
     */
    private var loadingJob: Job? = null                         // 追剧提示自动隐藏的协程Job
    
    /**
     * These fields live on the class, not the instance, so every RecommendFragment and any other
     * code that reads them sees the same values.
     */
    companion object {
        var adProgress = 0
        var adTotal: Int = 0
        var lastPageIndex = 0
        /**
         * Reset to false on every playItem call.
         */
        var isPrepared = false                // 播放器是否准备就绪
        var currentPage = 0
        var episodeNumber: Int = 1            // 剧集编号
        var movieId: String = ""              // 电影ID
        var lastWatchEpisodeId: String = ""   // 最后观看的剧集ID
        
        var tabCode = "0"                     // 标签代码
        var currentSequence: Int = 1          // 详情页正在播放的集数

        /**
         * Returns currentPage unchanged. Nothing in this class writes currentPage, so it reads as
         * 0 unless other code sets it.
         */
        fun watchSeconds(): Int = currentPage // 已观看秒数（宝箱进度）
    }

    override fun configureFragment(fragmentConfig: FragmentConfig?) {
        super.configureFragment(fragmentConfig)
        fragmentConfig?.setEventBusEnabled(true)
    }

    /**
     * 设置RecyclerView，配置适配器和布局管理器
     * 添加页面变化监听器，处理视频切换
     */
    fun setupRecyclerView() {
        // 创建适配器
        adapter = VideoListAdapter(false)
        // 创建垂直页面布局管理器
        val managerLayout = ViewPagerLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL
        )
        // Binds the pager layout manager and the adapter to the list view.
        mBinding.recyclerview.apply {
            layoutManager = managerLayout
            adapter = this@RecommendFragment.adapter
        }

        // 设置页面切换监听器
        managerLayout.setPageListener(object : PagerListener {
            // 页面释放监听
            override fun onPageRelease(isNext: Boolean, position: Int) {
                // The return is the only statement, so releasing a page has no effect in either
                // case.
                if (currentPosition == position) return
            }

            // 初始化完成，播放前一个位置的视频
            override fun onInitComplete() {
                // The first item is played as soon as the pager finishes its initial layout.
                playItem(previousPosition)
            }

            // 页面选中监听，切换视频播放
            override fun onPageSelected(position: Int, isBottom: Boolean) {
                // A page that settles again on the current position is skipped, so it does not
                // re-run playItem or re-request the episode.
                if (currentPosition == position) return
                playItem(position)
            }
        })
    }

    /**
     * 播放指定位置的视频
     * 获取视频资源信息，更新播放状态
     */
    private fun playItem(position: Int) {
        val layout = adapter?.getViewByPosition(position, com.google.android.material.R.id.container) as FrameLayout?
        val item = adapter?.data?.get(position)
        // A null adapter or null item makes playItem do nothing, and currentPosition stays
        // unchanged.
        item?.let {
            movieId = it.movie_id
            lastWatchEpisodeId = it.last_watch_episode_id
            try {
                // Keeps only the digits, so "第12集" becomes "12" and then 12. A name with no digits
                // gives "", toInt throws, and episodeNumber keeps its previous value.
                episodeNumber = it.last_watch_episode_name.replace("\\D+".toRegex(), "").toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            currentPosition = position
            isPrepared = false
            // 如果没有资源地址，获取播放地址
            if (TextUtils.isEmpty(it.resource)) {
                // Only runs when the item has no resource. The answer arrives through the
                // episodeInlandItem observer in initData.
                viewModel.episodeInland(movieId, lastWatchEpisodeId, episodeNumber)
            }
            // Notifies MainActivity on every selection, whether or not a resource was present.
            MainActivity.onVideoSelected()
        }
    }

    /**
     * 切换播放/暂停状态
     * 根据传入参数决定播放或暂停视频
     */
    @SuppressLint("SuspiciousIndentation")
    fun togglePlayback(shouldPause: Boolean) {
        // Both branches do nothing until onStart has set isStarted.
        if (shouldPause) {
            if (isStarted) {
                mBinding.superShortVideoViewPlayFragment.pause()
            }
        } else {
            if (isStarted) {
                mBinding.superShortVideoViewPlayFragment.resume()
            }
        }
    }

    /**
     * 监听点赞列表事件
     * 处理追剧成功或取消追剧状态的UI更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventListEvent(listEvent: LikeListEvent) {
        // Events with isShow false are ignored. Otherwise the banner is hidden and the pending
        // hide timer cancelled before the new state is shown.
        if (!listEvent.isShow) return
        mBinding.shapLinear.visibility = View.GONE
        loadingJob?.cancel()
        if (listEvent.follow) {
            // 追剧成功，显示成功状态
            mBinding.shapLinear.visibility = View.VISIBLE
            mBinding.tvCheck.visibility = View.VISIBLE
            mBinding.ivRightArrow.visibility = View.VISIBLE
            mBinding.tvStatus.text = "追剧成功"
            // The launch is bound to lifecycleScope, so the hide timer is cancelled when the
            // fragment's lifecycle is destroyed.
            loadingJob = lifecycleScope.launch {
                // A follow banner stays for 6 seconds, while an unfollow banner stays only 3.
                delay(6000) // 6秒后自动隐藏
                if (isActive && mBinding != null) {
                    mBinding.shapLinear.visibility = View.GONE
                }
            }

        } else {
            // 取消追剧，显示取消状态
            mBinding.shapLinear.visibility = View.VISIBLE
            mBinding.tvCheck.visibility = View.GONE
            mBinding.ivRightArrow.visibility = View.GONE
            mBinding.tvStatus.text = "取消追剧"
            loadingJob = lifecycleScope.launch {
                delay(3000) // 3秒后自动隐藏
                if (isActive && mBinding != null) {
                    mBinding.shapLinear.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 监听分享事件
     * 处理视频分享成功后的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(umShareEvent: UMShareEvent) {
        // Only code "0" reports a share to the view model. Any other code is ignored.
        if (umShareEvent.code == "0") {
            viewModel.episodeShare()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // togglePlayback starts taking effect from this point.
        isStarted = true
    }

    /**
     * 初始化数据和UI
     * 设置观看时长助手、广告控制、RecyclerView、短视频播放器等
     */
    override fun initData() {
        // 初始化观看时长帮助类
        watchTimeHelper = WatchTvDurationHelper(this)
        // Ties the countdown helper to the clKeepTime view. PlayingNotitication later cancels or
        // restarts it.
        watchTimeHelper!!.bindView(mBinding.clKeepTime)
        
        // 设置广告控制按钮点击事件
        mBinding.watchAdProgressBar?.setOnClickListener {
            // A tap on the progress bar only posts BenefitTabEvent. The switch itself is handled
            // by whichever subscriber receives it.
            EventBus.getDefault().post(BenefitTabEvent())
        }
        
        // Must run before the first load so that the adapter passed to loadRecommendList below is
        // not null.
        setupRecyclerView() // 设置推荐列表

        // 设置生命周期关联的视频播放组件
        mBinding.superShortVideoViewPlayFragment.setActivityLifecycle(lifecycle)
        // 配置播放策略，预加载3个视频
        val suppStrategy = TUIPlayerVodStrategy.Builder()
            .setPreloadCount(3)
            .build()
        // 设置点播策略
        mBinding.superShortVideoViewPlayFragment.setVodStrategy(suppStrategy)
        // 设置短视频监听器
        mBinding.superShortVideoViewPlayFragment.setListener(object : TUIShortVideoListener() {
            /**
             * 创建视频页面UI组件
             * 添加视频信息层等
             */
            override fun onCreateItemLayer(layerManger: TUILayerManger?, position: Int) {
                // Each player page gets two layers, with the info layer added first and VideoLayer
                // second.
                layerManger?.addLayer(TUIVideoInfoLayer()) // 视频信息层
                layerManger?.addLayer(VideoLayer())
            }

            /**
             * 网络状态变化监听
             */
            override fun onNetStatus(playSource: TUIPlaySource?, bundle: Bundle?) {
                // Network status and player-ready callbacks only defer to the base listener.
                super.onNetStatus(playSource, bundle)
            }

            /**
             * 页面切换监听，处理视频切换逻辑
             */
            override fun onPageChanged(position: Int, playSource: TUIPlaySource?) {
                // 更新当前播放视频信息
                val movieBean = playSource?.extInfo as ZyindexBean
                movieId = movieBean.movie_id
                lastWatchEpisodeId = movieBean.last_watch_episode_id
                // 如果是最后一个视频，加载更多内容
                val count = viewModel.recommendList.size
                // The last page of the player asks for the next page (only here, not in playItem).
                if (position == count - 1) {
                    // The true flag asks for the next page to be appended. The refresh paths pass
                    // false to reload from the start.
                    viewModel.loadRecommendList(
                        true,
                        mBinding.refreshLayout,
                        adapter,
                        mBinding.superShortVideoViewPlayFragment
                    )
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The custom, live and VOD layer hooks add nothing, so pages carry only the two
                // layers from onCreateItemLayer.
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            /**
             * 播放器准备就绪回调
             */
            override fun onVodPlayerReady(vodPlayer: ITUIVodPlayer?, videoSource: TUIVideoSource?) {
                super.onVodPlayerReady(vodPlayer, videoSource)
            }

            override fun onCreateCustomLayer(pManager: TUICustomLayerManager?, i: Int) {
            }

            override fun onCreateLiveLayer(pManager: TUILiveLayerManager?, i: Int) {
            }

            override fun onCreateVodLayer(pManager: TUIVodLayerManager?, i: Int) {
            }
        })
        
        // 配置下拉刷新和上拉加载
        mBinding.refreshLayout.setEnableRefresh(true)
        // Load-more is enabled, but its listener only ends the spinner, so further pages come only
        // from onPageChanged.
        mBinding.refreshLayout.setEnableLoadMore(true)
        mBinding.refreshLayout.setOnRefreshListener { // 刷新监听器
            // A pull-to-refresh reloads from the first page (false), while reaching the end of the
            // list in onPageChanged passes true to append.
            viewModel.loadRecommendList(false, mBinding.refreshLayout, adapter, mBinding.superShortVideoViewPlayFragment)
        }
        mBinding.refreshLayout.setOnLoadMoreListener { // 加载更多监听器
            mBinding.refreshLayout.finishLoadMore()
        }

        // 首次加载推荐列表
        viewModel.loadRecommendList(false, mBinding.refreshLayout, adapter, mBinding.superShortVideoViewPlayFragment)

        // 监听ViewModel的刷新状态变化
        viewModel.refreshing?.observe(this) { isRefreshing ->
            if (isRefreshing) {
                // A true refreshing value switches the view to its content state. False leaves the
                // view as it is.
                showContentState()
            }
        }

        // 监听网络错误状态
        viewModel.networkError?.observe(this) { isError ->
            if (isError) {
                // A true networkError value switches the view to its error state. False leaves it
                // as it is.
                showErrorState()
            }
        }

        // 监听剧集详情更新
        viewModel.episodeInlandItem.observe(this) {
            // 找到匹配的视频，有资源地址时播放当前位置
            adapter?.data?.forEach { item ->
                if (item.last_watch_episode_id == it.episodes_id) {
                    // The resource is written into both the adapter item and the player page at
                    // currentPosition, so both views use the same URL.
                    item.resource = it.resource
                    (mBinding.superShortVideoViewPlayFragment.getDataManager().getDataByPageIndex(currentPosition) as? TUIVideoSource)?.videoURL = it.resource
                    // After this write the item's resource is non-empty, so the replayed playItem
                    // does not request the episode again.
                    if (!item.resource.isNullOrEmpty()) {
                        playItem(currentPosition)
                    }
                    // Stops at the first item with a matching episode id. Later duplicates are
                    // left unchanged.
                    return@observe
                }
            }
        }

        // 设置追剧提示点击跳转到追剧页面
        mBinding.tvCheck.setOnClickListener(GoLikeTabClickListener())
    }

    /**
     * 重新加载推荐列表
     */
    override fun refreshData() {
        // Reloads from the first page, using the same arguments as a pull-to-refresh.
        super.refreshData()
        viewModel.loadRecommendList(false, mBinding.refreshLayout, adapter, mBinding.superShortVideoViewPlayFragment)
    }

    /**
     * 追剧页面跳转点击监听器
     * 发送事件切换到追剧标签
     */
    class GoLikeTabClickListener : View.OnClickListener{
        override fun onClick(view: View?) {
            // Only posts the event. Another subscriber switches the tab.
            EventBus.getDefault().post(GoLikeTabEvent())
        }
    }

    /**
     * 播放中进度监听事件
     * 处理广告观看相关的UI更新和状态控制
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(playingEvent: PlayingNotitication) {
        // Code "0" with adProgress 0 shows the reward as claimed and fills the bar to 100. With
        // any other adProgress the countdown restarts. Code "1" cancels it, and other codes do
        // nothing.
        if (playingEvent.code == "0") {
            if (adProgress == 0) {
                watchTimeHelper?.cancelCountdown()
                // 文字展示已领完
                mBinding.awaitReceive.text = "已领完"
                // 进度条展示
                mBinding.watchAdProgressBar.progress = 100
            } else {
                watchTimeHelper?.restartCountdown()
            }
        } else if (playingEvent.code == "1") {
            watchTimeHelper?.cancelCountdown()
        }
    }

    /**
     * 监听追剧状态变化通知
     * 同步更新本地视频列表中的追剧状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(followNotice: FollowNotice) {
        // Adapter indices are used as player page indices, so both lists are assumed to hold the
        // same items in the same order.
        val dataManager = mBinding.superShortVideoViewPlayFragment.getDataManager()
        adapter?.data?.forEachIndexed() { index, zyindexBean ->
            val dataByPageIndex = dataManager.getDataByPageIndex(index)
            var bean =
                dataByPageIndex?.extInfo as? ZyindexBean ?: return@forEachIndexed
            // Only the first page whose movie matches and whose flag differs is updated, then the
            // whole handler returns.
            if (bean.movie_id == followNotice.movie_id && bean.follow != followNotice.follow) {
                bean.follow = followNotice.follow
                dataByPageIndex.setExtInfoAndNotify(bean)
                return
            }
        }
    }

    /**
     * 批量取消关注
     * @param batchCancellationFollow 批量取消关注事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(batchCancellationFollow: BatchCancellationFollow) {
        // 批量取消了追剧，需要刷新推荐列表中的数据
        // 获取数据管理器
        val dataManager = mBinding.superShortVideoViewPlayFragment.getDataManager()
        // Pages whose extInfo is not a ZyindexBean are skipped.
        adapter?.data?.forEachIndexed { index, item ->
            // 获取当前页面的视频数据
            val dataByPageIndex = dataManager.getDataByPageIndex(index)
            var extInfo = dataByPageIndex?.extInfo as? ZyindexBean ?: return@forEachIndexed
            // 遍历取消关注的视频ID列表
            for (i in batchCancellationFollow.listIds.indices.reversed()) {
                if (extInfo.movie_id == batchCancellationFollow.listIds[i]) {
                    extInfo.follow = false
                    // 更新数据管理器中的数据
                    dataByPageIndex.setExtInfoAndNotify(extInfo)
                    // This consumes the event's own list, so once an id is removed, later pages of
                    // the same movie are not updated.
                    batchCancellationFollow.listIds.removeAt(i)
                }
            }
            // 如果所有视频都已处理，则跳出循环
            if(batchCancellationFollow.listIds.size == 0){
                // Returns once every id has been matched.
                return
            }
        }
    }

    /**
     * 处理认证销毁事件
     * @param authDestoryEvent 认证销毁事件对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(authDestoryEvent: AuthDestoryEvent) {
        // 刷新推荐数据
        viewModel.loadRecommendList(false, mBinding.refreshLayout, adapter, mBinding.superShortVideoViewPlayFragment)
    }

    /**
     * 清理视图缓存
     */
    override fun clearViewCache() = viewCache.clear()

    /**
     * 获取布局ID
     * @return Int 布局ID
     */
    override fun getLayoutId() = R.layout.fragment_layout_recommend

    /**
     * 销毁视图时清理缓存
     */
    override fun onDestroyView() {
        // The view cache is emptied after the base class tears the view down.
        super.onDestroyView()
        clearViewCache()
    }
}
