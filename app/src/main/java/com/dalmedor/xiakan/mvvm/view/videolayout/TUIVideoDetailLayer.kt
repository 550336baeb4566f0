/*
 * Player overlay for one episode in a video feed. It shows the episode's title and like, follow
 * and share controls, keeps a seek bar in step with playback progress, and turns touches on the
 * play area into a play/pause toggle or a held 2x speed-up. createView must run before the other
 * methods, because most of them dereference mBinding with !!. Follow state, play rate and several
 * one-shot flags are shared through fields of LikeDetailActivity, which this layer both reads and
 * flips. On controller unbind the playback position is saved into the episode's beek field and
 * restored 400 ms after the next bind, and watch progress is uploaded once per movie/episode pair
 * after 5 seconds of play.
 */
package com.dalmedor.xiakan.mvvm.view.videolayout

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.greenrobot.eventbus.EventBus
import com.blankj.utilcode.util.NumberUtils
import com.tencent.qcloud.tuiplayer.core.api.TUIPlayerController
import com.tencent.qcloud.tuiplayer.core.api.model.TUIVideoSource
import com.tencent.qcloud.tuiplayer.core.api.ui.view.TUIBaseLayer
import com.dalmedor.xiakan.R
import com.dalmedor.xiakan.databinding.LayoutVideoDetailViewBinding
import com.dalmedor.xiakan.mvvm.model.EpisodeListBean
import com.dalmedor.xiakan.mvvm.model.event.LikeListEvent
import com.dalmedor.xiakan.mvvm.model.event.PlayingNotitcation2
import com.dalmedor.xiakan.mvvm.view.home.LikeDetailActivity
import com.dalmedor.xiakan.mvvm.view.home.RecommendFragment
import com.dalmedor.xiakan.utils.DialogUtil
import core.SpeedArrowHelper
import app.core.getErrorMessage
import app.core.showErrorToast
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import rxhttp.wrapper.param.RxHttp
import prefs.UserPrefs

class TUIVideoDetailLayer : TUIBaseLayer(), VideoSeekBar.SeekListener {

    /**
     * Set in createView; onShareClick and the SpeedArrowHelper calls read it, so they throw if
     * used before createView.
     */
    lateinit var context: Context
    /**
     * Null until createView runs; every method that uses !! on it throws before then.
     */
    var mBinding: LayoutVideoDetailViewBinding? = null
    /**
     * Last whole percent sent to the seek bar, so the bar is redrawn only when the percent
     * changes.
     */
    private var lastProgressPercent = 0
    /**
     * Total length in milliseconds, taken from onPlayProgress; it stays 0 until the first progress
     * callback, and onStopTrackingTouch skips seeking while it is 0.
     */
    private var duration: Long = 0

    override fun tag(): String = "TUIVideoInfoLayer"

