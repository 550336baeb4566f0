/*
 * Plays one drama episode by episode in a vertical pager, starting from the episode named in the
 * intent. initData reads the extras, wires the player listener and the observers, then asks the
 * view model for the movie detail and the episode list. The list observer turns each episode into
 * a video source that carries its bean as extra info. Paging onto a non-free episode opens the
 * unlock choice. The ad path requests the episode's details before and after the ad, and adPending
 * tells the observer which reply should start the ad.
 */
package com.dalmedor.xiakan.mvvm.view.home

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.core.AppRouter
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.DialogSlidingBottomSheetBinding
import com.dalmedor.xiakan.databinding.LayoutLikeDetailActivityBinding
import com.dalmedor.xiakan.mvvm.model.EpisodeListBean
import com.dalmedor.xiakan.mvvm.model.event.LikeListEvent
import com.dalmedor.xiakan.mvvm.model.event.PlayingNotitcation2
import com.dalmedor.xiakan.mvvm.view.adapter.ItemListAdapter
import com.dalmedor.xiakan.mvvm.view.videolayout.TUIVideoDetailLayer
import com.dalmedor.xiakan.mvvm.viewmodel.LikeDetailViewModel
import com.dalmedor.xiakan.utils.DialogUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.obririo.libbase.base.BaseActivity
import com.tencent.qcloud.tuiplayer.core.api.model.TUIPlaySource
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUILayerManger
import com.tencent.qcloud.tuiplayer.core.api.ui.view.custom.TUICustomLayerManager
import com.tencent.qcloud.tuiplayer.core.api.ui.view.live.TUILiveLayerManager
import com.tencent.qcloud.tuiplayer.core.api.ui.view.vod.TUIVodLayerManager
import com.tencent.qcloud.tuiplayer.shortvideo.ui.view.TUIShortVideoListener
import config.ActivityConfig
import core.AdUtils
import app.core.ConfirmCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import prefs.UserPrefs

/**
 * 剧集详情页：按集上下滑动播放一部剧（play_id），从 episode 所指的集开始（集序号或剧集 id），
 * showBottomDialog 为 true 时直接打开选集面板。锁定的集可看广告解锁或开通会员。
 */
class LikeDetailActivity : BaseActivity<LayoutLikeDetailActivityBinding>() {

    /**
     * Companion fields are shared by every instance of this screen, so a second instance reads and
     * overwrites the same values.
     */
    companion object {
        var isFollowed = false          // 当前剧是否已追
        var playRate = 1.0f             // 选定的倍速
        var episodeSwitching = false    // 点击播放/暂停时翻转
        var followChangedFlag = false   // 追剧状态由外部改变
        var isAdUnlocked = false        // 本集已看广告解锁
    }

    private val viewModel: LikeDetailViewModel by viewModel()
    private var playId = ""
    private var startEpisode = 0
    private var episodes: List<EpisodeListBean> = emptyList()
    private var sheet: BottomSheetDialog? = null
    private val adUtils = AdUtils()
    private var adPending = false       // 看广告前先取本集，广告位用本集给的

    override fun getLayoutId() = R.layout.layout_like_detail_activity

    override fun applyActivityConfig(config: ActivityConfig) {
        super.applyActivityConfig(config)
        config.setShowTitleBar(false)
        config.setEventBusEnabled(true)
    }

    override fun initData() {
        // Missing extras fall back to an empty play id, episode 0 and no selection panel; episode
        // 0 usually matches nothing, so playback starts at the first page.
        playId = intent.getStringExtra("play_id") ?: ""
        startEpisode = intent.getIntExtra("episode", 0)
        val showBottomDialog = intent.getBooleanExtra("showBottomDialog", false)
        mBinding.imgBack.setOnClickListener { finish() }
        mBinding.layoutSelections.setOnClickListener { showSelections() }

        val videoView = mBinding.superShortVideoViewPlayFragment
        videoView.setActivityLifecycle(lifecycle)
        videoView.setListener(object : TUIShortVideoListener() {
            override fun onCreateItemLayer(layerManger: TUILayerManger?, position: Int) {
                layerManger?.addLayer(TUIVideoDetailLayer())
            }

            override fun onPageChanged(position: Int, playSource: TUIPlaySource?) {
                // Pages whose extra info is not an episode bean are ignored; otherwise the
                // sequence, movie id and episode id are stored in RecommendFragment and
                // preferences before the label changes.
                val bean = playSource?.extInfo as? EpisodeListBean ?: return
                RecommendFragment.currentSequence = bean.sequence
                UserPrefs.movieId = bean.movie_id.toString()
                UserPrefs.episodeId = bean.episodes_id
                mBinding.tvSelectNum.text = "第${bean.sequence}集"
                // free is never changed here, so an episode unlocked by an ad still opens this
                // dialog whenever it becomes the current page again.
                if (!bean.free) {
                    showUnlock(bean)
                }
            }

            override fun onCreateCustomLayer(pManager: TUICustomLayerManager?, i: Int) {
            }

            override fun onCreateLiveLayer(pManager: TUILiveLayerManager?, i: Int) {
            }

            override fun onCreateVodLayer(pManager: TUIVodLayerManager?, i: Int) {
            }
        })

        viewModel.movieDetail.observe(this) {
            mBinding.tvTitle.text = it.name
            isFollowed = it.follow
        }
        viewModel.episodeList.observe(this) { list ->
            val first = episodes.isEmpty()
            episodes = list
            val sources = list.map { bean ->
                TUIVideoSource().apply {
                    coverPictureUrl = bean.cover
                    // An empty resource becomes null, so such an episode gets only its cover and
                    // no video URL.
                    videoURL = bean.resource?.takeIf { it.isNotEmpty() }
                    setExtInfoAndNotify(bean)
                }
            }
            // The index is read before setModels replaces the pages, so a later reload returns to
            // the page the user was on.
            val current = videoView.currentPlayingIndex
            videoView.setModels(sources)
            // episode is a sequence from most callers and an episode id from the history ones.
            val start = if (first) list.indexOfFirst { it.sequence == startEpisode || it.episodes_id == startEpisode.toString() } else current
            if (start > 0) {
                videoView.changeCurPos(start)
            }
            if (first && showBottomDialog) {
                showSelections()
            }
        }
        // Serves both the request from watchAd and the one after the ad closes. adPending is true
        // only for the first, so the ad loads once, and only when is_pass is not 1. An empty
        // placement id falls back to the saved reward ad code, and adPending is reset on every
        // reply.
        viewModel.episodeInland.observe(this) { inland ->
            if (adPending && inland.is_pass != 1) {
                adUtils.loadRewardAd(this, inland.ad_placement_id.orEmpty().ifEmpty { UserPrefs.getRewardAdCode() })
            }
            adPending = false
            // An unlocked episode gets its play address into the player's page.
            val index = episodes.indexOfFirst { it.episodes_id == inland.episodes_id }
            val source = videoView.getDataManager().getDataByPageIndex(index) as? TUIVideoSource
            // With is_pass 1 both the cached bean and the page's source get the new address, and
            // replaceData pushes the changed source back into the player at the same page.
            if (inland.is_pass == 1 && source != null) {
                episodes[index].resource = inland.resource
                source.videoURL = inland.resource
                videoView.getDataManager().replaceData(source, index)
            }
        }
        // The reply carries no follow state; the flag is flipped, so it relies on isFollowed
        // matching the server before the tap. Only the last opened sheet's button is updated.
        viewModel.followResult.observe(this) {
            isFollowed = !isFollowed
            sheet?.findViewById<View>(R.id.tv_follow)?.isSelected = isFollowed
        }
        // Both loads start together, so the title and follow flag may arrive before or after the
        // episode list.
        viewModel.loadMovieDetail(playId)
        viewModel.loadEpisodeList(playId)
    }

    /** 选集面板：剧名、总集数、追剧，点一集就跳到那一集。 */
    private fun showSelections() {
        // A new sheet and adapter are built on every call, and the sheet field keeps only the
        // latest one for the follow observer.
        val binding = DialogSlidingBottomSheetBinding.inflate(LayoutInflater.from(this))
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(binding.root)
        // Until the detail arrives the title is blank, and the total counts whatever episodes are
        // loaded, possibly 0.
        binding.tvTitle.text = viewModel.movieDetail.value?.name ?: ""
        binding.tvTotalEpisodes.text = "全${episodes.size}集"
        binding.tvFollow.isSelected = isFollowed
        binding.tvFollow.text = if (isFollowed) "已追剧" else "追剧"
        binding.tvFollow.setOnClickListener { viewModel.followMovie(playId) }
        val adapter = ItemListAdapter()
        binding.recyclerview.layoutManager = GridLayoutManager(this, 6)
        binding.recyclerview.adapter = adapter
        adapter.setList(episodes)
        // The grid position equals the player page index because the adapter and the sources are
        // built from the same episodes list in the same order.
        adapter.setOnItemClickListener { _, _, position ->
            dialog.dismiss()
            mBinding.superShortVideoViewPlayFragment.changeCurPos(position)
        }
        sheet = dialog
        dialog.show()
    }

    /** 锁定的集：开通会员去会员中心，看广告则广告看完后重新拉取本集。 */
    private fun showUnlock(bean: EpisodeListBean) {
        // cancle leads to the membership screen and sure starts the ad flow for this bean.
        DialogUtil.showChoiceDialog(
            "解锁第${bean.sequence}集",
            "观看广告免费解锁，或开通会员畅看全剧",
            "开通会员",
            "看广告解锁",
            object : ConfirmCallback {
                override fun cancle() {
                    AppRouter.navigateToMemberCenter()
                }

                override fun sure() {
                    watchAd(bean)
                }
            }
        )
    }

    private fun watchAd(bean: EpisodeListBean) {
        // The listener is replaced on each call, so when an ad closes only the latest bean's
        // episode is requested again.
        adUtils.setRewardAdListener(object : AdUtils.RewardAdListener {
            override fun onAdLoaded(ad: TTRewardVideoAd) {
            }

            override fun onAdError(code: Int, msg: String) {
                app.core.showErrorToast(msg)
            }

            override fun onAdClosed() {
                // Set whenever the ad closes. By then the first reply has already cleared
                // adPending, so this second request only swaps in the address when is_pass is 1.
                isAdUnlocked = true
                viewModel.loadEpisodeInland(playId, bean.episodes_id, bean.sequence)
            }
        })
        // Must be set before the request so the reply's observer loads the ad rather than only
        // updating the page.
        adPending = true
        viewModel.loadEpisodeInland(playId, bean.episodes_id, bean.sequence)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: PlayingNotitcation2) {
        // "2": the tapped episode has no play address, so it is locked.
        if (event.code == "2") {
            // Matches by sequence; if no loaded episode has it, nothing opens.
            episodes.firstOrNull { it.sequence == event.sequence }?.let { showUnlock(it) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventListEvent(event: LikeListEvent) {
        // Syncs the shared flag from follow toggles posted elsewhere, such as the feed's info
        // layer; an open sheet's button is not refreshed here.
        isFollowed = event.follow
    }
}