    override fun createView(parent: ViewGroup): View {
        context = parent.context
        // attachToRoot is true, so the inflated layout is added straight into the layer's own view
        // group.
        mBinding = DataBindingUtil.inflate<LayoutVideoDetailViewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_video_detail_view,
            getView<ViewGroup>(),
            true
        )
        mBinding?.vsbTuiVideoProgress?.setListener(this)
        return mBinding!!.root
    }

    fun updateProgressBar(progress: Float) {
        mBinding!!.vsbTuiVideoProgress.setAllProgress(progress)
    }

    override fun onBindData(tuiVideoSource: TUIVideoSource) {
        super.onBindData(tuiVideoSource)
        this.videoSource = tuiVideoSource
        // extInfo must be an EpisodeListBean; any other type makes this cast throw.
        val videoData = tuiVideoSource.extInfo as EpisodeListBean
        mBinding!!.tvTitle.text = videoData.title
        mBinding?.tvCount?.text = videoData.names
        mBinding?.imgZan?.setImageResource(R.drawable.select_zan)
        mBinding?.imgZan?.isSelected = videoData.favorite
        mBinding?.tvZanCount?.text = videoData.favorites_count.toString()
        // Follow state comes from LikeDetailActivity rather than from the episode, so every bound
        // episode shows the same state.
        val isFollow = LikeDetailActivity.isFollowed
        if (!isFollow) {
            mBinding?.tvLikeCount?.text = "追剧"
        } else {
            mBinding?.tvLikeCount?.text = "已追剧"
        }
        mBinding?.ivPlay?.shapeDrawableBuilder?.setSolidColor(Color.parseColor("#4d000000"))?.intoBackground()
        mBinding?.imgLike?.setImageResource(R.drawable.select_like)
        mBinding?.imgLike?.isSelected = isFollow
        mBinding?.imgShare?.setImageResource(R.mipmap.ic_share)
        mBinding?.tvShareCount?.text = "分享"
        mBinding?.linLike?.setOnClickListener {
            onLikeClick(videoData, it)
        }
        mBinding?.imgZan?.setOnClickListener {
            onZanClick(videoData, it)
        }
        mBinding?.linShare?.setOnClickListener {
            onShareClick(videoData, it)
        }

        // Each bind creates a new handler and runnable, and the touch listener captures them, so a
        // later bind replaces both.
        val handler = LongPressHandler(Looper.getMainLooper())
        val mLongPressed = Runnable {
            onLongPressSpeedUp()
        }
        mBinding?.viewPlay?.setOnTouchListener { v, event ->
            onSpeedTouch(handler, mLongPressed, tuiVideoSource, videoData, event)
        }
        show()
    }

    /**
     * Both branches can end in the same follow request, and onFollowSuccess flips the shared
     * state, so this one endpoint serves to follow and to unfollow.
     */
    private fun onLikeClick(videoData: EpisodeListBean, it: View) {
        val isFollow = LikeDetailActivity.isFollowed
        if (!isFollow) {
            addToFollowList(videoData.movie_id, videoData)
        } else {
            DialogUtil.showChoiceDialog(
                "确定取消收藏吗？",
                "取消后可能找不到本剧哦！",
                "确定",
                "我再想想",
                FollowDialogCallback(this@TUIVideoDetailLayer, videoData)
            )
        }
    }

    fun onZanClick(videoData: EpisodeListBean, it: View) {
        dianzan(videoData.movie_id.toString(), videoData.episodes_id, videoData)

    }

    fun onShareClick(videoData: EpisodeListBean, it: View) {
        DialogUtil.showShareDialog(context)
        // The share ids are written to UserPrefs right after the dialog is shown, with the share
        // code set to "0".
        UserPrefs.movieId = videoData.movie_id.toString()
        UserPrefs.episodeId = videoData.episodes_id.toString()
        UserPrefs.videoShareCode = "0"
    }

    /**
     * Time of the last ACTION_DOWN, used to tell a tap from a long press.
     */
    private var startTime: Long = 0
    fun onSpeedTouch(
        handler: LongPressHandler,
        mLongPressed: Runnable,
        tuiVideoSource: TUIVideoSource,
        videoData: EpisodeListBean,
        event: MotionEvent
    ): Boolean {
        // DOWN schedules the speed-up for 1000 ms later, and UP removes it. For example, UP at 600
        // ms counts as a tap and toggles play, while UP at 1500 ms comes after the speed-up has
        // run and only restores playRate.
        if (event.action == MotionEvent.ACTION_DOWN) {
            handler.postDelayed(mLongPressed, 1000)
            startTime = System.currentTimeMillis()
        } else if (event.action == MotionEvent.ACTION_UP) {
            handler.removeCallbacks(mLongPressed)
            handler.removeCallbacks(mLongPressed)
            SpeedArrowHelper.stopArrowAnimation(context)
            mBinding?.relativeSpeed?.visibility = View.GONE
            mBinding?.layoutSpeedPlay?.visibility = View.VISIBLE
            // 如果按下的时间小于1秒，则认为是点击播放事件
            if (System.currentTimeMillis() - startTime < 1000) {
                // With no video URL the tap pauses and posts PlayingNotitcation2 with "2" and the
                // episode's sequence, instead of toggling play.
                if (tuiVideoSource.videoURL == null) {
                    player?.pause()
                    EventBus.getDefault().post(PlayingNotitcation2("2", videoData.sequence))
                } else {
                    if (player?.isPlaying == true) {
                        player?.setRate(LikeDetailActivity.playRate)
                        player?.pause()
                    } else {
                        player?.resumePlay()
                        player?.setRate(LikeDetailActivity.playRate)
                    }
                    // Both shared flags flip on every tap that toggles play.
                    RecommendFragment.isPrepared = !RecommendFragment.isPrepared
                    LikeDetailActivity.episodeSwitching = !LikeDetailActivity.episodeSwitching
                }
            }else{
                player?.setRate(LikeDetailActivity.playRate)
            }
        } else if (event.action == MotionEvent.ACTION_CANCEL) {
            handler.removeCallbacks(mLongPressed)
            player?.setRate(LikeDetailActivity.playRate)
            SpeedArrowHelper.stopArrowAnimation(context)
            mBinding?.relativeSpeed?.visibility = View.GONE
            mBinding?.layoutSpeedPlay?.visibility = View.VISIBLE
        }

        // Returning true, including on DOWN, is what makes the later UP and CANCEL events reach
        // this listener.
        return true
    }

    fun onLongPressSpeedUp() {
        // A fixed 2x while the press is held; onSpeedTouch restores LikeDetailActivity.playRate on
        // release or cancel.
        player?.setRate(2.0f)
        mBinding?.relativeSpeed?.visibility = View.VISIBLE
        mBinding?.layoutSpeedPlay?.visibility = View.GONE
        mBinding?.let { SpeedArrowHelper.animateArrows(it.ivArrow, it.ivArrow1, it.ivArrow2) }
    }

    override fun onControllerBind(controller: TUIPlayerController) {
        super.onControllerBind(controller)
        show()
        // Restoring is delayed 400 ms; restoreSavedPosition reads the videoSource set in
        // onBindData.
        Handler(Looper.getMainLooper()).postDelayed({
            restoreSavedPosition()
        }, 400)
    }

    fun restoreSavedPosition() {
        // beek holds the position saved by onControllerUnBind, where 0 means start from the
        // beginning, so no seek is made. The play rate is reapplied either way.
        val videoData = videoSource?.extInfo as EpisodeListBean
        if (videoData.beek > 0) {
            player?.seekTo(videoData.beek.toFloat())
        }

        player?.setRate(LikeDetailActivity.playRate)
    }

    override fun onPlayBegin() {
        super.onPlayBegin()
        if (mBinding!!.ivPlay != null) {
            mBinding!!.ivPlay.visibility = View.GONE
        }
        val isFollow = LikeDetailActivity.isFollowed
        if (!isFollow) {
            mBinding?.tvLikeCount?.text = "追剧"
        } else {
            mBinding?.tvLikeCount?.text = "已追剧"
        }
        mBinding?.imgLike?.setImageResource(R.drawable.select_like)
        mBinding?.imgLike?.isSelected = isFollow

        if (videoSource?.videoURL != null) {
            EventBus.getDefault().post(PlayingNotitcation2("0"))
        }
    }

    override fun onPlayPause() {
        super.onPlayPause()
        if (mBinding!!.ivPlay != null) {
            mBinding!!.ivPlay.visibility = View.VISIBLE
            EventBus.getDefault().post(PlayingNotitcation2("1"))
        }
    }

    override fun onControllerUnBind(controller: TUIPlayerController) {
        super.onControllerUnBind(controller)
        // If the saved position is within 1 of the end, 0 is stored so the next bind starts over.
        // With duration 120 and position 119.5, beek becomes 0; with position 60, beek becomes 60.
        val currentPosition: Float? = player?.currentPlayTime
        val videoData = controller.model?.extInfo as EpisodeListBean
        if (currentPosition != null) {
            val duration: Float? = player?.duration
            if (duration!! - currentPosition < 1) {
                videoData.beek = 0f
            } else {
                videoData.beek = currentPosition
            }
        }
        hidden()
    }

    override fun onPlayProgress(current: Long, total: Long, percent: Long) {
        // Percent watched as text with no decimals: current 30000 of total 120000 gives "25".
        val schedule = NumberUtils.format(100.0 * current / total, 0)
        duration = total
        if (mBinding!!.vsbTuiVideoProgress != null && isShowing) {
            // The percent is truncated: 45000 of 120000 gives 37, so the bar is set to 0.37.
            val progressPercent = (current * 1f / total * 100).toInt()
            if (lastProgressPercent != progressPercent) {
                updateProgressBar(progressPercent / 100f)
                lastProgressPercent = progressPercent
            }
        }
        // current is in milliseconds, so the upload fires on the first progress tick at or after 5
        // seconds, carrying the percent at that moment.
        if (current >= 5000L) {
            // Sent once per bound episode: a new movie or a new episode uploads again.
            val videoData = videoSource?.extInfo as EpisodeListBean
            if (lastMovieId != videoData.movie_id.toString() || lastEpisodeId != videoData.episodes_id) {
                lastMovieId = videoData.movie_id.toString()
                lastEpisodeId = videoData.episodes_id
                uploadPlay(schedule)
            }
        }
    }

    /**
     * Sends the last stored ids with the percent string. Errors are ignored, and the result is not
     * moved to the main thread because the success handler does nothing.
     */
    fun uploadPlay(schedule: String) {
        val map = hashMapOf<String, Any>()
        map["movie_id"] = lastMovieId
        map["episode_id"] = lastEpisodeId
        map["duration"] = schedule
        RxHttp.postJson("/v1/me/movie/history")
            .addAll(map)
            .asResponse(Any::class.java)
            .subscribe({
                onUploadSuccess(it)
            }, {
            })
    }

    /**
     * When followChangedFlag is set, this call only refreshes the follow UI, clears the flag and
     * returns. Otherwise isAdUnlocked applies the episode's own rate and is cleared, and if it is
     * not set, both the player and the controller resume.
     */
    override fun onExtInfoChanged(source: TUIVideoSource?) {
        super.onExtInfoChanged(source)
        val videoData = source?.extInfo as EpisodeListBean
        if (LikeDetailActivity.followChangedFlag) {
            LikeDetailActivity.followChangedFlag = false
            mBinding?.imgLike?.isSelected = LikeDetailActivity.isFollowed
            if (!LikeDetailActivity.isFollowed) {
                mBinding?.tvLikeCount?.text = "追剧"
            } else {
                mBinding?.tvLikeCount?.text = "已追剧"
            }
            return
        }
        if (LikeDetailActivity.isAdUnlocked) {
            player?.setRate(videoData.rate)
            LikeDetailActivity.isAdUnlocked = false
        } else {
            player?.resumePlay()
            playerController?.resume()
        }
    }

    override fun onProgressChanged(seekBar: VideoSeekBar, value: Float, progress: Float) {
        if (mBinding!!.tvTuiProgressTime != null) {
            // Posting to the view's queue makes the label update run on the UI thread.
            mBinding!!.tvTuiProgressTime.post(
                Runnable {
                    showSeekTime(progress)
                }
            )
        }
    }

    override fun onStartTrackingTouch(seekBar: VideoSeekBar) {
        if (mBinding!!.tvTuiProgressTime != null) {
            mBinding!!.tvTuiProgressTime.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onStopTrackingTouch(seekBar: VideoSeekBar) {
        val controller: TUIPlayerController? = playerController
        if (controller != null) {
            // duration stays 0 until the first progress callback, so a drag before then does not
            // seek.
            if (duration > 0)
                // Dividing the millisecond duration by 1000 gives seconds: a bar value of 0.5 on a
                // 120000 ms video seeks to 60.
                controller.seekTo(seekBar.barProgress * duration / 1000)
        }
        if (mBinding!!.tvTuiProgressTime != null) {
            mBinding!!.tvTuiProgressTime.visibility = View.GONE
        }
    }

    private fun showSeekTime(progress: Float) {
        // progress is a fraction of the millisecond duration: 0.25 of 200000 ms shows
        // "00:50/03:20".
        val currentTimestamp = (progress * duration).toLong()
        val currentFormattedTime = formatDuration(currentTimestamp / 1000)
        val formattedTime = formatDuration(duration / 1000)

        mBinding!!.tvTuiProgressTime.text = "$currentFormattedTime/$formattedTime"
    }

    /**
     * Hours are left out when zero: 125 seconds gives "02:05", and 3725 seconds gives "01:02:05".
     */
    fun formatDuration(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        return if (hours == 0L) {
            "${padTime(minutes)}:${padTime(remainingSeconds)}"
        } else {
            "${padTime(hours)}:${padTime(minutes)}:${padTime(remainingSeconds)}"
        }
    }

    /**
     * Pads single digits to two; larger values pass through unchanged, so 123 hours stays "123".
     */
    fun padTime(time: Long): String {
        return if (time < 10) {
            "0$time"
        } else {
            "$time"
        }
    }

    /**
     * 正常关注剧集接口
     */
    fun addToFollowList(movie_id: Int, videoData: EpisodeListBean) {
        val map = hashMapOf<String, Any>()
        map["movie_id"] = movie_id
        RxHttp.postJson("/v1/me/movie/follow")
            .addAll(map)
            .asResponse(Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onFollowSuccess(it)
            }, { throwable ->
                val errorInfo = throwable.getErrorMessage()
                showErrorToast(errorInfo)
            })
    }

    /**
     * The label is chosen from the old flag before the flag flips, so the label, the icon's
     * selected state and LikeDetailActivity.isFollowed all switch together. LikeListEvent then
     * carries the new state.
     */
    fun onFollowSuccess(it: Any?) {
        if (!LikeDetailActivity.isFollowed) {
            mBinding?.tvLikeCount?.text = "已追剧"
        } else {
            mBinding?.tvLikeCount?.text = "追剧"
        }
        mBinding?.imgLike?.isSelected = !mBinding?.imgLike?.isSelected!!
        LikeDetailActivity.isFollowed = !LikeDetailActivity.isFollowed
        EventBus.getDefault().post(LikeListEvent(LikeDetailActivity.isFollowed))
    }

    /**
     * Same toggle pattern as following: the response body is never read, and success alone flips
     * the favorite state.
     */
    fun dianzan(movie_id: String, episode_id: String, videoData: EpisodeListBean) {
        val map = hashMapOf<String, Any>()
        map["movie_id"] = movie_id
        map["episode_id"] = episode_id
        RxHttp.postJson("/v1/me/movie/favorite")
            .addAll(map)
            .asResponse(Any::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onFavoriteSuccess(videoData, it)
            }, { throwable ->
                val errorInfo = throwable.getErrorMessage()
                showErrorToast(errorInfo)
            })

    }

    /**
     * Flips the icon and the episode's favorite field together, then passes status 2 to UserPrefs.
     */
    fun onFavoriteSuccess(videoData: EpisodeListBean, it: Any) {
        mBinding?.imgZan?.isSelected = !mBinding?.imgZan?.isSelected!!
        videoData.favorite = !videoData.favorite
        UserPrefs.updateFavoriteState(status = 2)
    }

    fun onUploadSuccess(it: Any) {
    }

    /**
     * Detaches the layer from the seek bar it was registered on in createView.
     */
    override fun unBindLayerManager() {
        super.unBindLayerManager()
        if (mBinding!!.vsbTuiVideoProgress != null) {
            mBinding!!.vsbTuiVideoProgress.setListener(null)
        }
    }

    /**
     * Set in onBindData; restoreSavedPosition, onPlayBegin and onPlayProgress read it.
     */
    private var videoSource: TUIVideoSource? = null
    /**
     * Ids of the last uploaded episode; they start empty, so the first episode to pass 5 seconds
     * always uploads.
     */
    var lastMovieId = ""
    var lastEpisodeId = ""
}
